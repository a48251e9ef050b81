/*
 * Runs the app's startup wiring from the Application. It sets up the device-id helper where
 * supported, loads the channel ids, registers receivers and lifecycle callbacks, then starts the
 * state collector. init is the entry point and calls these steps in a fixed order.
 */
package com.lanrorex.habity.stats.manager;

import android.app.Application;
import android.os.Build;

import androidx.appcompat.widget.shadow.polling.AdvExtPollingWorker;
import androidx.appcompat.widget.shadow.polling.PollingManager;

import com.lanrorex.basebiz.lifecycle.GlobalActivityLifecycleMonitor;
import com.lanrorex.basebiz.stats.MSAIdHelper;
import com.lanrorex.habity.stats.applog.helper.AppCollectHelper;
import com.lanrorex.habity.stats.applog.util.AppLogUtil;
import com.lanrorex.habity.stats.applog.util.AppQidUtil;
import com.lanrorex.habity.stats.receiver.AppInstalledReceiver;
import com.lanrorex.habity.stats.receiver.NetChangeReceiver;

/**
 *
 * 类描述：APP 初始化接口
 *
 */

public class ApplicationProxy {
    public static boolean isInitPush = false;

    public static void init(Application application) {
        // The id helper is only initialized on Android 10 (Q) or newer. Any Throwable it throws is
        // swallowed, so startup continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                MSAIdHelper.getInstance().init(application);
            } catch (Throwable t) {
                // 初始化失败时忽略
            }
        }

        // The channel ids are loaded before any of the receivers or callbacks below are
        // registered.
        AppQidUtil.initQid(application.getApplicationContext());
        ApplicationProxy.initSimpleRegister(application);
        //监听手机各种状态变化
        AppCollectHelper.getInstance().start(application);
        initTaskInBackGround();

    }

    public static void initSimpleRegister(Application application) {
        //注册网络变化监听
        NetChangeReceiver.register(application.getApplicationContext());
        // The monitor is registered with the application before the three app-lifecycle callbacks
        // are added to it.
        GlobalActivityLifecycleMonitor.register(application);
        GlobalActivityLifecycleMonitor.addAppLifeCallback(AppLogUtil.appLifeCallback);//APPLog
        GlobalActivityLifecycleMonitor.addAppLifeCallback(PollingManager.appLifeCallback);//polling
        GlobalActivityLifecycleMonitor.addAppLifeCallback(AdvExtPollingWorker.getInstance().appLifeCallback);
        AppInstalledReceiver.register(application);
    }

    public static void initPush() {
    }

    /**
     *初始化后台任务
     */
    public static void initTaskInBackGround() {
    }
}
