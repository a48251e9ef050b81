// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): a splash view; once on screen it reports
// onAdShow and after 3 s onAdTimeOver (posted on the main looper). A tap on it is a click.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final long SHOW_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private AdInteractionListener listener;
    private TextView splashView;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = new TextView(context);
            splashView.setText("AD");
            splashView.setTextColor(Color.WHITE);
            splashView.setBackgroundColor(Color.DKGRAY);
            splashView.setGravity(Gravity.CENTER);
            splashView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            splashView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
                }
            });
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    handler.post(() -> {
                        if (listener != null) {
                            listener.onAdShow(v, TTAdConstant.INTERACTION_TYPE_BROWSER);
                        }
                    });
                    handler.postDelayed(() -> {
                        if (v.getParent() instanceof ViewGroup) {
                            ((ViewGroup) v.getParent()).removeView(v);
                        }
                        if (listener != null) {
                            listener.onAdTimeOver();
                        }
                    }, SHOW_TIME);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return splashView;
    }
}
