/*
 * Defers startup work until the main thread's message queue has no pending messages. One idle
 * batch checks for updates and then requests permissions; the other pre-fetches login
 * verification, starts step counting and runs the async startup task. Both rely on AppManager
 * exposing the main looper's queue.
 */
package app.launch;

import android.Manifest;
import android.os.MessageQueue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.xmanager.TTAdManagerHolder;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.biz.setting.UpdateModel;
import com.lanrorex.habity.task.AppTaskHelper;
import com.lanrorex.stepcounter.StepCountManager;

public class StartupTasks {

    public static void prepareVerification() {
        preLoginJVerify();
    }

    public static void requestStartupPermissions() {
        requestPermissions();
    }

    public static void checkUpdateOnIdle() {
        // Returning false removes the handler after its first run, so each call does this work
        // once.
        postIdleTask(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                new UpdateModel().checkUpdateAuto(false);
                StartupTasks.requestStartupPermissions();
                return false;
            }
        });
    }

    public static void runSplashIdleTasks() {
        postIdleTask(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                LogUtils.d("splash idle task is running");
                StartupTasks.prepareVerification();
                StepCountManager.get().initStepCount(AppManager.getApp(), true);
                AppTaskHelper.executeAsyncStartupTask();
                return false;
            }
        });
    }

    /**
     * Clears any cached pre-login result so a fresh one is fetched; 5000 is the timeout argument,
     * and the result is only logged.
     */
    public static void preLoginJVerify() {
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.preLogin(AppManager.getApp(), 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                LogUtils.d("jverify", "[" + code + "]message=" + message);
            }
        });
    }

    /**
     * Activity recognition is requested only from API level Q onward, where it is a runtime
     * permission; older levels get only the two location permissions. The empty callback ignores
     * the outcome, and TTAdManagerHolder's permission request follows either way.
     */
    public static void requestPermissions() {
        PermissionUtils util;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            util = PermissionUtils.permission(
                    Manifest.permission.ACTIVITY_RECOGNITION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        } else {
            util = PermissionUtils.permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }

        util.callback((allGranted, granted, deniedForever, denied) -> {
        });
        util.request();

        TTAdManagerHolder.get().requestPermissionIfNecessary(AppManager.getApp());
    }

    public static void postIdleTask(@NonNull MessageQueue.IdleHandler handler) {
        // Without a queue the handler is dropped and never runs.
        if (AppManager.getMainLooperQueue() != null) {
            AppManager.getMainLooperQueue().addIdleHandler(handler);
        }
    }
}
