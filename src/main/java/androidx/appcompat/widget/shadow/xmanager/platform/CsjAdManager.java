package androidx.appcompat.widget.shadow.xmanager.platform;

import android.view.View;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.view.InterstitialAdView;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.appcompat.widget.shadow.xmanager.TTAdManagerHolder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lanrorex.basebiz.AppManager;

import java.util.List;

/**
 * 穿山甲（头条）: splash, rewarded video, express banner and interstitial (InterstitialAdView). Also the platform of the
 * local fallback plans (ADPosDefine.initLocalAdConfig).
 */
public class CsjAdManager extends AbsAdPlatformManager {
    public static final String TAG = "ADDirector csj";

    /**
     * 开屏广告加载超时时间
     */
    public static final int SPLASH_TIMEOUT = 3000;

    @Override
    public void init() {
        TTAdManagerHolder.init(AppManager.getApp());
    }

    @Override
    public boolean shouldIgnoreErrorCode(int errorCode) {
        return false;
    }

    private TTAdNative createAdNative() {
        return TTAdManagerHolder.get().createAdNative(ActivityUtils.getTopActivity());
    }

    private AdSlot.Builder slotBuilder(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean) {
        return new AdSlot.Builder()
                .setCodeId(planBean.getTagid())
                .setSupportDeepLink(true)
                .setAdCount(1);
    }

    // ---------------- 开屏 ----------------

    @Override
    public void loadSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        createAdNative().loadSplashAd(slotBuilder(planBean).build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(code, message);
                }
            }

            @Override
            public void onTimeout() {
                if (adSDKListener != null) {
                    adSDKListener.onErr(-1100012, "timeout");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (adSDKListener != null) {
                    adSDKListener.loadSuccess(ad);
                }
            }
        }, SPLASH_TIMEOUT);
    }

    @Override
    public void showCachedSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof TTSplashAd) {
            showSplashAd((TTSplashAd) adCache.getAdObject(), planBean, director, adShowListener);
        } else {
            showSplash(planBean, director, adShowListener);
        }
    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        createAdNative().loadSplashAd(slotBuilder(planBean).build(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.dTag(TAG, "splash error " + code + ": " + message);
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_FAIL, code);
                director.continueShowAd();
            }

            @Override
            public void onTimeout() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_TIMEOUT, -1100012);
                director.continueShowAd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                showSplashAd(ad, planBean, director, adShowListener);
            }
        }, SPLASH_TIMEOUT);
    }

    private void showSplashAd(TTSplashAd ad, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        LequAdContainer container = director.getLequAdContainer();
        if (container == null) {
            director.onLoadADError();
            return;
        }
        if (adShowListener != null) {
            adShowListener.loadSuccess(ad);
        }
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_KP, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdSkip() {
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (adShowListener != null) {
                    adShowListener.onADEnd();
                    adShowListener.onADClose();
                }
            }
        });
        container.removeAllViews();
        container.addView(ad.getSplashView());
    }

    // ---------------- 激励视频 ----------------

    @Override
    public void loadVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        createAdNative().loadRewardVideoAd(slotBuilder(planBean).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                if (adSDKListener != null) {
                    adSDKListener.loadSuccess(ad);
                }
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    @Override
    public void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof TTRewardVideoAd) {
            playVideo((TTRewardVideoAd) adCache.getAdObject(), planBean, adShowListener);
        } else {
            director.continueShowAd();
        }
    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        createAdNative().loadRewardVideoAd(slotBuilder(planBean).build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.dTag(TAG, "video error " + code + ": " + message);
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_FAIL, code);
                director.continueShowAd();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                playVideo(ad, planBean, adShowListener);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
    }

    private void playVideo(TTRewardVideoAd ad, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdShowListener adShowListener) {
        if (adShowListener != null) {
            adShowListener.loadSuccess(ad);
        }
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

            @Override
            public void onAdClose() {
                AdvLogManager.sendAdvVideoCallBack();
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if (adShowListener != null) {
                    adShowListener.onADEnd();
                }
            }

            @Override
            public void onVideoError() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_JLSP, AdvLogManager.LOG_ADV_EVENT_ERROR, -1);
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                LogUtils.dTag(TAG, "onRewardVerify " + rewardVerify);
            }

            @Override
            public void onSkippedVideo() {
            }
        });
        ad.showRewardVideoAd(ActivityUtils.getTopActivity());
    }

    // ---------------- banner ----------------

    private AdSlot bannerSlot(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director) {
        AdvSizePort port = director.advSizePort != null ? director.advSizePort : new AdvSizePort(16, 9, 30);
        return slotBuilder(planBean)
                .setExpressViewAcceptedSize(port.getViewWidthDp(), port.getViewHeightDp())
                .build();
    }

    @Override
    public void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        createAdNative().loadBannerExpressAd(bannerSlot(planBean, director), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (adSDKListener == null) {
                    return;
                }
                if (ads == null || ads.isEmpty()) {
                    adSDKListener.onErr(-1100009, "");
                } else {
                    adSDKListener.loadSuccess(ads.get(0));
                }
            }
        });
    }

    @Override
    public void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof TTNativeExpressAd) {
            renderBanner((TTNativeExpressAd) adCache.getAdObject(), planBean, director, adShowListener);
        } else {
            director.continueShowAd();
        }
    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        createAdNative().loadBannerExpressAd(bannerSlot(planBean, director), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.dTag(TAG, "banner error " + code + ": " + message);
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_FAIL, code);
                director.continueShowAd();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    director.continueShowAd();
                    return;
                }
                renderBanner(ads.get(0), planBean, director, adShowListener);
            }
        });
    }

    /**
     * The express view is placed once it is rendered; the page gets an entity carrying the ad
     * (csjBean) so it can destroy it when it closes.
     */
    private void renderBanner(TTNativeExpressAd ad, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
            }

            @Override
            public void onAdShow(View view, int type) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void onAdDismiss() {
                LequAdContainer container = director.getLequAdContainer();
                if (container != null) {
                    container.resetLock();
                    container.removeAllViews();
                }
                if (adShowListener != null) {
                    adShowListener.onADClean();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_ERROR, code);
                ad.destroy();
                director.continueShowAd();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                LequAdContainer container = director.getLequAdContainer();
                if (container != null) {
                    container.removeAllViews();
                    container.addView(view);
                }
                BannerEntity bannerEntity = new BannerEntity();
                bannerEntity.setType(AdvManager.ADV_PLAT_TYPE_CSJ);
                bannerEntity.setCsjBean(ad);
                if (adShowListener != null) {
                    adShowListener.getBannerEntity(bannerEntity);
                }
            }
        });
        ad.render();
    }

    // ---------------- 插屏 ----------------

    /**
     * Shown through InterstitialAdView, which renders the express ad and shows it once rendered.
     */
    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        InterstitialAdView.Companion.setShowAdCallback(new AdShowCallback() {
            @Override
            public void showSuccess() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_CP, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
            }

            @Override
            public void showOnError() {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_CP, AdvLogManager.LOG_ADV_EVENT_FAIL, -1);
                director.continueShowAd();
            }
        });
        AdvSizePort port = new AdvSizePort(2, 3, 60);
        InterstitialAdView.Companion.showExpressAd(createAdNative(), planBean, port.getViewWidthDp(), port.getViewHeightDp());
    }
}
