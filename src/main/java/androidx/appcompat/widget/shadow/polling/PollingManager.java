package androidx.appcompat.widget.shadow.polling;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

/**
 * Re-fetches the ad config every POLLING_INTERVAL while the app is in the foreground. pollStart()
 * fetches at once and starts the timer; the timer stops in the background and goes on from the
 * last update when the app comes back.
 */
public class PollingManager {

    /**
     * 广告配置轮询间隔，10分钟
     */
    public static final long POLLING_INTERVAL = 10 * 60 * 1000L;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static boolean sStarted;

    private static final Runnable sPollingTask = new Runnable() {
        @Override
        public void run() {
            AdvPollingConfigWorker.getInstance().queueRequestFromSer();
            sHandler.removeCallbacks(this);
            sHandler.postDelayed(this, POLLING_INTERVAL);
        }
    };

    public static Utils.OnAppStatusChangedListener appLifeCallback = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            if (!sStarted) {
                return;
            }
            long lastUpdate = AppSPHolder.AdvSp.getLong(AdvPollingConfigWorker.KEY_POLLING_UPDATE_TIME, 0L);
            long delay = Math.max(0L, lastUpdate + POLLING_INTERVAL - System.currentTimeMillis());
            sHandler.removeCallbacks(sPollingTask);
            sHandler.postDelayed(sPollingTask, Math.min(delay, POLLING_INTERVAL));
        }

        @Override
        public void onBackground(Activity activity) {
            sHandler.removeCallbacks(sPollingTask);
        }
    };

    public static void pollStart() {
        LogUtils.dTag("polling", "pollStart");
        sStarted = true;
        sHandler.removeCallbacks(sPollingTask);
        sHandler.post(sPollingTask);
    }
}
