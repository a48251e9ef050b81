// Stand-in for the ShareSDK social login/share SDK (not served by any registry): the signed-in
// user of one platform. Kept in preferences so the same device signs in as the same user again.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {
    public static final String KEY_USER_ID = "userID";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_NAME = "nickname";
    public static final String KEY_USER_ICON = "icon";
    public static final String KEY_USER_GENDER = "gender";
    public static final String KEY_EXPIRES_IN = "expiresIn";
    public static final String KEY_EXPIRES_TIME = "expiresTime";

    private final String platformName;
    private final HashMap<String, String> values = new HashMap<>();

    PlatformDb(String platformName) {
        this.platformName = platformName;
        SharedPreferences sp = prefs();
        if (sp != null) {
            for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
                values.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }

    private SharedPreferences prefs() {
        Context context = ShareSDK.getContext();
        return context == null ? null
                : context.getSharedPreferences("sharesdk_standin_" + platformName, Context.MODE_PRIVATE);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putString(key, value).apply();
        }
    }

    public String getUserId() {
        return get(KEY_USER_ID);
    }

    public String getToken() {
        return get(KEY_TOKEN);
    }

    public String getUserName() {
        return get(KEY_USER_NAME);
    }

    public String getUserIcon() {
        return get(KEY_USER_ICON);
    }

    public String getUserGender() {
        return get(KEY_USER_GENDER);
    }

    public long getExpiresIn() {
        String v = get(KEY_EXPIRES_IN);
        return TextUtils.isEmpty(v) ? 0L : Long.parseLong(v);
    }

    public long getExpiresTime() {
        String v = get(KEY_EXPIRES_TIME);
        return TextUtils.isEmpty(v) ? 0L : Long.parseLong(v);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(getToken()) && System.currentTimeMillis() < getExpiresTime();
    }

    /** Drops the token; the user id stays so that the next sign-in is the same user. */
    public void removeAccount() {
        values.remove(KEY_TOKEN);
        values.remove(KEY_EXPIRES_TIME);
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().remove(KEY_TOKEN).remove(KEY_EXPIRES_TIME).apply();
        }
    }

    public HashMap<String, String> exportData() {
        return new HashMap<>(values);
    }
}
