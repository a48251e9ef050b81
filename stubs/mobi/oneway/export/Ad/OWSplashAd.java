// Stand-in for the OneWay ad SDK (not served by any registry): a splash shows a plain view in the container for 3 s
// (onAdShow, then onAdFinish), posted on the main looper. A tap on it is a click. Before
// OnewaySdk.configure, with an empty tag or without a container it answers onAdError.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWSplashAd {

    private static final long SHOW_TIME = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String tag;

    public OWSplashAd(String tag) {
        this.tag = tag;
    }

    public void show(Activity activity, ViewGroup container, OWSplashAdListener listener, long timeout) {
        handler.post(() -> {
            if (!OnewaySdk.configured) {
                listener.onAdError(OnewaySdkError.NOT_CONFIGURED, "sdk not configured");
                return;
            }
            if (tag == null || tag.isEmpty() || container == null) {
                listener.onAdError(OnewaySdkError.INVALID_ARGUMENT, "invalid tag or container");
                return;
            }
            TextView view = new TextView(container.getContext());
            view.setText("AD");
            view.setTextColor(Color.WHITE);
            view.setBackgroundColor(Color.DKGRAY);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> listener.onAdClick());
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow();
            handler.postDelayed(() -> {
                container.removeView(view);
                listener.onAdFinish();
            }, SHOW_TIME);
        });
    }
}
