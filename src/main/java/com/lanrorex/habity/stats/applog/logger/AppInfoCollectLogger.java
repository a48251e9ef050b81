package com.lanrorex.habity.stats.applog.logger;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.habity.stats.applog.util.DateUtil;
import com.lanrorex.habity.stats.applog.util.ThreadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收集设备中应用的信息
 */
public class AppInfoCollectLogger {

    /**
     * The same flag separates fields and apps alike, so each app is five consecutive fields.
     */
    public static final String SPLIT_FLAG = "!@#!@";
    public static final String KEY_TODAY_UPLOAD_TIME = "key_today_upload_time";

    public static void collect() {
        // 0 means no upload time is stored yet. A stored time that DateUtil treats as today skips
        // collection.
        long lastUploadTime = AppSPHolder.AdvSp.getLong(KEY_TODAY_UPLOAD_TIME, 0);
        if (lastUploadTime > 0 && DateUtil.isToday(lastUploadTime)) {
            // 一天只允许上传一次
            return;
        }
        // The package scan runs on ThreadManager instead of the calling thread.
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                String appInfoList = getAppInfoList();
                if (!TextUtils.isEmpty(appInfoList)) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("applist", appInfoList);
                }
            }
        });
    }

    public static String getAppInfoList() {
        String result = null;
        try {
            //这是包管理器
            PackageManager pm = AppManager.getApp().getPackageManager();
            if (pm != null) {

                //所有安装在系统上的应用程序包信息列表
                List<PackageInfo> packages = pm.getInstalledPackages(0);
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    if (packageInfo == null || packageInfo.applicationInfo == null) continue;
                    if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                        continue;//系统应用 不统计
                    }
                    // An exception here only skips the remaining fields of this one app.
                    try {
                        String appName = (String) pm.getApplicationLabel(packageInfo.applicationInfo);
                        sb.append(packageInfo.packageName).append(SPLIT_FLAG);
                        sb.append(appName).append(SPLIT_FLAG);
                        sb.append(packageInfo.versionName).append(SPLIT_FLAG);
                        sb.append(packageInfo.firstInstallTime).append(SPLIT_FLAG);
                        sb.append(packageInfo.lastUpdateTime).append(SPLIT_FLAG);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(sb.length() > 0){
                    result = sb.toString();
                    // Every field appends the flag, so only the final trailing flag is cut off.
                    if (result.endsWith(SPLIT_FLAG)) {
                        //去掉最后一个标记
                        result = result.substring(0, result.lastIndexOf(SPLIT_FLAG));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
