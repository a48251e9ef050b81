/*
 * Reads and writes a few app flags and values in PrefsStore under fixed keys; reads fall back to
 * an empty date or false when nothing is stored.
 */
package app.prefs;

import base.storage.prefs.PrefsStore;

public class AppPrefs {

    /**
     * These strings are the stored keys, so changing one leaves values saved under the old key
     * unreachable.
     */
    public static final String KEY_RookieAward = "key_rookie_award_date";
    public static final String KEY_GoldNumber = "key_gold_number";
    public static final String KEY_WelcomeShowed = "key_welcome_showed";
    public static final String KEY_SAVE_TASK = "is_save_task";

    /**
     * An empty string means no award date was saved.
     */
    public static String getRookieAwardDate() {
        return PrefsStore.instance.getString(KEY_RookieAward, "");
    }

    public static boolean isSaveTask() {
        return PrefsStore.instance.getBoolean(KEY_SAVE_TASK, false);
    }

    public static boolean isWelcomeShowed() {
        return PrefsStore.instance.getBoolean(KEY_WelcomeShowed, false);
    }

    public static void setGoldNumber(long j) {
        PrefsStore.instance.putLong(KEY_GoldNumber, j);
    }

    public static void setRookieAwardDate(String str) {
        PrefsStore.instance.putString(KEY_RookieAward, str);
    }

    public static void setSaveTask(boolean z) {
        PrefsStore.instance.putBoolean(KEY_SAVE_TASK, z);
    }

    public static void setWelcomeShowed(boolean z) {
        PrefsStore.instance.putBoolean(KEY_WelcomeShowed, z);
    }

}
