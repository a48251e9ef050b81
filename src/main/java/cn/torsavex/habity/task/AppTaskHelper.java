/*
 * Schedules two batches of deferred app work on the cached background pool of ThreadUtils. The
 * startup batch runs at once, warming up the JVerification pre-login and then starting location
 * loading on the same worker. The home batch waits 500 ms. On Android 6.0 and later it then hands
 * the update check to the main thread's idle queue, so the check runs once the UI thread has
 * nothing else queued. On older versions the check runs straight on the worker.
 */
package cn.torsavex.habity.task;

import android.os.Build;
import android.os.Looper;
import android.os.MessageQueue;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.location.BizLocationManager;
import cn.torsavex.habity.biz.setting.UpdateModel;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.util.concurrent.TimeUnit;

/**
 * app 任务助手
 */
public class AppTaskHelper {
    /**
     * 启动后延迟加载的任务
     */
    public static void executeStartupDelayTask() {
        // The work runs on a pooled background thread and the success callback is empty, so
        // callers get no completion signal.
        ThreadUtils.executeByCached(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // Both steps run one after the other on the same worker: the pre-login request is
                // issued before location loading starts.
                initJVerify();
                BizLocationManager.getInstance().startLoadLocation();
                return null;
            }

            @Override
            public void onSuccess(Object result) {
            }
        });
    }

    private static void initJVerify() {
        // Cached pre-login data is dropped first, so each startup makes a fresh pre-login request
        // with a 5000 ms timeout.
        JVerificationInterface.clearPreLoginCache();
        JVerificationInterface.preLogin(AppManager.getApp(), 5000, new PreLoginListener() {
            @Override
            public void onResult(int code, String message) {
                // The result code and message are only logged; nothing else reacts to a failed
                // pre-login.
                LogUtils.d("jverify", "[" + code + "]message=" + message);
            }
        });
    }

    /**
     * 首页延迟任务
     */
    public static void executeHomeDelayTask() {
        // The body starts 500 ms after this call on a cached pool thread.
        ThreadUtils.executeByCachedWithDelay(new ThreadUtils.SimpleTask<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // MessageQueue access through Looper.getQueue() needs API 23. The handler runs
                    // on the main thread the next time its queue goes idle, and returning false
                    // unregisters it, so the check happens only once per call.
                    Looper.getMainLooper().getQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            executeHomeTasks();
                            return false;
                        }
                    });
                } else {
                    // On older versions there is no idle hook, so the update check runs directly
                    // on the background worker.
                    executeHomeTasks();
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }
        }, 500L, TimeUnit.MILLISECONDS);
    }

    private static void executeHomeTasks() {
        new UpdateModel().checkUpdateAuto(false);
    }
}
