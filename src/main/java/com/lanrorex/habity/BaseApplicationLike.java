/*
 * Tinker application delegate that does the app's early setup: MultiDex when the base context
 * attaches, then crash reporting, the app manager, API configuration and the skin in onCreate.
 * addIdleTask schedules title bar styling to run once the message queue it is posted to becomes
 * idle.
 */
package com.lanrorex.habity;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.MessageQueue;

import androidx.multidex.MultiDex;

import com.bun.miitmdid.content.ContextKeeper;
import com.hjq.bar.TitleBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.api.ApiConfig;
import app.api.service.ApiHosts;
import app.base.TitleBarStyle;
import app.skin.schedule.SkinScheduler;
import app.launch.StartupTasks;
import com.blankj.utilcode.util.ProcessUtils;

public class BaseApplicationLike extends DefaultApplicationLike {

    public BaseApplicationLike(Application application, int flags, boolean tinkerLoadVerifyFlag,
                               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, flags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    public void addIdleTask() {
        StartupTasks.postIdleTask(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                // Builds the style from the application context held by ContextKeeper.
                TitleBar.initStyle(new TitleBarStyle(ContextKeeper.getApplicationContext()));
                // Returning false tells the message queue to drop the handler after one run, so
                // the style is applied only once.
                return false;
            }
        });
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // MultiDex is installed right after super, so classes in secondary dex files can be loaded
        // before onCreate.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(ContextKeeper.getApplicationContext());
        // Crash reports are uploaded only from the main process; the true flag below turns on
        // Bugly's debug mode.
        strategy.setUploadProcess(ProcessUtils.isMainProcess());
        CrashReport.initCrashReport(ContextKeeper.getApplicationContext(), "YOUR_BUGLY_APP_ID", true, strategy);
        Application application = getApplication();
        // These steps run after crash reporting is set up, so a crash during them can still be
        // reported.
        AppManager.init(application, false);
        ApiConfig.init();
        ApiHosts.applyConfig();
        SkinScheduler.getInstance().initSkin();

        application.getApplicationContext();
        ProcessUtils.isMainProcess();
    }
}
