// Stand-in for the OneWay ad SDK (not served by any registry): a rewarded video "loads" (onAdReady)
// and, when shown, "plays" for 2 s in a plain dialog (onAdShow, then onAdFinish COMPLETED) and
// closes (onAdClose), all posted on the main looper. Tapping the dialog text is a click. Loading
// before OnewaySdk.configure or with an empty tag answers onSdkError.
package mobi.oneway.export.Ad;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

public class OWRewardedAd {

    private static final long PLAY_TIME = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String tag;
    private OWRewardedAdListener listener;
    private boolean ready;
    private boolean finished;

    public OWRewardedAd(Activity activity, String tag, OWRewardedAdListener listener) {
        this.tag = tag;
        this.listener = listener;
    }

    public void setListener(OWRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            if (!OnewaySdk.configured) {
                listener.onSdkError(OnewaySdkError.NOT_CONFIGURED, "sdk not configured");
            } else if (tag == null || tag.isEmpty()) {
                listener.onSdkError(OnewaySdkError.INVALID_ARGUMENT, "invalid tag");
            } else {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            handler.post(() -> listener.onSdkError(OnewaySdkError.NOT_READY, "ad not ready"));
            return;
        }
        ready = false;
        handler.post(() -> {
            Dialog dialog = null;
            if (activity != null && !activity.isFinishing()) {
                dialog = new Dialog(activity);
                TextView text = new TextView(activity);
                text.setText("Rewarded video");
                text.setPadding(64, 64, 64, 64);
                text.setOnClickListener(v -> listener.onAdClick(tag));
                dialog.setContentView(text);
                dialog.setOnDismissListener(d -> finish());
                dialog.show();
            }
            listener.onAdShow(tag);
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
        listener.onAdFinish(tag, OnewayAdCloseType.COMPLETED, "");
        listener.onAdClose(tag, OnewayAdCloseType.COMPLETED);
    }
}
