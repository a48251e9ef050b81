package com.lanrorex.basebiz.utils;

import android.os.SystemClock;

import com.blankj.utilcode.util.LogUtils;

/**
 * Measures the start-up: each record logs the time since the first record and since the previous
 * one.
 */
public class LaunchTimer {

    public static final String TAG = "LaunchTimer";

    private static long sStartTime;
    private static long sLastTime;

    public static synchronized void addRecord(String record) {
        long now = SystemClock.elapsedRealtime();
        if (sStartTime == 0) {
            sStartTime = now;
            sLastTime = now;
        }
        LogUtils.dTag(TAG, record, "total " + (now - sStartTime) + "ms", "step " + (now - sLastTime) + "ms");
        sLastTime = now;
    }
}
