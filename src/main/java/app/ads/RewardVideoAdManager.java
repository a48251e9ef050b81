/*
 * Loads and shows one rewarded video ad at a time, keeping the ad, the context and both callbacks
 * in static fields that every caller shares. RewardVideoController.load builds a RewardVideoAD
 * wired to the single static listener and starts loading. The listener hands the loaded ad to the
 * load callback, and the caller later passes that ad to RewardVideoController.show. Callbacks must
 * be registered before load or show, because the listener reads them only when an SDK event
 * arrives and silently skips a missing one.
 */
package app.ads;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import androidx.appcompat.widget.shadow.interfaces.YlhLoadRewardVideoAdCallback;
import androidx.appcompat.widget.shadow.interfaces.YlhShowRewardVideoAdCallback;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 *
 * 激励视频广告管理类， 用于管理激励视频广告的加载和展示
 */
public final class RewardVideoAdManager {

    public static final String TAG = "k";
    public static final boolean debug = true;

    /**
     * Every method reads or writes RewardVideoAdManager's static fields, so any number of
     * controllers would still share one ad and one pair of callbacks.
     */
    public static final class RewardVideoController {

        /**
         * Replaces any earlier ad in the static field before loading; the outcome arrives later
         * through the static listener, not as a return value.
         */
        public final void load(@Nullable Context context, @Nullable String adId) {
            setAppContext(context);

            setRewardVideoAd(new RewardVideoAD(context, adId, getListener(), debug));
            setLoaded(false);
            setCached(false);

            RewardVideoAD av = getRewardVideoAd();
            if (av != null) {
                av.loadAD();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        /**
         * Plays the ad only if it has not been shown and is at least one second from expiry;
         * otherwise it reports showOnError, or does nothing without a show callback. Example: with
         * an expire timestamp of 10,000, a call at 8,500 shows the ad, while a call at 9,500 fails
         * because 9,500 is not below 10,000 − 1,000 = 9,000.
         */
        public final void show(@NotNull RewardVideoAD rewardVideoAD) {
            Intrinsics.checkParameterIsNotNull(rewardVideoAD, "rewardVideoAD");
            if (!rewardVideoAD.hasShown()) {
                long currentTime = SystemClock.elapsedRealtime();
                if (currentTime < rewardVideoAD.getExpireTimestamp() - 1000L) {
                    rewardVideoAD.showAD();
                } else {

                    if (getShowCallback() == null) {
                        return;
                    }
                    YlhShowRewardVideoAdCallback showCallback = getShowCallback();
                    if (showCallback != null) {
                        showCallback.showOnError();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else {
                // An ad that was already shown is never replayed; the caller gets the same
                // showOnError as for an expired one.
                if (getShowCallback() == null) {
                    return;
                }
                YlhShowRewardVideoAdCallback showCallback = getShowCallback();
                if (showCallback != null) {
                    showCallback.showOnError();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }

        public final void setLoadCallback(@NotNull YlhLoadRewardVideoAdCallback callback) {
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            RewardVideoAdManager.setLoadCallback(callback);
        }

        public final void setShowCallback(@NotNull YlhShowRewardVideoAdCallback callback) {
            Intrinsics.checkParameterIsNotNull(callback, "callback");
            RewardVideoAdManager.setShowCallback(callback);
        }
    }

    /**
     * Most recent ad created by load; onADLoad passes this field to loadSuccess.
     */
    public static RewardVideoAD rewardVideoAd;
    public static Context appContext;
    /**
     * Callbacks stay registered across loads until replaced.
     */
    public static YlhLoadRewardVideoAdCallback loadCallback;
    public static YlhShowRewardVideoAdCallback showCallback;
    public static final RewardVideoController controller = new RewardVideoController();

    public static final RewardVideoAD getRewardVideoAd() {
        return rewardVideoAd;
    }

    public static final void setRewardVideoAd(RewardVideoAD ad) {
        rewardVideoAd = ad;
    }

    public static final void setAppContext(Context context) {
        appContext = context;
    }

    public static final void setLoaded(boolean loaded) {
    }

    public static final void setCached(boolean cached) {
    }

    /**
     * A single listener serves every ad, so its methods look up the current ad and callbacks
     * through the static getters when each event fires.
     */
    public static RewardVideoADListener listener = (RewardVideoADListener) (new RewardVideoADListener() {
        // Without a load callback the successful load is dropped silently; a null ad field throws
        // a NullPointerException through Intrinsics.throwNpe.
        public void onADLoad() {
            setLoaded(true);
            RewardVideoAD ad = getRewardVideoAd();
            if (ad != null) {
                Date expireTime = new Date(ad.getExpireTimestamp());
                String msg = "load ad success ! expireTime = " + expireTime;
                if (getLoadCallback() == null) {
                    return;
                }
                YlhLoadRewardVideoAdCallback callback = getLoadCallback();
                if (callback != null) {
                    callback.loadSuccess(getRewardVideoAd());
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        public void onVideoCached() {
            setCached(true);
            Log.i(TAG, "onVideoCached");
        }

        public void onADShow() {
            Log.i(TAG, "onADShow ");
        }

        public void onADExpose() {
            Log.i(TAG, "onADExpose");
        }

        // The reward is only logged; success is reported from onADClose, so closing the ad reaches
        // showSuccess whether or not a reward fired.
        public void onReward() {
            Log.i(TAG, "onReward");
        }

        public void onADClick() {
            Log.i(TAG, "onADClick");
        }

        public void onVideoComplete() {
            Log.i(TAG, "onVideoComplete");
        }

        public void onADClose() {
            if (getShowCallback() == null) {
                return;
            }
            YlhShowRewardVideoAdCallback callback = getShowCallback();
            if (callback != null) {
                callback.showSuccess();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        // Because one listener covers loading and showing, an error notifies every registered
        // callback: with both set, the caller gets loadOnError and then showOnError for the same
        // error. A null error throws before anything is logged or reported.
        public void onError(@Nullable AdError error) {
            Locale locale = Locale.getDefault();
            if (error == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Object[] args = new Object[]{error.getErrorCode(), error.getErrorMsg()};
            String message = String.format(locale, "onError, error code: %d, error msg: %s", args);
            Log.i(TAG, "onError = " + message);

            if (getLoadCallback() != null) {
                YlhLoadRewardVideoAdCallback loadCallback = getLoadCallback();

                if (loadCallback != null) {
                    loadCallback.loadOnError();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

            }

            if (getShowCallback() != null) {
                YlhShowRewardVideoAdCallback showCallback = getShowCallback();

                if (showCallback != null) {
                    showCallback.showOnError();
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }

            }
        }
    });

    public static final RewardVideoADListener getListener() {
        return listener;
    }

    public static final String getTag() {
        return TAG;
    }

    public static final boolean isDebug() {
        return debug;
    }

    public static final YlhLoadRewardVideoAdCallback getLoadCallback() {
        return loadCallback;
    }

    public static final void setLoadCallback(YlhLoadRewardVideoAdCallback callback) {

        loadCallback = callback;
    }

    public static final YlhShowRewardVideoAdCallback getShowCallback() {
        return showCallback;
    }

    public static final void setShowCallback(YlhShowRewardVideoAdCallback callback) {

        showCallback = callback;
    }

}
