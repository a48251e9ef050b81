/*
 * Static accessors over the shared AppInfoSp key-value store, holding startup flags, the
 * welcome-page flag, the gold count and the rookie award date. Per-id entries are keyed by putting
 * the int id in front of a key constant, so each id has its own value under one shared name.
 */
package com.lanrorex.habity.storage;

import com.lanrorex.basebiz.storage.sp.AppSPHolder;

public class AppSPHelper {

    public static final String IS_SAVE_TASK = "is_save_task";

    /**
     * Used only as a suffix: for id 7 the stored key is "7isfrist_id", and the same pattern
     * applies to KEY_FRIST_INTO_ID.
     */
    public static final String KEY_FRIST_ID = "isfrist_id";
    public static final String KEY_FRIST_INTO_ID = "frist_into_id";
    public static final String KEY_WELCOME_SHOWED = "key_welcome_showed";

    // 金币数量
    public static final String KEY_GOLD_NUMBER = "key_gold_number";

    public static final String KEY_ROOKIE_AWARD_DATE = "key_rookie_award_date";

    /**
     * No default is passed here, unlike isSaveTask, so an unset id returns whatever AppInfoSp's
     * one-argument getBoolean gives.
     */
    public static boolean getIsFrist(int id) {
        return AppSPHolder.AppInfoSp.getBoolean(id + KEY_FRIST_ID);
    }

    public static long getFristIntoDate(int id) {
        // Returns 0 when no date was ever stored for this id.
        return AppSPHolder.AppInfoSp.getLong(id + KEY_FRIST_INTO_ID, 0L);
    }

    public static void setFristIntoDate(int id, long time) {
        AppSPHolder.AppInfoSp.put(id + KEY_FRIST_INTO_ID, time);
    }

    public static void setIsFrist(int id, boolean need) {
        AppSPHolder.AppInfoSp.put(id + KEY_FRIST_ID, need);
    }

    public static void setSaveTask(boolean isSave) {
        AppSPHolder.AppInfoSp.put(IS_SAVE_TASK, isSave);
    }

    public static boolean isSaveTask() {
        return AppSPHolder.AppInfoSp.getBoolean(IS_SAVE_TASK, false);
    }

    public static boolean isWelcomePageShowed() {
        return AppSPHolder.AppInfoSp.getBoolean(KEY_WELCOME_SHOWED, false);
    }

    public static void setWelcomePageShowed(boolean showed) {
        AppSPHolder.AppInfoSp.put(KEY_WELCOME_SHOWED, showed);
    }

    public static long getGoldNumber() {
        return AppSPHolder.AppInfoSp.getLong(KEY_GOLD_NUMBER, 0L);
    }

    public static void setGoldNumber(long number) {
        AppSPHolder.AppInfoSp.put(KEY_GOLD_NUMBER, number);
    }


    public static void setKeyRookieAwardDate(String date) {
        AppSPHolder.AppInfoSp.put(KEY_ROOKIE_AWARD_DATE, date);
    }

    public static String getRookieAwardDate() {
        // Returns an empty string when no date has been stored.
        return AppSPHolder.AppInfoSp.getString(KEY_ROOKIE_AWARD_DATE, "");
    }
}
