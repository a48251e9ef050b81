// Stand-in for the ShareSDK social login/share SDK (not served by any registry). No third-party
// app is reached: authorize and showUser sign in a user of this device on the platform (the
// values land in getDb() and in the data map) and report completion; share reports completion.
// Listener calls come on the main thread after the calling method has returned.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final long TOKEN_LIFETIME_SECONDS = 7200L;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private PlatformActionListener listener;
    private PlatformDb db;
    private boolean ssoDisabled;

    /** Parameters of one share. */
    public static class ShareParams {
        private int shareType = SHARE_WEBPAGE;
        private Bitmap imageData;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }

    public abstract String getName();

    public abstract int getId();

    /** The user data the platform returns for a signed-in user, in the platform's own keys. */
    protected abstract HashMap<String, Object> buildUserData(PlatformDb db);

    public synchronized PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(getName());
        }
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return listener;
    }

    public void SSOSetting(boolean disabled) {
        this.ssoDisabled = disabled;
    }

    public boolean isClientValid() {
        return true;
    }

    public boolean isAuthValid() {
        return getDb().isValid();
    }

    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
    }

    public void authorize() {
        signIn();
        complete(ACTION_AUTHORIZING, buildUserData(getDb()));
    }

    public void showUser(String account) {
        signIn();
        complete(ACTION_USER_INFOR, buildUserData(getDb()));
    }

    public void share(ShareParams params) {
        complete(ACTION_SHARE, new HashMap<String, Object>());
    }

    /** Gives this device a user on the platform (kept) and a fresh token. */
    private void signIn() {
        PlatformDb d = getDb();
        if (TextUtils.isEmpty(d.getUserId())) {
            String id = getName().toLowerCase() + "_" + UUID.randomUUID().toString().replace("-", "");
            // The user id is the one id of the user across apps (the unionid); the openid is the
            // id within this app.
            d.put(PlatformDb.KEY_USER_ID, id);
            d.put("unionid", id);
            d.put("openid", "o_" + id);
            d.put(PlatformDb.KEY_USER_NAME, getName() + " user " + id.substring(id.length() - 6));
            d.put(PlatformDb.KEY_USER_ICON, "");
            d.put(PlatformDb.KEY_USER_GENDER, "m");
        }
        d.put(PlatformDb.KEY_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        d.put(PlatformDb.KEY_EXPIRES_IN, String.valueOf(TOKEN_LIFETIME_SECONDS));
        d.put(PlatformDb.KEY_EXPIRES_TIME, String.valueOf(System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000L));
    }

    private void complete(final int action, final HashMap<String, Object> data) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, data);
            }
        });
    }
}
