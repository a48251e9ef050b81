/*
 * A started service that moves itself to the foreground with a high-priority notification. It then
 * re-initialises step counting and calls AlarmManagerUtils's getUpAlarmManagerWorkOnOthers on the
 * shared singleton. It cannot be bound, so it is driven only by start requests that reach
 * onStartCommand.
 */
package com.lanrorex.habity.task;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.lanrorex.stepcounter.StepCountManager;

import java.text.DateFormat;
import java.util.Date;

public class TaskService extends Service {
    public static final String TAG = "MyService";
    /**
     * The process id is used as the notification id. startForeground needs a non-zero id, and a
     * pid is never zero.
     */
    public int id = android.os.Process.myPid();
    /**
     * The notification builder and the channel created in onStartCommand must both use this same
     * id, or the notification has no channel on API 26+.
     */
    public String CHANNEL_ID = "com.task.time";

    private Notification getNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("服务运行于前台")//标题内容
                .setContentText("service被设为前台进程")//文本内容
                .setTicker("service正在后台运行...")//通知栏信息，自动消失
                .setPriority(NotificationCompat.PRIORITY_MAX)//高优先级 用法与NotificationCompat.setPriority()相同
                .setWhen(System.currentTimeMillis())//通知产生的时间
                .setDefaults(NotificationCompat.DEFAULT_ALL);//设置提示方式，声音、震动、闪光
        Notification notification = builder.build();
        //设置在手机通知栏上的状态
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        return notification;
    }

    /**
     * 用于Activity和service通讯
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Binding always throws, so clients can only start this service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Notification channels are required from API 26. The channel must exist before
        // startForeground posts a notification that refers to CHANNEL_ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID,
                    "TASK", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(chan);
        }
        // The service goes to the foreground before the step-count and alarm work runs.
        startForeground(id, getNotification());

        Log.d("zcfff","tsalarm"+DateFormat.getDateTimeInstance().format(new Date()));
        StepCountManager.get().initStepCount(getApplicationContext(),false);
        AlarmManagerUtils.getInstance(getApplicationContext()).getUpAlarmManagerWorkOnOthers();

        // Returns the Service superclass's default start mode.
        return super.onStartCommand(intent, flags, startId);
    }

}
