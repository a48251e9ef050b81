package com.lanrorex.habity.task;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerUtils {

    public static AlarmManager alarmManager = null;
    public static PendingIntent pendingIntent = null;

    public static AlarmManagerUtils instance = null;
    public Context context;

    //闹钟事件间隔时间,单位毫秒
    public long delayMillis = 1000 * 10;

    public AlarmManagerUtils(Context context) {
        this.context = context;
    }

    /**
     * Lazy singleton. Only the context from the first call is kept; contexts passed later are
     * ignored.
     */
    public static AlarmManagerUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmManagerUtils.class) {
                if (instance == null) {
                    instance = new AlarmManagerUtils(context);
                }
            }
        }

        return instance;
    }

    public void setTIME_INTERVAL(long interval) {
        delayMillis = interval;
    }

    /**
     * 闹钟拉起 TaskService；8.0 起以前台服务启动（TaskService 会调用 startForeground）
     */
    public void createGetUpAlarmManager() {
        Intent intent = new Intent(context, TaskService.class);
        pendingIntent = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                ? PendingIntent.getForegroundService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                : PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public void getUpAlarmManagerStartWork() {
        getUpAlarmManagerWorkOnOthers();
    }

    /**
     * Schedules a single wake-up alarm at wall-clock now plus delayMillis, which is 10 000 ms by
     * default. Below KitKat nothing is scheduled. The static pendingIntent is read when this is
     * called.
     */
    @SuppressLint("NewApi")
    public void getUpAlarmManagerWorkOnOthers() {
        alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + delayMillis, pendingIntent);
        }
    }

}
