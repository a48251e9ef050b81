/*
 * Static entry point for every ad placement. It keeps one shared CommonAdConfig and, for each
 * request, gets a director from AdDirectorFactory by start type, hands it the style, containers,
 * listener and that config, then calls showAd or loadAd. The config is seeded from the cached
 * config response when the class loads and is replaced whenever init receives a new position list.
 * Two global flags gate requests before any director is made: hideSplashAndBanner hides the splash
 * and banner containers, and isCloudControl turns video and banner requests into listener
 * callbacks. Local fallback plans per style are kept in sLocalAdMap and pushed into the config.
 */
package androidx.appcompat.widget.shadow.xmanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.platform.AdDirectorFactory;
import androidx.appcompat.widget.shadow.xmanager.platform.OneWayAdManager;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiCacheManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.utils.LoadingUtil;

import java.util.List;
import java.util.Map;

public class AdvManager {

    /**
     * Volatile so that a config swapped in by init on one thread is seen by others; it is replaced
     * as a whole rather than edited in place.
     */
    public static volatile CommonAdConfig sAdConfig;

    static {
        // Assigned before the cache is read, so sAdConfig is never null even when no usable cache
        // exists.
        sAdConfig = new CommonAdConfig();
        //读取本地缓存的广告数据
        ApiResponse<AdvConfigBean> cache = ApiCacheManager.get().getCache(AdvApiUrl.sAdvConfig, new TypeToken<ApiResponse<AdvConfigBean>>() {
        }.getType());
        if (cache != null && cache.isSucceedWithData()) {
            LogUtils.i("使用缓存的广告配置");
            // Static fields initialise in text order and sLocalAdMap has no initialiser, so it is
            // still null here; local fallback ads reach this config only through a later
            // setupLocalAd call.
            init(cache.getData().getCacheData().getAdv_position());
        }
    }

    public static boolean isCloudControl = false;//是否已云控
    public static boolean isUploadVideoShow;//视频是否上报数据
    public static boolean isBannerIconClose;//显示大图广告的关闭按钮。

    /**
     * 1、广告缓存时间.3分钟
     */
    public static int CACHE_TIME = 3 * 60 * 1000;

    public static final String ADV_PLAT_TYPE_GDT = "gdtsdk-sdk";
    public static final String ADV_PLAT_TYPE_BXM = "bianxianmao";
    public static final String ADV_PLAT_TYPE_CSJ = "toutiaosdk-sdk";
    public static final String ADV_PLAT_TYPE_ZDZJ = "zdzj";
    public static final String ADV_PLAT_TYPE_ONE_WAY = "oneway";

    public static final String ADV_VIDEO_DEFAULT = "video_default";

    /**
     * 屏蔽开屏和banner广告
     */
    public static boolean hideSplashAndBanner = false;

    /**
     * 使用接口返回的广告位配置初始化
     */
    public static void init(List<AdvConfigBean.CacheDataBean.AdvPositionBean> originalAdConfigs) {
        // A null list keeps the current config. Otherwise a new object replaces it, so a director
        // that already holds the old config keeps using that one, and sLocalAdMap is carried into
        // the new one.
        if (originalAdConfigs != null) {
            sAdConfig = new CommonAdConfig();
            sAdConfig.init(originalAdConfigs, sLocalAdMap);
        }
    }

    public static void initAdv() {
        OneWayAdManager.initAdv();
    }

    public static MutableLiveData<AdResult> loadAd(String startType, ADStyle adStyle) {
        return loadAd(startType, adStyle, null);
    }

    public static MutableLiveData<AdResult> loadAd(String startType, ADStyle adStyle, AdvSizePort port) {
        // Shows a loading indicator on the top activity; both listener callbacks dismiss it, so a
        // director that calls neither leaves it showing.
        LoadingUtil loadingUtil = new LoadingUtil().showLoading(ActivityUtils.getTopActivity());
        MutableLiveData<AdResult> resultLiveData = new MutableLiveData<>();
        AdDirectorFactory.getAdDirector(startType)
                .setPosition(startType)
                .setAdStyle(adStyle)
                .setCommonAdConfig(sAdConfig)
                .setAdShowListener(new AdShowListener() {
                    @Override
                    public void loadSuccess(Object o) {
                        loadingUtil.dismissLoading();
                        // Code 0 means loaded and -1 means failed. postValue lets the director
                        // call back from any thread; the value reaches observers on the main
                        // thread, and only the latest posted value is kept.
                        AdResult result = new AdResult(0);
                        resultLiveData.postValue(result);
                    }

                    @Override
                    public void showOnError() {
                        loadingUtil.dismissLoading();
                        AdResult result = new AdResult(-1);
                        resultLiveData.postValue(result);
                    }
                })
                .loadAd();
        // Returned before loading finishes; callers observe it for the outcome.
        return resultLiveData;
    }

    /**
     * 开屏广告
     */
    public static void showSplashRandom(String startType, LequAdContainer splashContainer, AdShowListener adShowListener) {
        AdDirectorFactory.getAdDirector(startType)
                .setAdStyle(ADStyle.SPLASH)
                .setLequAdContainer(splashContainer)
                .setCommonAdConfig(sAdConfig)
                .setAdShowListener(adShowListener)
                .showAd();
    }

