/*
 * Starts the app's background work in three groups. Startup init of step counting, location, push,
 * sharing and ads runs on a CPU thread pool. A delayed permission request on the UI thread is
 * followed by an update check. runPeriodicTask refreshes step counting on a schedule through
 * WorkManager, JobScheduler and AlarmManagerUtils, all with the same interval. Small helpers queue
 * main-looper idle handlers and set a flag on ActivityThread by reflection.
 */
package com.lanrorex.habity.task;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bun.miitmdid.content.ContextKeeper;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.location.BizLocationManager;
import com.lanrorex.habity.biz.setting.UpdateModel;
import com.lanrorex.sharelib.ShareHelper;
import com.lanrorex.stepcounter.StepCountManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

public class AppTaskHelper {
    /**
     * 15 * 60 * 1000 = 900000 ms, which is 15 minutes.
     */
    public static final long intervalTime = (long) (15 * 60 * 1000);

    /**
     * The AlarmManagerUtils singleton gets the interval first and then creates and starts the
     * alarm. TaskService later uses the same singleton instance.
     */
    public static void alarmManagerStart(Context context, long intervalTime) {
        AlarmManagerUtils alarmManagerUtils = AlarmManagerUtils.getInstance(context);
        alarmManagerUtils.setTIME_INTERVAL(intervalTime);
        alarmManagerUtils.createGetUpAlarmManager();
        alarmManagerUtils.getUpAlarmManagerStartWork();
    }

    /**
     * 取消系统的隐藏api使用弹框
     */
    public static void disableAPIDialog() {

        //取消系统的隐藏api使用弹框
        try {
            // The two reflective steps sit in separate try blocks, so a failure in the first still
            // lets the second run. Failures are only printed.
            Class.forName("android.content.pm.PackageParser$Package").getDeclaredConstructor(String.class)
                    .setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            // currentActivityThread is static, so it is invoked with a null receiver and returns
            // the process's ActivityThread instance.
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 异步任务启动
     */
    public static void executeAsyncStartupTask() {

        // All the init calls below run off the main thread on the CPU pool. The result is null and
        // onSuccess does nothing, so callers get no completion signal.
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() {
                LogUtils.d("splash idle task is running");
                StepCountManager.get().initStepCount(AppManager.getApp(), false);
                BizLocationManager.getInstance().startLoadLocation();

                // Because of this call, JPush init runs on the background thread too.
                initJPush();
                ShareHelper.initShareLib(ContextKeeper.getApplicationContext());
                AdvManager.initAdv();
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        });
    }

    /**
     * 启动任务结束之后+1s 启动
     */
    public static void executeHomeDelayTask() {
        // Waits 1000 ms on the UI thread before asking for permissions. The update check runs only
        // inside the permission callback.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                requestPermission(new Runnable() {
                    @Override
                    public void run() {
                        UpdateModel updateModel = new UpdateModel();
                        updateModel.checkUpdateAuto(false);
                    }
                });
            }
        }, 1000);
    }

    /**
     * 初始化极光推送
     */
    public static void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(AppManager.getApp());
        JPushInterface.setChannel(AppManager.getApp(), AppManager.getChannelName());
        LogUtils.d("initJPush", ProcessUtils.getCurrentProcessName() + ":" + JPushInterface.getRegistrationID(AppManager.getApp()));
    }

    /**
     * 初始化极光认证
     */
    public static void initJVerify() {
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(AppManager.getApp());
        JVerificationInterface.clearPreLoginCache();
        // The 5000 is the pre-login timeout in milliseconds. The result code and message are only
        // logged.
        JVerificationInterface.preLogin(AppManager.getApp(), 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                LogUtils.d("jverify", "[" + code + "]message=" + message);
            }
        });
    }

    /**
     * 定时器调起
     */
    public static void jobSchedulerStart(Context context, long intervalTime) {

        // The job branch needs API 21+. Because it always uses job id 1, a later call replaces the
        // existing job instead of adding another one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            JobInfo.Builder jobBuilder = new JobInfo.Builder(1, new ComponentName(context, TaskJobSchedulerService.class));
            // TimeUnit.MILLISECONDS.toMillis(10) is simply 10 ms, and 0 is JobInfo's linear
            // backoff policy.
            jobBuilder.setBackoffCriteria(TimeUnit.MILLISECONDS.toMillis(10), 0);
            jobBuilder.setPeriodic(intervalTime);
            jobScheduler.schedule(jobBuilder.build());
        }
        Intent intent = new Intent(context, TaskJobSchedulerService.class);
        context.startService(intent);
    }

    /**
     * The callback ignores the grant results, so success runs whether the permissions are granted
     * or denied. A null success is allowed and does nothing.
     */
    public static void requestPermission(Runnable success) {
        PermissionUtils permissionUtils;
        // From API 29, step counting also needs the runtime ACTIVITY_RECOGNITION permission, so it
        // is requested together with the location permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissionUtils = PermissionUtils.permission("android.permission.ACTIVITY_RECOGNITION",
                    "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        } else {
            permissionUtils = PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION");
        }
        permissionUtils.callback((isAllGranted, granted, deniedForever, denied) -> {
            if (success != null) {
                success.run();
            }
        }).request();
    }

    /**
     * idle 任务增加
     */
    public static void runOnIdle(@NonNull MessageQueue.IdleHandler idleHandler) {
        // If the main looper queue is null, the idle handler is dropped without notice.
        if (AppManager.getMainLooperQueue() != null) {
            AppManager.getMainLooperQueue().addIdleHandler(idleHandler);
        }
    }


    /**
     * Starts the three schedulers one after another with the same interval. If one of them throws,
     * the ones after it are not started.
     */
    public static void runPeriodicTask(Context context, String taskTag, long intervalTime) {
        workManagerStart(context, intervalTime);
        jobSchedulerStart(context, intervalTime);
        alarmManagerStart(context, intervalTime);
    }

    public static void workManagerStart(Context context, long intervalTime) {
        // Unique enqueue keeps the existing periodic request, so repeated calls add no duplicates.
        // Intervals below 15 minutes are raised to 15 minutes.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(TaskWork.class, intervalTime, TimeUnit.MILLISECONDS).addTag("test").build();
        // The unique work name is TaskWork's class name, so every call here targets the same
        // single periodic job.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(TaskWork.class.getName(),
                ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
