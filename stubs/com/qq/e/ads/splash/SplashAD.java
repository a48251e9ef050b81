// Stand-in for the GDT ad SDK (not served by any registry): a splash "loads" (fetchAdOnly -> onADLoaded) and, once shown in a container,
// presents a plain view for 3 s with a tick each second, then is dismissed. A tap on it is a
// click. An empty position id fails with onNoAD. All callbacks are posted on the main looper.
package com.qq.e.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD {

    private static final long SHOW_TIME = 3000;
    private static final long TICK = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Map<String, Object> ext = new HashMap<>();
    private boolean loaded;

    public SplashAD(Context context, View skipContainer, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        ext.put("clickUrl", "");
    }

    public void fetchAdOnly() {
        handler.post(() -> {
            if (context == null || posId == null || posId.isEmpty()) {
                listener.onNoAD(new AdError(4001, "invalid position id"));
                return;
            }
            loaded = true;
            listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000L);
        });
    }

    public void showAd(ViewGroup container) {
        handler.post(() -> {
            if (!loaded) {
                listener.onNoAD(new AdError(4014, "ad not loaded"));
                return;
            }
            TextView view = new TextView(container.getContext());
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> listener.onADClicked());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            for (long left = SHOW_TIME; left > 0; left -= TICK) {
                final long millisUntilFinished = left;
                handler.postDelayed(() -> listener.onADTick(millisUntilFinished), SHOW_TIME - left);
            }
            handler.postDelayed(() -> {
                container.removeView(view);
                listener.onADDismissed();
            }, SHOW_TIME);
        });
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public String getECPMLevel() {
        return "";
    }
}
