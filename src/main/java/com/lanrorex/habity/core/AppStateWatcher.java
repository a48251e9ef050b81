/*
 * Hooks app-wide foreground and background changes at startup. init first sets up a delayed task
 * that is armed when the app goes to the background and cancelled when it returns. It then adds
 * the lifecycle callbacks of the app log, polling and ad polling components, and registers the
 * install receiver with the application context. Finally it starts app collection.
 */
package com.lanrorex.habity.core;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.shadow.polling.AdvExtPollingWorker;
import androidx.appcompat.widget.shadow.polling.PollingManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.habity.stats.applog.helper.AppCollectHelper;
import com.lanrorex.habity.stats.applog.util.AppLogUtil;
import com.lanrorex.habity.stats.receiver.AppInstalledReceiver;

/**
 * 监听App切后台和从后台到前台
 *
 */
public class AppStateWatcher {

    public static void init(Context context) {
        initADWatcher(context);
        initSimpleRegister(context.getApplicationContext());

        AppCollectHelper.getInstance().start(context);
    }

    public static final long APP_SWITCH_TIME_OUT = 5000;

    public static final Runnable sShowADPageRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };

    public static void initADWatcher(Context context) {
        AppUtils.registerAppStatusChangedListener(new Utils.OnAppStatusChangedListener() {
            @Override
            public void onForeground(Activity activity) {//切前台
                // 取消显示广告页的任务
                ThreadUtils.getMainHandler().removeCallbacks(sShowADPageRunnable);
            }

            @Override
            public void onBackground(Activity activity) {//切后台
                // 延迟执行显示广告页的任务
                ThreadUtils.getMainHandler().removeCallbacks(sShowADPageRunnable);
                // Removing first keeps at most one pending run, so repeated background events
                // restart the 3000 ms delay instead of queueing copies; the task runs only if the
                // app stays in the background that long.
                ThreadUtils.getMainHandler().postDelayed(sShowADPageRunnable, 3000L);
            }
        });

    }

    public static void initSimpleRegister(Context context) {
        AppUtils.registerAppStatusChangedListener(AppLogUtil.appLifeCallback);
        AppUtils.registerAppStatusChangedListener(PollingManager.appLifeCallback);
        AppUtils.registerAppStatusChangedListener(AdvExtPollingWorker.getInstance().appLifeCallback);
        // Receives the application context from init, so the receiver is not tied to one activity.
        AppInstalledReceiver.register(context);
    }
}
