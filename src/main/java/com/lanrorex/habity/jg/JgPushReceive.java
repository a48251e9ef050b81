package com.lanrorex.habity.jg;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonParseException;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.biz.route.NavigatorHelper;
import com.lanrorex.habity.biz.route.PushBean;
import com.lanrorex.habity.stats.applog.logger.AppPushLogger;

import java.util.HashSet;
import java.util.Set;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 极光推送的接收：通知到达、点击的日志，别名/标签设置的结果
 */
public class JgPushReceive extends JPushMessageReceiver {

    /**
     * 推送标签：渠道名与版本号
     */
    public static Set<String> getTags() {
        Set<String> tags = new HashSet<>();
        tags.add(AppManager.getChannelName());
        tags.add(AppManager.getAppVersionName());
        return tags;
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        new AppPushLogger().setPlatform("jpush").setPushid(message.msgId)
                .setPushtime(String.valueOf(System.currentTimeMillis() / 1000))
                .setPushtype(AppPushLogger.PUSH_TYPE_REACH).portLog();
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        new AppPushLogger().setPlatform("jpush").setPushid(message.msgId)
                .setPushtime(String.valueOf(System.currentTimeMillis() / 1000))
                .setPushtype(AppPushLogger.PUSH_TYPE_READ).portLog();
        // 通知的附加字段是消息本身（PushBean，同消息中心的一条）：带路由的打开其页面，否则打开应用
        PushBean pushBean = readPushBean(message.notificationExtras);
        if (pushBean != null && ObjectUtils.isNotEmpty(pushBean.getActive_url())) {
            NavigatorHelper.handleRoute(pushBean);
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(AppUtils.getAppPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static PushBean readPushBean(String extras) {
        if (ObjectUtils.isEmpty(extras)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(extras, PushBean.class);
        } catch (JsonParseException e) {
            LogUtils.eTag("jpush", "extras are not a message: " + extras);
            return null;
        }
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage message) {
        LogUtils.dTag("jpush", "tags result seq=" + message.getSequence() + " code=" + message.getErrorCode());
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage message) {
        LogUtils.dTag("jpush", "alias result seq=" + message.getSequence() + " code=" + message.getErrorCode());
    }
}
