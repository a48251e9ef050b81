// Stand-in for the JVerification one-key login SDK (not served by any registry). There is no
// carrier gateway here: the number of this device's SIM (TelephonyManager.getLine1Number) takes
// its place. Pre-login succeeds (7000) when the device has a number; login hands back a token that
// carries that number, with the success code the callers check (6000), and the replacement server
// reads the number from it at /login/quick. Without a number pre-login fails (7001) and login
// fails (6001), as the SDK does without a SIM. No auth screen is shown. Results arrive on the main
// thread after the calling method has returned.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public class JVerificationInterface {
    private static final String TAG = "JVerification";
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;
    public static final int CODE_PRELOGIN_SUCCESS = 7000;
    public static final int CODE_PRELOGIN_FAILED = 7001;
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
        final String number = deviceNumber(context);
        sPreLoginCached = number != null;
        if (listener != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (number != null) {
                        listener.onResult(CODE_PRELOGIN_SUCCESS, "prelogin success, " + mask(number));
                    } else {
                        listener.onResult(CODE_PRELOGIN_FAILED, "prelogin failed: no phone number on this device");
                    }
                }
            });
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
        sPortraitConfig = portraitConfig;
        sLandscapeConfig = landscapeConfig;
    }

    public static void loginAuth(Context context, final VerifyListener listener) {
        final String number = deviceNumber(context);
        if (sDebug) {
            Log.d(TAG, "loginAuth inited=" + sInited + " preLogin=" + sPreLoginCached);
        }
        sPreLoginCached = false;
        if (listener != null) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (number != null) {
                        String token = "jv-" + number + "-" + UUID.randomUUID().toString().replace("-", "");
                        listener.onResult(CODE_LOGIN_SUCCESS, token, OPERATOR);
                    } else {
                        listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no phone number on this device", OPERATOR);
                    }
                }
            });
        }
    }

    public static void dismissLoginAuthActivity() {
        // No auth screen is shown by the stand-in, so there is nothing to close.
    }

    /** The 11-digit number of this device's SIM, or null when there is none or it may not be read. */
    private static String deviceNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            String line = tm == null ? null : tm.getLine1Number();
            if (TextUtils.isEmpty(line)) {
                return null;
            }
            String digits = line.replaceAll("\\D", "");
            if (digits.startsWith("86") && digits.length() == 13) {
                digits = digits.substring(2);
            }
            return digits.matches("1\\d{10}") ? digits : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The number as the auth screen shows it, e.g. 138****0000. */
    private static String mask(String number) {
        return number.substring(0, 3) + "****" + number.substring(7);
    }
}
