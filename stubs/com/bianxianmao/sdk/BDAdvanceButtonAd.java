// Stand-in for the bianxianmao ad SDK (not served by any registry): loadAd puts a small "福利" button in the
// container (onAdShow); a tap on it is a click that opens a plain dialog standing for the ad's
// activity, whose closing reports onActivityClosed. All posted on the main looper. Without a
// container or ad id it answers onAdFailed.
package com.bianxianmao.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class BDAdvanceButtonAd {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final String adId;
    private BDAdvanceButtonListener listener;

    public BDAdvanceButtonAd(Activity activity, ViewGroup container, String adId) {
        this.activity = activity;
        this.container = container;
        this.adId = adId;
    }

    public void setBdAdvanceButtonListener(BDAdvanceButtonListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (container == null || adId == null || adId.isEmpty()) {
                listener.onAdFailed();
                return;
            }
            TextView button = new TextView(container.getContext());
            button.setText("福利");
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(Color.RED);
            button.setGravity(Gravity.CENTER);
            button.setPadding(24, 12, 24, 12);
            button.setOnClickListener(v -> {
                listener.onAdClicked();
                if (activity != null && !activity.isFinishing()) {
                    Dialog dialog = new Dialog(activity);
                    TextView text = new TextView(activity);
                    text.setText("Ad page");
                    text.setPadding(64, 64, 64, 64);
                    dialog.setContentView(text);
                    dialog.setOnDismissListener(d -> listener.onActivityClosed());
                    dialog.show();
                } else {
                    handler.post(listener::onActivityClosed);
                }
            });
            container.removeAllViews();
            container.addView(button, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            listener.onAdShow();
        });
    }
}
