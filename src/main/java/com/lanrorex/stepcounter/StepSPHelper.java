package com.lanrorex.stepcounter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 计步数据的本地存储
 */
public class StepSPHelper {
    public static final String SP_NAME = "step_counter";

    public static final String KEY_SUPPORT_STEP = "support_step";
    public static final String KEY_STEP_TODAY = "step_today";
    public static final String KEY_TODAY_STEP = "today_step";
    public static final String KEY_SENSOR_BASE = "sensor_base";
    public static final String KEY_LAST_SENSOR_STEP = "last_sensor_step";
    public static final String KEY_FAKE_STEP = "fake_step";
    public static final String KEY_FAKE_STEP_TIME = "fake_step_time";
    public static final String KEY_CLEAN_STEP_SERVER = "clean_step_server";

    public static SharedPreferences getSp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSupportStep(Context context, boolean support) {
        getSp(context).edit().putBoolean(KEY_SUPPORT_STEP, support).apply();
    }

    /**
     * 已记录步数所属的日期（yyyy-MM-dd）
     */
    public static String getStepToday(Context context) {
        return getSp(context).getString(KEY_STEP_TODAY, "");
    }

    public static void setStepToday(Context context, String date) {
        getSp(context).edit().putString(KEY_STEP_TODAY, date).apply();
    }

    public static int getTodayStep(Context context) {
        return getSp(context).getInt(KEY_TODAY_STEP, 0);
    }

    public static void setTodayStep(Context context, int step) {
        getSp(context).edit().putInt(KEY_TODAY_STEP, step).apply();
    }

    /**
     * 当天 0 步时计步传感器的读数，-1 表示还没有
     */
    public static int getSensorBase(Context context) {
        return getSp(context).getInt(KEY_SENSOR_BASE, -1);
    }

    public static void setSensorBase(Context context, int base) {
        getSp(context).edit().putInt(KEY_SENSOR_BASE, base).apply();
    }

    public static int getLastSensorStep(Context context) {
        return getSp(context).getInt(KEY_LAST_SENSOR_STEP, 0);
    }

    public static void setLastSensorStep(Context context, int step) {
        getSp(context).edit().putInt(KEY_LAST_SENSOR_STEP, step).apply();
    }

    public static int getFakeStep(Context context) {
        return getSp(context).getInt(KEY_FAKE_STEP, 0);
    }

    public static void setFakeStep(Context context, int step) {
        getSp(context).edit().putInt(KEY_FAKE_STEP, step).putLong(KEY_FAKE_STEP_TIME, System.currentTimeMillis()).apply();
    }

    /**
     * -1 表示还没有记录过假步数
     */
    public static long getFakeStepTime(Context context) {
        return getSp(context).getLong(KEY_FAKE_STEP_TIME, -1);
    }

    /**
     * 换日后置位，服务端步数基准清零一次
     */
    public static boolean getCleanStepServer(Context context) {
        return getSp(context).getBoolean(KEY_CLEAN_STEP_SERVER, false);
    }

    public static void setCleanStepServer(Context context, boolean clean) {
        getSp(context).edit().putBoolean(KEY_CLEAN_STEP_SERVER, clean).apply();
    }
}
