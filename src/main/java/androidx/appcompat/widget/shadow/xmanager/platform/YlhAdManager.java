package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback;
import androidx.appcompat.widget.shadow.interfaces.YlhShowNativeAdCallback;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.ylhad.YlhNativeAdView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.view.YlhRewardVideoAdView;
import com.lanrorex.habity.view.YlhSplashAdView;
import com.qq.e.ads.nativ.NativeUnifiedADData;

/**
 * 优量汇（广点通）: splash through YlhSplashAdView, rewarded video through YlhRewardVideoAdView and
 * banners through YlhNativeAdView. The SDK itself is started in BaseApplication. Interstitials are
 * not served here.
 */
public class YlhAdManager extends AbsAdPlatformManager {
    public static final String TAG = "ADDirector ylh";

    @Override
    public void init() {
        LogUtils.dTag(TAG, "init");
    }

    @Override
    public boolean shouldIgnoreErrorCode(int errorCode) {
        return false;
    }

    @Override
    public void loadSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        YlhSplashAdView splashAdView = new YlhSplashAdView();
        splashAdView.setYlhSplashAdCallback(new AdSDKListener<YlhSplashAdView>() {
            @Override
            public void loadSuccess(YlhSplashAdView view) {
                if (adSDKListener != null) {
                    adSDKListener.loadSuccess(view);
                }
            }

            @Override
            public void onErr(int errorCode, String msg) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(errorCode, msg);
                }
            }
        });
        splashAdView.loadYlhSplash(ActivityUtils.getTopActivity(), null, planBean.getTagid());
    }

    @Override
    public void showCachedSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof YlhSplashAdView) {
            YlhSplashAdView splashAdView = (YlhSplashAdView) adCache.getAdObject();
            splashAdView.setYlhSplashAdCallback(getSplashShowCallback(planBean, director, adShowListener, false));
            if (adShowListener != null) {
                adShowListener.loadSuccess(splashAdView);
            }
            splashAdView.showYlhSplash(director.getLequAdContainer());
        } else {
            showSplash(planBean, director, adShowListener);
        }
    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        YlhSplashAdView splashAdView = new YlhSplashAdView();
        splashAdView.setYlhSplashAdCallback(getSplashShowCallback(planBean, director, adShowListener, true));
        splashAdView.loadYlhSplash(ActivityUtils.getTopActivity(), null, planBean.getTagid());
    }

    /**
     * @param showOnLoad true when the splash is fetched now and shown as soon as it arrives
     */
    private AdSDKListener<YlhSplashAdView> getSplashShowCallback(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener, boolean showOnLoad) {
        return new AdSDKListener<YlhSplashAdView>() {
            @Override
            public void loadSuccess(YlhSplashAdView view) {
                if (showOnLoad) {
                    if (adShowListener != null) {
                        adShowListener.loadSuccess(view);
                    }
                    view.showYlhSplash(director.getLequAdContainer());
                }
            }

            @Override
            public void onADShow() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void showMillisUntilFinished(long millisUntilFinished) {
                if (adShowListener != null) {
                    adShowListener.showMillisUntilFinished(millisUntilFinished);
                }
            }

            @Override
            public void onADClick() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

            @Override
            public void onADClose() {
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onErr(int errorCode, String msg) {
                LogUtils.dTag(TAG, "splash error " + errorCode + ": " + msg);
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_FAIL, errorCode);
                director.continueShowAd();
            }
        };
    }

    @Override
    public void loadVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        YlhRewardVideoAdView rewardVideoAdView = new YlhRewardVideoAdView();
        rewardVideoAdView.setRewardVideoAdCallback(new AdSDKListener<YlhRewardVideoAdView>() {
            @Override
            public void loadSuccess(YlhRewardVideoAdView view) {
                if (adSDKListener != null) {
                    adSDKListener.loadSuccess(view);
                }
            }

            @Override
            public void onErr(int errorCode, String msg) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(errorCode, msg);
                }
            }
        });
        rewardVideoAdView.loadRewordVideo(ActivityUtils.getTopActivity(), planBean.getTagid(), false);
    }

    @Override
    public void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof YlhRewardVideoAdView) {
            YlhRewardVideoAdView rewardVideoAdView = (YlhRewardVideoAdView) adCache.getAdObject();
            rewardVideoAdView.setRewardVideoAdCallback(getVideoShowCallback(planBean, director, adShowListener));
            if (adShowListener != null) {
                adShowListener.loadSuccess(rewardVideoAdView);
            }
            rewardVideoAdView.showRewordVideo();
        } else {
            director.continueShowAd();
        }
    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        YlhRewardVideoAdView rewardVideoAdView = new YlhRewardVideoAdView();
        rewardVideoAdView.setRewardVideoAdCallback(getVideoShowCallback(planBean, director, adShowListener));
        // autoShow: the video plays as soon as it is loaded.
        rewardVideoAdView.loadRewordVideo(ActivityUtils.getTopActivity(), planBean.getTagid(), true);
    }

    private AdSDKListener<YlhRewardVideoAdView> getVideoShowCallback(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        return new AdSDKListener<YlhRewardVideoAdView>() {
            @Override
            public void loadSuccess(YlhRewardVideoAdView view) {
                if (adShowListener != null) {
                    adShowListener.loadSuccess(view);
                }
            }

            @Override
            public void onADShow() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onADClick() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

            @Override
            public void onADEnd() {
                if (adShowListener != null) {
                    adShowListener.onADEnd();
                }
            }

            @Override
            public void onADClose() {
                AdvLogManager.sendAdvVideoCallBack();
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onErr(int errorCode, String msg) {
                LogUtils.dTag(TAG, "video error " + errorCode + ": " + msg);
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_FAIL, errorCode);
                director.continueShowAd();
            }
        };
    }

    @Override
    public void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        YlhNativeAdView.Companion.setYlhLoadNativeAdCallback(new BannerEntityCallback() {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                if (adSDKListener == null) {
                    return;
                }
                if (bannerEntity != null) {
                    adSDKListener.loadSuccess(bannerEntity);
                } else {
                    adSDKListener.onErr(-1100009, "");
                }
            }

            @Override
            public void bannerOnClick() {
            }
        });
        YlhNativeAdView.Companion.loadNativeAd(ActivityUtils.getTopActivity(), planBean.getTagid());
    }

    @Override
    public void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof BannerEntity) {
            setBannerCallbacks(planBean, director, adShowListener);
            showBannerEntity((BannerEntity) adCache.getAdObject(), director, adShowListener);
        } else {
            director.continueShowAd();
        }
    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        setBannerCallbacks(planBean, director, adShowListener);
        YlhNativeAdView.Companion.loadNativeAd(ActivityUtils.getTopActivity(), planBean.getTagid());
    }

    private void setBannerCallbacks(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        YlhNativeAdView.Companion.setYlhLoadNativeAdCallback(new BannerEntityCallback() {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                if (bannerEntity == null) {
                    AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_FAIL, -1100009);
                    director.continueShowAd();
                    return;
                }
                showBannerEntity(bannerEntity, director, adShowListener);
            }

            @Override
            public void bannerOnClick() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }
        });
        YlhNativeAdView.Companion.setYlhShowNativeAdCallback(new YlhShowNativeAdCallback() {
            @Override
            public void showSuccess() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void showOnError() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_ERROR, -1);
            }
        });
    }

    /**
     * The native ad goes into the gdt container when the page has one, else into the main one;
     * the page gets the entity to fill its own title and image.
     */
    private void showBannerEntity(BannerEntity bannerEntity, AdDirector director, AdShowListener adShowListener) {
        LequAdContainer container = director.getLequAdContainerGdt() != null ? director.getLequAdContainerGdt() : director.getLequAdContainer();
        if (container != null && bannerEntity.getGdtBean() instanceof NativeUnifiedADData) {
            container.removeAllViews();
            YlhNativeAdView.Companion.showNativeAd(container.getContext(), (NativeUnifiedADData) bannerEntity.getGdtBean(), container);
            AdDirector.interceptDownload(bannerEntity, container);
        }
        if (adShowListener != null) {
            adShowListener.getBannerEntity(bannerEntity);
        }
    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();//不提供插屏
    }
}
