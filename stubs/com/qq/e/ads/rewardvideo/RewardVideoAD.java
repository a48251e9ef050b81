// Stand-in for the GDT ad SDK (not served by any registry): a rewarded video "loads" (onADLoad, onVideoCached) and, when shown, "plays" for
// 2 s in a plain dialog over the activity (onADShow, onADExpose, then onVideoComplete, onReward),
// then closes (onADClose). Tapping the dialog text is a click; closing it early still rewards.
// An empty position id fails with onError. All callbacks are posted on the main looper.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private static final long PLAY_TIME = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private long expireTimestamp;
    private boolean loaded;
    private boolean shown;
    private boolean finished;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        handler.post(() -> {
            if (context == null || posId == null || posId.isEmpty()) {
                listener.onError(new AdError(4001, "invalid position id"));
                return;
            }
            loaded = true;
            expireTimestamp = SystemClock.elapsedRealtime() + 30 * 60 * 1000L;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public long getExpireTimestamp() {
        return expireTimestamp;
    }

    public void showAD() {
        if (!loaded) {
            handler.post(() -> listener.onError(new AdError(4014, "ad not loaded")));
            return;
        }
        shown = true;
        handler.post(() -> {
            Dialog dialog = null;
            if (context instanceof Activity && !((Activity) context).isFinishing()) {
                dialog = new Dialog(context);
                TextView text = new TextView(context);
                text.setText("Rewarded video");
                text.setPadding(64, 64, 64, 64);
                text.setOnClickListener(v -> listener.onADClick());
                dialog.setContentView(text);
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
            }
            listener.onADShow();
            listener.onADExpose();
            final Dialog shownDialog = dialog;
            handler.postDelayed(() -> {
                if (shownDialog != null && shownDialog.isShowing()) {
                    shownDialog.dismiss();
                } else {
                    finish();
                }
            }, PLAY_TIME);
        });
    }

    private void finish() {
        if (finished) {
            return;
        }
        finished = true;
        listener.onVideoComplete();
        listener.onReward();
        listener.onADClose();
    }
}
