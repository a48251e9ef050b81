/*
 * Moves log-saving work off the main thread by lazily starting one HandlerThread and posting each
 * task to a Handler bound to that thread's looper.
 */
package com.lanrorex.habity.stats.applog.util;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * log的事件handler
 */

public class AppLogHandlerUtil {

    public final static HandlerThread SAVE_LOG_HANDLER_THREAD = new HandlerThread(
            "saveAppStatisticsLog");
    public static Handler mHandler = null;

    public static Handler getHandler() {
        // The second null check inside the lock keeps start() from running twice, since starting a
        // HandlerThread again throws IllegalThreadStateException.
        if (mHandler == null) {
            synchronized (AppLogHandlerUtil.class) {
                if (mHandler == null) {
                    SAVE_LOG_HANDLER_THREAD.start();
                    mHandler = new Handler(SAVE_LOG_HANDLER_THREAD.getLooper());
                }
            }
        }

        return mHandler;
    }

    public static void post(Runnable task){
        getHandler().post(task);
    }

}
