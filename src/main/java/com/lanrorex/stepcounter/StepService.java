/*
 * Runs as a foreground service that keeps a step-counter sensor listener registered, shows the
 * count in an ongoing notification, and schedules a daily alarm for midnight in GMT+8. Each
 * onStartCommand sets the alarm, builds the notification, enters the foreground, reads the two
 * flags from the intent and then registers or updates the listener. The notification and its
 * manager are static so the static onStepChange can rewrite the count and repost it under the same
 * id 1. onDestroy unregisters the listener so a later start registers a new one.
 */
package com.lanrorex.stepcounter;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import java.util.Calendar;
import java.util.TimeZone;

public class StepService extends Service {
    public SensorManager mSensorManager;
    public StepCounter mStepCounter;
    public int alarmCount;

    public static final String INTENT_ALARM_0_SEPARATE = "intent_alarm_0_separate";
    public static final String INTENT_BOOT_COMPLETED = "intent_boot_completed";

    public static final String NOTIFICATION_CHANNEL = "step_counter";
    /**
     * Sampling period in microseconds for registerListener.
     */
    public static final int SAMPLING_PERIOD_US = 2;
    public static final String STEP_COUNTER_SERVICE = "运动计步";

    public static NotificationManager manager;
    public static Notification notification;

    /**
     * Last values read from a start intent, passed to the listener through its constructor or
     * setZeroAndBoot.
     */
    public boolean mIsSeparate = false;
    public boolean mIsBoot = false;


    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);


        // alarmCount gives every start the same request code, so each start replaces the alarm
        // from earlier starts.
        initAlarm();
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification below names NOTIFICATION_CHANNEL, so on 8.0 and later the channel must
        // exist before startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ONE_ID = NOTIFICATION_CHANNEL;
            String CHANNEL_ONE_NAME = STEP_COUNTER_SERVICE;
            createNotificationChannel(CHANNEL_ONE_ID, CHANNEL_ONE_NAME);
        }
        Intent nfIntent = new Intent();
        nfIntent.setClassName(this, "com.lanrorex.habity.biz.home.HomeActivity");
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews stepNotification = new RemoteViews(getPackageName(), R.layout.layout_notificaiton);

        notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL)
                .setOngoing(true)
                .setContentTitle("正在计步")
                .setSmallIcon(R.drawable.notify_icon)
                .setContent(stepNotification)
                .setSound(null)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent)
                .build();
        // Must run on every start, because a service launched with startForegroundService has to
        // call startForeground within a short time limit.
        startForeground(1, notification);

        // The intent is null when the system recreates the service after START_STICKY; the flags
        // then keep their earlier values, or false in a new instance.
        if (intent != null) {
            mIsSeparate = intent.getBooleanExtra(INTENT_ALARM_0_SEPARATE, false);
            mIsBoot = intent.getBooleanExtra(INTENT_BOOT_COMPLETED, false);
        }
        startStepDetector();
        return START_STICKY;
    }

    private void startStepDetector() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && StepUtil.isSupportStep(this)) {
            addStepCounterListener();
        } else {
            StepSPHelper.setSupportStep(this, false);
        }
    }

    private void addStepCounterListener() {
        StepSPHelper.setSupportStep(this, true);
        if (mStepCounter != null) {
            mStepCounter.setZeroAndBoot(mIsSeparate, mIsBoot);

        } else {
            Sensor detectorSensor = mSensorManager
                    .getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
            mStepCounter = new StepCounter(getApplicationContext(), mIsSeparate, mIsBoot);
            mStepCounter.setListener(null);
            mSensorManager.registerListener(mStepCounter, detectorSensor, SAMPLING_PERIOD_US);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        if (mStepCounter != null) {
            // Clearing the field lets the next onStartCommand create and register a fresh
            // listener.
            mSensorManager.unregisterListener(mStepCounter);
            mStepCounter = null;
        }
        super.onDestroy();
    }

    /**
     * 创建通知渠道
     *
     * @param channelId
     * @param channelName
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String channelName) {
        // Low importance posts the notification without sound; private visibility hides its
        // content on a secure lock screen.
        NotificationChannel chan = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        return channelId;
    }

    //动态修改通知栏并更新数据
    public static void onStepChange(final int todayStep) {
        Log.d("onStepChange", "" + todayStep);
        // manager and notification are set only after onStartCommand. Before
        // then, updates are skipped.
        if (notification != null && manager != null) {
            notification.contentView.setTextViewText(R.id.text_notify_step, todayStep + "步");
            // Same id as startForeground, so the foreground notification is replaced rather than a
            // second one added.
            manager.notify(1, notification);
        }
    }


    public void initAlarm() {
        /**
         * 0点分隔数据，用于精确到天
         */
        Intent alarmIntent = new Intent(this, StepZeroAlarmReceiver.class);
        alarmIntent.setAction("alarm_0_separate");
        PendingIntent pi = PendingIntent.getBroadcast(this, alarmCount, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        long firstTime = SystemClock.elapsedRealtime();
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The zone is set after the time, so the fields below are set in GMT+8 whatever the device
        // zone is.
        calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long firstZeroTime = calendar.getTimeInMillis();
        // Once today's midnight has passed, the target moves to the next one: at 15:00 GMT+8 it is
        // nine hours ahead. Exactly at midnight the alarm is due at once.
        if (currentTime > firstZeroTime) {
            calendar.add(Calendar.DATE, 1);
            firstZeroTime = calendar.getTimeInMillis();
        }
        // ELAPSED_REALTIME_WAKEUP counts from boot, so the wall-clock gap is added to
        // elapsedRealtime; in the nine-hour case that adds 32,400,000 ms.
        firstTime += (firstZeroTime - currentTime);

        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (am != null) {
            // Repeats every 24 hours of elapsed time, so it does not follow later clock or zone
            // changes; from API 19 on, repeating alarms are inexact and may drift from midnight.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, firstTime, AlarmManager.INTERVAL_DAY, pi);
        }
    }


}
