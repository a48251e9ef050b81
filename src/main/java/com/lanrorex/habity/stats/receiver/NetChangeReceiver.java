package com.lanrorex.habity.stats.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.stats.applog.logger.AppOnlineLogger;

/**
 * 网络变化监听：网络恢复时上报缓存的日志
 */
public class NetChangeReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new NetChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NetworkUtils.isConnected()) {
            AppOnlineLogger.uploadOnlineLog();
            AppActLogger.uploadAppActLog();
        }
    }
}
