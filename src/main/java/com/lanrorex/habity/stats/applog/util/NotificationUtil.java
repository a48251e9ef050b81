package com.lanrorex.habity.stats.applog.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限状态
 */
public class NotificationUtil {

    /**
     * 最近一次检查的推送开启状态："1" 开启，"0" 关闭
     */
    public static String pushstat = "null";

    public static boolean isNotificationEnabled(Context context) {
        boolean enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        pushstat = enabled ? "1" : "0";
        return enabled;
    }
}
