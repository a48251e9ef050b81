// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): an express ad renders into a plain
// view (onRenderSuccess, posted on the main looper). A banner reports onAdShow once rendered; an
// interaction ad shows its view in a dialog (onAdShow) and reports onAdDismiss when it closes. A
// tap on the view is a click. After destroy() nothing is reported.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdDismiss();

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final AdSlot adSlot;
    private final boolean interaction;
    private AdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTAppDownloadListener downloadListener;
    private TextView expressView;
    private boolean destroyed;

    TTNativeExpressAd(Context context, AdSlot adSlot, boolean interaction) {
        this.context = context;
        this.adSlot = adSlot;
        this.interaction = interaction;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public List<FilterWord> getFilterWords() {
        List<FilterWord> words = new ArrayList<>();
        words.add(new FilterWord("1", "不感兴趣"));
        words.add(new FilterWord("2", "看过了"));
        return words;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    public TTDislikeDialogAbstract getDislikeDialog() {
        return dislikeDialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public int getInteractionType() {
        return TTAdConstant.INTERACTION_TYPE_BROWSER;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = new TextView(context);
            expressView.setText("AD");
            expressView.setTextColor(Color.WHITE);
            expressView.setBackgroundColor(Color.GRAY);
            expressView.setGravity(Gravity.CENTER);
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    adSlot.expressViewAcceptedHeight > 0 ? adSlot.expressViewAcceptedHeight : 90,
                    context.getResources().getDisplayMetrics());
            expressView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            expressView.setOnClickListener(v -> {
                if (!destroyed && listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
        }
        return expressView;
    }

    public void render() {
        handler.post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            View view = getExpressAdView();
            listener.onRenderSuccess(view, adSlot.expressViewAcceptedWidth, adSlot.expressViewAcceptedHeight);
            if (!interaction) {
                handler.post(() -> {
                    if (!destroyed && listener != null) {
                        listener.onAdShow(view, getInteractionType());
                    }
                });
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        if (destroyed || activity == null || activity.isFinishing()) {
            return;
        }
        View view = getExpressAdView();
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            if (!destroyed && listener != null) {
                listener.onAdDismiss();
            }
        });
        dialog.show();
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onAdShow(view, getInteractionType());
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
