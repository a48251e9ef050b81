// Stand-in for the ByteDance (toutiao) ad SDK (not served by any registry): loads splash, rewarded video,
// banner and interaction (interstitial) express ads. Answers are posted on the main looper; before
// TTAdSdk.init, or with an empty code id, a load answers onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * @return the error message, or null when the slot can be served
     */
    private String check(AdSlot adSlot) {
        if (!TTAdSdk.initialized) {
            return "sdk not initialized";
        }
        if (context == null) {
            return "no context";
        }
        if (adSlot == null || adSlot.codeId == null || adSlot.codeId.isEmpty()) {
            return "invalid code id";
        }
        return null;
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        handler.post(() -> {
            String error = check(adSlot);
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(context));
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        handler.post(() -> {
            String error = check(adSlot);
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, false);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpressAds(adSlot, listener, true);
    }

    private void loadExpressAds(AdSlot adSlot, NativeExpressAdListener listener, boolean interaction) {
        handler.post(() -> {
            String error = check(adSlot);
            if (error != null) {
                listener.onError(40006, error);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                ads.add(new TTNativeExpressAd(context, adSlot, interaction));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
