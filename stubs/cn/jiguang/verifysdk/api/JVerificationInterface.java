// Stand-in for the JVerification one-key login SDK (not served by any registry). There is no
// carrier gateway here: pre-login always succeeds and login hands back a fresh token at once with
// the success code the callers check (6000). The replacement server accepts any token it gets at
// /login/quick. Results arrive on the main thread after the calling method has returned.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class JVerificationInterface {
    private static final String TAG = "JVerification";
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_PRELOGIN_SUCCESS = 7000;
    private static final String OPERATOR = "STANDIN";

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static boolean sDebug;
    private static boolean sInited;
    private static boolean sPreLoginCached;
    private static JVerifyUIConfig sPortraitConfig;
    private static JVerifyUIConfig sLandscapeConfig;

    public static void setDebugMode(boolean debug) {
        sDebug = debug;
    }

    public static void init(Context context) {
        sInited = true;
        if (sDebug) {
            Log.d(TAG, "init");
        }
    }

    public static void clearPreLoginCache() {
        sPreLoginCached = false;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        sPreLoginCached = true;
        if (listener != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(CODE_PRELOGIN_SUCCESS, "prelogin success");
                }
            });
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        sPortraitConfig = portraitConfig;
        sLandscapeConfig = landscapeConfig;
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        final String token = "jv-" + UUID.randomUUID().toString().replace("-", "");
        if (sDebug) {
            Log.d(TAG, "loginAuth inited=" + sInited + " preLogin=" + sPreLoginCached);
        }
        sPreLoginCached = false;
        if (listener != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(CODE_LOGIN_SUCCESS, token, OPERATOR);
                }
            });
        }
    }

    public static void dismissLoginAuthActivity() {
        // No auth screen is shown by the stand-in, so there is nothing to close.
    }
}