    /**
     * 插屏广告
     */
    public static void showInterstitialAdv(String type, AdShowListener adShowListener) {
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.INTERSTITIAL)
                .setAdShowListener(adShowListener)
                .setCommonAdConfig(sAdConfig)
                .showAd();
    }

    /**
     * 开屏广告，屏蔽时直接回调结束
     */
    public static void showSplashAdv(String startType, LequAdContainer splashContainer, AdShowListener adShowListener) {
        // When hidden, the container is removed and onADEnd is called at once so the caller can
        // move on; adShowListener must be non-null here, unlike in showVideo.
        if (hideSplashAndBanner) {
            splashContainer.setVisibility(View.GONE);
            adShowListener.onADEnd();
        } else {
            splashContainer.setVisibility(View.VISIBLE);
            LogUtils.dTag("splash", "showSplashAdv");
            showSplashRandom(startType, splashContainer, adShowListener);
        }
    }

    /**
     * 激励视频广告
     */
    public static void showVideoRandom(String type, AdShowListener adShowListener) {
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.VIDEO)
                .setCommonAdConfig(sAdConfig)
                .setAdShowListener(adShowListener)
                .showAd();
    }

    /**
     * 激励视频广告，云控时不展示
     */
    public static void showVideo(String startType, AdShowListener showListener) {
        // Under cloud control no director is created, and a null listener means nothing happens at
        // all.
        if (AdvManager.isCloudControl) {
            if (showListener != null) {
                showListener.showOnCloudControl();
            }
        } else {
            showVideoRandom(startType, showListener);
        }
    }

    /**
     * 信息流广告 banner
     */
    public static void showBanner(String type, LequAdContainer bannerAdvContain, View tvClose, AdShowListener adShowListener) {
        // The default scale 30 becomes AdvSizePort(16, 9, 30) through the int overload.
        showBanner(type, bannerAdvContain, null, tvClose, adShowListener, 30);
    }

    /**
     * 信息流广告 banner
     */
    public static void showBanner(String type, LequAdContainer bannerAdvContain, View tvClose, AdShowListener adShowListener, AdvSizePort port) {
        showBanner(type, bannerAdvContain, null, tvClose, adShowListener, port);
    }

    /**
     * 信息流广告 banner
     */
    public static void showBanner(String type, LequAdContainer bannerAdvContain, LequAdContainer bannerAdvContainGdt, View tvClose, AdShowListener adShowListener) {
        showBanner(type, bannerAdvContain, bannerAdvContainGdt, tvClose, adShowListener, 30);
    }

    /**
     * 信息流广告 banner
     */
    public static void showBanner(String type, LequAdContainer bannerAdvContain, LequAdContainer bannerAdvContainGdt, View tvClose, AdShowListener adShowListener, int scale) {
        // Every int-scale call gets a 16:9 port; only the scale varies.
        showBanner(type, bannerAdvContain, bannerAdvContainGdt, tvClose, adShowListener, new AdvSizePort(16, 9, scale));
    }

    /**
     * 信息流广告 banner
     *
     * @param bannerAdvContainGdt 广点通
     */
    public static void showBanner(String type, LequAdContainer bannerAdvContain, LequAdContainer bannerAdvContainGdt, View tvClose, AdShowListener adShowListener, AdvSizePort advSizePort) {
        // When hidden, the containers are removed and the listener gets no callback, so a caller
        // waiting on it hears nothing.
        if (hideSplashAndBanner) {
            bannerAdvContain.setVisibility(View.GONE);
            if (bannerAdvContainGdt != null) {
                bannerAdvContainGdt.setVisibility(View.GONE);
            }
        } else {
            // Under cloud control the listener gets showOnError and the containers keep their
            // current visibility.
            if (AdvManager.isCloudControl) {
                if (adShowListener != null) {
                    adShowListener.showOnError();
                }
            } else {
                // The containers are made visible before the director runs, so they are already
                // shown while the ad loads.
                bannerAdvContain.setVisibility(View.VISIBLE);
                if (bannerAdvContainGdt != null) {
                    bannerAdvContainGdt.setVisibility(View.VISIBLE);
                }
                AdDirectorFactory.getAdDirector(type)
                        .setAdStyle(ADStyle.BANNER)
                        .setCommonAdConfig(sAdConfig)
                        .setLequAdContainer(bannerAdvContain)
                        .setLequAdContainerGdt(bannerAdvContainGdt)
                        .setAdShowListener(adShowListener)
                        .setPort(advSizePort)
                        .setClose(tvClose)
                        .showAd();
            }
        }
    }

    public static void showAdButton(String type, LequAdContainer lequAdContainer, AdShowListener adShowListener) {
        AdDirectorFactory.getAdDirector(type)
                .setAdStyle(ADStyle.BUTTON)
                .setLequAdContainer(lequAdContainer)
                .setCommonAdConfig(sAdConfig)
                .setAdShowListener(adShowListener)
                .showAd();
    }

    /**
     * Local fallback plans by style. init passes this same map into each new config, and
     * CommonAdConfig.nextAd removes entries from it as they are served.
     */
    public static Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> sLocalAdMap;

    public static void setupLocalAd(Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> localAdMap) {
        sLocalAdMap = localAdMap;
        // Also pushes the map into the current config, since init only runs when a new position
        // list arrives.
        if (sAdConfig != null) {
            sAdConfig.initLocalAd(sLocalAdMap);
        }
    }

    public static void sendTimeOutLog(@NonNull ADStyle adStyle, String logTagId) {
        String startType = AdvLogManager.getLogStartType(adStyle);
        // Sent with platform "all", platform id "0" and a fixed error code, through the overload
        // that takes the tag id before the start type.
        AdvLogManager.sendAdvLog(AdvLogManager.LOG_ADV_PLAT_ALL, logTagId, startType, AdvLogManager.LOG_ADV_EVENT_TIMEOUT, -1100012);
    }
}
