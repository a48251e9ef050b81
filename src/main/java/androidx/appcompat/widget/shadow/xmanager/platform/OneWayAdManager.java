/*
 * Adapts an ad SDK to the AbsAdPlatformManager contract that AdDirector drives, serving splash and
 * rewarded video ads. For the formats it does not serve, it reports an error or hands control back
 * to the director. Rewarded video has two routes. In the first, loadVideo preloads an ad and hands
 * the instance to AdSDKListener.loadSuccess, and showCachedVideo later takes it from an AdCache,
 * attaches a show listener and shows it. In the second, showVideo loads and shows in one step once
 * the SDK reports the ad ready. On most failures adDirector.continueShowAd is called so the
 * director can move to another platform.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;

import mobi.oneway.export.Ad.OWRewardedAd;
import mobi.oneway.export.Ad.OWSplashAd;
import mobi.oneway.export.Ad.OnewaySdk;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import org.jetbrains.annotations.NotNull;

public class OneWayAdManager extends AbsAdPlatformManager {

    /**
     * Holds the rewarded ad most recently created by loadVideo or showVideo, and each call
     * overwrites it. Listeners therefore read their own one-element array instead of this field.
     */
    public OWRewardedAd owRewardedAd;
    public final String TAG = "ADDirector oneway";

    // Guards against reporting more than one SDK error to the director
    public boolean isErrorEd = false;
   /**
    * Builds the listener used while a rewarded ad is being shown. shownAd is a one-element array
    * so the anonymous listener can see an instance that is stored after the listener is built:
    * showVideo must pass the listener to the ad's constructor before the ad exists.
    */
   @NotNull
   private OWRewardedAdListener getVideoShowAdListener(final OWRewardedAd[] shownAd, final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, final AdDirector adDirector, final AdShowListener adShowListener) {
       return new OWRewardedAdListener() {

           @Override
           public void onAdReady() {
               LogUtils.d(TAG, " onAdReady");
               // Show path only: the ad is shown as soon as it is ready. This checks the ad this
               // listener was made for, not the shared field. If that ad is missing or not ready,
               // the next platform gets a turn.
               if (shownAd[0] != null && shownAd[0].isReady()) {
                   if (adShowListener != null) {
                       adShowListener.loadSuccess(null);
                   }

                   shownAd[0].show(ActivityUtils.getTopActivity());
               } else {
                   adDirector.continueShowAd();
               }
           }

           @Override
           public void onAdShow(String tagID) {
               LogUtils.d(TAG, " onAdShow");

               // Show and click events are logged against the plan under the "jlsp" tag with the
               // fixed value 10101010. Failures log the error's ordinal instead.
               AdvLogManager.sendAdvLog(planBean , "jlsp", "show", 10101010);
               if (adShowListener != null) {
                   adShowListener.onADShow();
               }

           }

           @Override
           public void onAdFinish(String tagID, OnewayAdCloseType onewayAdCloseType, String s) {
               // Reports onADEnd, which is separate from onAdClose reporting onADClose, so a
               // listener may receive both.
               LogUtils.d(TAG, " onAdFinish: " + tagID + ", type: " + onewayAdCloseType);
               if (adShowListener != null) {
                   adShowListener.onADEnd();
               }
           }

           @Override
           public void onAdClose(String tagID, OnewayAdCloseType onewayAdCloseType) {
               if (adShowListener != null) {
                   adShowListener.onADClose();
               }
               LogUtils.d(TAG, " OnAdClose: " + tagID + ", type: " + onewayAdCloseType);
           }

           @Override
           public void onAdClick(String tagID) {
               AdvLogManager.sendAdvLog(planBean , "jlsp", "click", 10101010);
               if (adShowListener != null) {
                   adShowListener.onADClick();
               }
               LogUtils.d(TAG, " onAdClick");

           }

           @Override
           public void onSdkError(OnewaySdkError onewaySdkError, String s) {
               // Every SDK error is logged. Only the first one hands control to the director.
               AdvLogManager.sendAdvLog(planBean , "jlsp", "fail", onewaySdkError.ordinal());
               LogUtils.d(TAG, "onSdkError" + onewaySdkError + ":" + s);

               // isErrorEd lives on the manager, so it is shared by every show listener this
               // instance builds, and this class never sets it back to false. After one error,
               // later show errors on this manager only log.
               if (!isErrorEd){
                   adDirector.continueShowAd();
                   isErrorEd = true;
               }
           }
       };
   }

    /**
     * Static, so it can be called without a manager instance. It configures the SDK with the
     * current top activity and the app id and turns debug mode off.
     */
    public static void initAdv() {
        OnewaySdk.configure(ActivityUtils.getTopActivity(), ADConstants.ONE_WAY_APPID);
        OnewaySdk.setDebugMode(false);
    }

    @Override
    public void init() {
        initAdv();
    }

    @Override
    public boolean shouldIgnoreErrorCode(int i) {
        return false;
    }

    @Override
    public void loadSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdSDKListener adSDKListener) {
        if (adSDKListener != null) {
            adSDKListener.onErr(-1100005, "");
        }
    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, final AdShowListener adShowListener) {
        // The splash is built from the plan's tag id and shown straight into the director's
        // container, with 5000L as the last argument. There is no separate load step.
        OWSplashAd owSplashAd = new OWSplashAd(planBean.getTagid());
        owSplashAd.show(ActivityUtils.getTopActivity(), adDirector.lequAdContainer, new OWSplashAdListener() {
            @Override
            public void onAdShow() {
                AdvLogManager.sendAdvLog(planBean , "kp", "show", 10101010);
                LogUtils.d(TAG, "SplashAd onAdShow");
                if (adShowListener != null) {
                    // There is no ready callback for the splash, so loadSuccess and onADShow are
                    // both sent when it appears.
                    adShowListener.loadSuccess(null);
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdFinish() {
                LogUtils.d(TAG, "开屏 onAdFinish");
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onAdError(OnewaySdkError onewaySdkError, String s) {
                LogUtils.d(TAG, "展示开屏广告失败, " + onewaySdkError + ": " + s);
                AdvLogManager.sendAdvLog(planBean , "kp", "fail", onewaySdkError.ordinal());
                // A splash error notifies only the director, not adShowListener.
                adDirector.continueShowAd();
            }

            @Override
            public void onAdClick() {
                LogUtils.d(TAG, "开屏 onAdClick");
                AdvLogManager.sendAdvLog(planBean , "kp", "click", 10101010);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }
        }, 5000L);
    }

    @Override
    public void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdSDKListener adSDKListener) {
        if (adSDKListener != null) {
            adSDKListener.onErr(-1100005, "");
        }
    }

    @Override
    public void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdCache adCache, AdShowListener adShowListener) {
        // No banner is ever cached for this platform, so the director moves on at once.
        adDirector.continueShowAd();
    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        // Reports the failure to the caller without calling continueShowAd.
        if (adShowListener != null) {
            adShowListener.showOnError();
        }
    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdShowListener adShowListener) {
        if (adShowListener != null) {
            adShowListener.showOnError();
        }
    }

    @Override
    public void loadVideo(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, final AdDirector adDirector, final AdSDKListener adSDKListener) {
        final OWRewardedAd[] loadedAd = new OWRewardedAd[1];
        OWRewardedAdListener owRewardedAdListener = new OWRewardedAdListener() {

            @Override
            public void onAdReady() {
                LogUtils.d(TAG, " onAdReady");
                if (adSDKListener != null) {
                    // This passes the instance this call created, not the shared field's current
                    // value.
                    adSDKListener.loadSuccess(loadedAd[0]);
                }
            }

            @Override
            public void onAdShow(String tagID) {

            }

            @Override
            public void onAdFinish(String tagID, OnewayAdCloseType onewayAdCloseType, String s) {

            }

            @Override
            public void onAdClose(String tagID, OnewayAdCloseType onewayAdCloseType) {

            }

            @Override
            public void onAdClick(String tagID) {

            }

            @Override
            public void onSdkError(OnewaySdkError onewaySdkError, String s) {
                if (adSDKListener != null) {
                    // Unlike the show listener, this reports every error, with no isErrorEd guard.
                    adSDKListener.onErr(-1100005, "");
                }
            }
        };
        owRewardedAd = new OWRewardedAd(ActivityUtils.getTopActivity(), planBean.getTagid(), owRewardedAdListener);
        // The slot must be filled before loadAd, so that onAdReady passes this instance to
        // loadSuccess.
        loadedAd[0] = owRewardedAd;
        owRewardedAd.loadAd();
    }

    @Override
    public void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector adDirector, AdCache adCache, AdShowListener adShowListener) {
        // The instanceof check also rejects a null ad object, and anything else lets the director
        // try the next platform.
        if (adCache != null && adCache.getAdObject() instanceof OWRewardedAd) {
            OWRewardedAd rewardedAd = (OWRewardedAd)adCache.getAdObject();
            // A new show listener replaces the loading listener, so show, click, close and error
            // events reach adShowListener and are logged with this plan.
            rewardedAd.setListener(getVideoShowAdListener(new OWRewardedAd[]{rewardedAd}, planBean, adDirector,  adShowListener));
            // Shown immediately. Unlike showVideo, there is no isReady check here.
            rewardedAd.show(ActivityUtils.getTopActivity());
        }else{
             adDirector.continueShowAd();
        }

    }

    @Override
    public void showVideo(final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, final AdDirector adDirector, final AdShowListener adShowListener) {

        // Load-and-show route. The listener's onAdReady shows the ad once it loads.
        final OWRewardedAd[] shownAd = new OWRewardedAd[1];
        OWRewardedAdListener owRewardedAdListener =  getVideoShowAdListener(shownAd, planBean, adDirector,  adShowListener);

        owRewardedAd = new OWRewardedAd(ActivityUtils.getTopActivity(), planBean.getTagid(), owRewardedAdListener);
        // Filled before loadAd so that onAdReady finds this ad rather than null. If it found null,
        // it would skip to the next platform.
        shownAd[0] = owRewardedAd;
        owRewardedAd.loadAd();
    }
}
