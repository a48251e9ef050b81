package com.lanrorex.habity.stats.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lanrorex.habity.stats.applog.logger.AppInfoCollectLogger;

/**
 * 应用安装、卸载监听：设备中的应用变化后重新收集应用信息
 */
public class AppInstalledReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addDataScheme("package");
        context.registerReceiver(new AppInstalledReceiver(), filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppInfoCollectLogger.collect();
    }
}
