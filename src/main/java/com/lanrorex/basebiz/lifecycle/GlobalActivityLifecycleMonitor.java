package com.lanrorex.basebiz.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches every activity of the application and tells the added callbacks when the app comes to
 * the foreground (first activity started) and goes to the background (last activity stopped). A
 * configuration change (rotation) is not taken as going to the background.
 */
public class GlobalActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {

    private static final GlobalActivityLifecycleMonitor sInstance = new GlobalActivityLifecycleMonitor();

    private static final List<Utils.OnAppStatusChangedListener> sAppLifeCallbacks = new CopyOnWriteArrayList<>();

    private static Application sApplication;

    private int startedCount;
    private boolean changingConfigurations;

    /**
     * Registers the monitor with the application once; later calls with the same application do
     * nothing. A new application (a new run in the same process) starts with no activity started.
     */
    public static synchronized void register(Application application) {
        if (application != sApplication && application != null) {
            application.registerActivityLifecycleCallbacks(sInstance);
            sApplication = application;
            sInstance.startedCount = 0;
        }
    }

    public static void addAppLifeCallback(Utils.OnAppStatusChangedListener callback) {
        if (callback != null && !sAppLifeCallbacks.contains(callback)) {
            sAppLifeCallbacks.add(callback);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        if (changingConfigurations) {
            changingConfigurations = false;
        } else if (startedCount == 0) {
            for (Utils.OnAppStatusChangedListener callback : sAppLifeCallbacks) {
                callback.onForeground(activity);
            }
        }
        startedCount++;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        startedCount--;
        if (activity.isChangingConfigurations()) {
            changingConfigurations = true;
        } else if (startedCount <= 0) {
            startedCount = 0;
            for (Utils.OnAppStatusChangedListener callback : sAppLifeCallbacks) {
                callback.onBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
