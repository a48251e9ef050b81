/*
 * Exposes a listener for app foreground and background changes that triggers the log uploads. On
 * foreground it posts the open log to the main thread with a 200 ms delay. On background it runs
 * the online-time upload and then the page-time upload synchronously inside the callback, in that
 * order.
 */
package com.lanrorex.habity.stats.applog.util;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.stats.applog.logger.AppOnlineLogger;
import com.lanrorex.habity.stats.applog.logger.AppOpenLogger;

/**
 * 日志工具类，负责暴露给外部调用的接口
 */

public class AppLogUtil {

    public static Utils.OnAppStatusChangedListener appLifeCallback = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            //app 进入前台，延迟触发打开日志
            ThreadUtils.getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppOpenLogger.uploadOpenLog();
                }
            }, 200);
        }

        @Override
        public void onBackground(Activity activity) {
            //app 进入后台，触发在线记录和页面打开时间记录
            AppOnlineLogger.uploadOnlineLog();
            AppActLogger.uploadAppActLog();
        }
    };

}
