/*
 * Fetches a splash ad without showing it, then shows it in a container the caller supplies, with
 * the ad and both callbacks held in static fields shared by all callers. SplashController.fetchAd
 * stores a new SplashAD wired to the single static listener and calls fetchAdOnly. onADLoaded
 * passes the stored ad to the load callback, and the caller then hands that ad and a container to
 * SplashController.showAd. While it is displayed, ticks go to the show callback and dismissal
 * counts as success; a failure to get an ad notifies both callbacks.
 */
package app.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.shadow.interfaces.YlhLoadSplashAdCallback;
import androidx.appcompat.widget.shadow.interfaces.YlhShowSplashAdCallback;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public final class SplashAdManager {

    
    /**
     * All methods go through SplashAdManager's static fields and listener, so every controller
     * shares one ad and one pair of callbacks.
     */
    public static final class SplashController {

        @NotNull
        public final SplashADListener getListener() {
            return listener;
        }

        /**
         * Each call replaces the stored ad, so later listener events and getSplashAd refer to the
         * newest one; register callbacks first, since a missing one is skipped without notice.
         */
        public final void fetchAd(@NotNull Context context, @NotNull View skipContainer, @NotNull String posId) {


            Intrinsics.checkParameterIsNotNull(context, "context");

            Intrinsics.checkParameterIsNotNull(skipContainer, "skipContainer");

            Intrinsics.checkParameterIsNotNull(posId, "posId");
            setExpireTimestamp(System.currentTimeMillis());

            setSplashAd(new SplashAD(context, skipContainer, posId, getListener(), 0));

            SplashAD av = getSplashAd();
            if (av != null) {
                av.fetchAdOnly();
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        /**
         * Shows the ad passed in, without consulting the stored one; whether it has loaded or
         * expired is left to the caller.
         */
        public final void showAd(@NotNull SplashAD splashAD, @NotNull ViewGroup adContainer) {


            Intrinsics.checkParameterIsNotNull(splashAD, "splashAD");

            Intrinsics.checkParameterIsNotNull(adContainer, "adContainer");
            splashAD.showAd(adContainer);
        }

        public final void setLoadCallback(@NotNull YlhLoadSplashAdCallback callback) {

            Intrinsics.checkParameterIsNotNull(callback, "callback");

            SplashAdManager.setLoadCallback(callback);
        }

        public final void setShowCallback(@NotNull YlhShowSplashAdCallback callback) {

            Intrinsics.checkParameterIsNotNull(callback, "callback");

            SplashAdManager.setShowCallback(callback);
        }


    }

    public static SplashAD splashAd;
    public static YlhLoadSplashAdCallback loadCallback;
    public static YlhShowSplashAdCallback showCallback;
    public static final SplashController controller = new SplashController();


    public static final SplashAD getSplashAd() {

        return splashAd;
    }


    public static final void setSplashAd(SplashAD ad) {

        splashAd = ad;
    }

    public static final void setExpireTimestamp(long timestamp) {

    }

    public static final SplashADListener getListener() {
        return listener;
    }

    /**
     * Assigned in the static block below, which runs on first use of the class, before any
     * controller method can pass it to a SplashAD.
     */
    @NotNull
    public static SplashADListener listener;


    static {
        new Handler(Looper.getMainLooper());

        listener = new SplashADListener() {

            // Dismissal is the only event reported as showSuccess; presentation and exposure are
            // only logged.
            @Override
            public void onADDismissed() {
                String msg = "SplashADDismissed";
                Log.i("AD_DEMO", msg);
                if (getShowCallback() != null) {
                    YlhShowSplashAdCallback showCallback = getShowCallback();

                    if (showCallback != null) {
                        showCallback.showSuccess();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

            }

            // One listener covers fetching and showing, so a failure reaches whichever callbacks
            // are registered: loadOnError first, then showOnError.
            @Override
            public void onNoAD(@NotNull AdError error) {
                Intrinsics.checkParameterIsNotNull(error, "error");

                // Uses the default locale; copying the two-element array leaves the arguments
                // unchanged.
                String str = String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", Arrays.copyOf(new Object[]{error.getErrorCode(), error.getErrorMsg()}, 2));
                Intrinsics.checkExpressionValueIsNotNull(str, "java.lang.String.format(format, *args)");
                Log.i("AD_DEMO", str);
                if (getLoadCallback() != null) {
                    YlhLoadSplashAdCallback loadCallback = getLoadCallback();

                    if (loadCallback != null) {
                        loadCallback.loadOnError();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }


                }

                if (getShowCallback() != null) {
                    YlhShowSplashAdCallback showCallback = getShowCallback();

                    if (showCallback != null) {
                        showCallback.showOnError();
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }


                }


            }

            @Override
            public void onADPresent() {


                String msg = "SplashADPresent";
                Log.i("AD_DEMO", msg);


            }

            // Reads clickUrl from the stored ad's extra map when it has one, and logs an empty
            // value otherwise.
            @Override
            public void onADClicked() {
                String msg = "SplashADClicked clickUrl: " + (getSplashAd().getExt() != null ? getSplashAd().getExt().get("clickUrl") : "");
                Log.i("AD_DEMO", msg);


            }

            // Converts the remaining time to seconds as a float before handing it to g.y.b.a; for
            // example 3,400 ms becomes 3.4f. Whatever g.y.b.a returns is passed to
            // showMillisUntilFinished.
            @Override
            public void onADTick(long millisUntilFinished) {
                String msg = "SplashADTick " + millisUntilFinished + "ms";
                Log.i("AD_DEMO", msg);


                if (getShowCallback() != null) {
                    YlhShowSplashAdCallback showCallback = getShowCallback();
                    if (showCallback != null) {
                        showCallback.showMillisUntilFinished(g.y.b.a(millisUntilFinished / 1000.0f));
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }

            }

            @Override
            public void onADExposure() {
                String msg = "SplashADExposure";
                Log.i("AD_DEMO", msg);


            }

            // Logs the SDK's expiry and the eCPM level, then passes the stored ad to loadSuccess;
            // without a load callback the loaded ad is never reported.
            @Override
            public void onADLoaded(long expireTimestamp) {

                String msg = "SplashADFetch expireTimestamp: " + expireTimestamp + ", eCPMLevel = " + getSplashAd().getECPMLevel();
                Log.i("AD_DEMO", msg);


                if (getLoadCallback() != null) {
                    YlhLoadSplashAdCallback loadCallback = getLoadCallback();

                    if (loadCallback != null) {
                        loadCallback.loadSuccess(getSplashAd());
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }


                }
            }

        };
    }

    public static final YlhLoadSplashAdCallback getLoadCallback() {


        return loadCallback;
    }

    /**
     * Replaces any earlier callback, which then serves every later fetch.
     */
    public static final void setLoadCallback(YlhLoadSplashAdCallback callback) {


        loadCallback = callback;
    }

    public static final YlhShowSplashAdCallback getShowCallback() {

        return showCallback;
    }

    public static final void setShowCallback(YlhShowSplashAdCallback callback) {


        showCallback = callback;
    }


}
