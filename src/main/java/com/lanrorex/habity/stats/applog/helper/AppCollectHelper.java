package com.lanrorex.habity.stats.applog.helper;

import android.content.Context;

import com.lanrorex.habity.stats.applog.logger.AppInfoCollectLogger;
import com.lanrorex.habity.stats.applog.logger.AppInstallLogger;

/**
 * 启动时收集安装信息与设备中应用的信息
 */
public class AppCollectHelper {
    public static AppCollectHelper sInstance = new AppCollectHelper();

    public static AppCollectHelper getInstance() {
        return sInstance;
    }

    public void start(Context context) {
        AppInstallLogger.uploadInstallLogIfNeed();
        AppInfoCollectLogger.collect();
    }
}
