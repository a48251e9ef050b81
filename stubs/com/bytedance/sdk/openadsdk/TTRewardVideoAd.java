// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): when shown, a rewarded video "plays" for 2 s
// in a plain dialog (onAdShow, then onVideoComplete, onRewardVerify) and closes (onAdClose), all
// posted on the main looper. Tapping the dialog text is a bar click; closing it early still
// rewards. Each ad plays once.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private static final long PLAY_TIME = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardAdInteractionListener listener;
    private boolean shown;
    private boolean finished;

    TTRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            handler.post(() -> {
                if (listener != null) {
                    listener.onVideoError();
                    listener.onAdClose();
                }
            });
            return;
        }
        shown = true;
        handler.post(() -> {
            Dialog dialog = null;
            if (activity != null && !activity.isFinishing()) {
                dialog = new Dialog(activity);
                TextView text = new TextView(activity);
                text.setText("Rewarded video");
                text.setPadding(64, 64, 64, 64);
                text.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdVideoBarClick();
                    }
                });
                dialog.setContentView(text);
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
            }
            if (listener != null) {
                listener.onAdShow();
            }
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
        if (finished || listener == null) {
            return;
        }
        finished = true;
        listener.onVideoComplete();
        listener.onRewardVerify(true, 1, "reward", 0, "");
        listener.onAdClose();
    }
}
