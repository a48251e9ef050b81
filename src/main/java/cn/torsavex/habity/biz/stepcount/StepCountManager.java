/*
 * Process-wide singleton that starts StepService once, on first access, and reads today's step
 * count from the app preferences.
 */
package cn.torsavex.habity.biz.stepcount;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import cn.torsavex.basebiz.storage.sp.AppSPHolder;

public class StepCountManager {

    private Activity mContext;

    private StepCountManager() {
    }

    private StepCountManager(Activity activity) {
        mContext = activity;
    }

    private static volatile StepCountManager instance = null;

    /**
     * Double-checked locking on the volatile field: only the first caller's activity is kept and
     * the service is started once; later calls ignore their argument.
     */
    public static StepCountManager getInstance(Activity context) {
        if (instance == null) {
            synchronized (StepCountManager.class) {
                if (instance == null) {
                    instance = new StepCountManager(context);
                    instance.initStepService();
                }
            }
        }
        return instance;
    }

    private void initStepService() {
        Intent in = new Intent(mContext, StepService.class);
        // From Android O on, the service is started with startForegroundService, which requires it
        // to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.startForegroundService(in);
        } else {
            mContext.startService(in);
        }
    }

    public static int getTodayStep(Context context) {
        return AppSPHolder.AppInfoSp.getInt("step", 0);
    }

    public int getTodaySteps() {
        return getTodayStep(mContext);
    }
}
