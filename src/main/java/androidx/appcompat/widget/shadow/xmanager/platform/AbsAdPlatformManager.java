package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.AdCache;

/**
 * One ad platform. AdDirector calls loadAd, showAd and showCachedAd, which hand the plan to the
 * method of the ad style. A platform that cannot serve a style reports an error on load and hands
 * the show back to the director (continueShowAd), so the next plan is tried.
 */
public abstract class AbsAdPlatformManager {

    /**
     * 初始化平台SDK，AdPlatformManagerFactory 创建时调用一次
     */
    public abstract void init();

    /**
     * Error codes that are not worth a "fail" log.
     */
    public abstract boolean shouldIgnoreErrorCode(int errorCode);

    public boolean isValidErrorCode(int errorCode) {
        return !shouldIgnoreErrorCode(errorCode);
    }

    public void loadAd(ADStyle adStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        switch (adStyle) {
            case SPLASH:
                loadSplash(planBean, director, adSDKListener);
                break;
            case BANNER:
                loadBanner(planBean, director, adSDKListener);
                break;
            case VIDEO:
                loadVideo(planBean, director, adSDKListener);
                break;
            default:
                // Interstitial and button ads are only loaded when shown.
                if (adSDKListener != null) {
                    adSDKListener.onErr(-1100005, "");
                }
                break;
        }
    }

    public void showAd(ADStyle adStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        switch (adStyle) {
            case SPLASH:
                showSplash(planBean, director, adShowListener);
                break;
            case BANNER:
                showBanner(planBean, director, adShowListener);
                break;
            case VIDEO:
                showVideo(planBean, director, adShowListener);
                break;
            case INTERSTITIAL:
                showInterstitial(planBean, director, adShowListener);
                break;
            case BUTTON:
                showButton(planBean, director, adShowListener);
                break;
        }
    }

    public void showCachedAd(ADStyle adStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        switch (adStyle) {
            case SPLASH:
                showCachedSplash(planBean, director, adCache, adShowListener);
                break;
            case BANNER:
                showCachedBanner(planBean, director, adCache, adShowListener);
                break;
            case VIDEO:
                showCachedVideo(planBean, director, adCache, adShowListener);
                break;
            default:
                showAd(adStyle, planBean, director, adShowListener);
                break;
        }
    }

    public abstract void loadSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener);

    public abstract void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener);

    public abstract void loadVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener);

    public abstract void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener);

    public abstract void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener);

    public abstract void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener);

    public abstract void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener);

    public abstract void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener);

    public abstract void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener);

    /**
     * A cached splash is shown like a new one unless the platform keeps its loaded splash.
     */
    public void showCachedSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        showSplash(planBean, director, adShowListener);
    }

    /**
     * 按钮广告，只有部分平台提供
     */
    public void showButton(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();
    }
}
