/*
 * Adapts the SDK imported from com.bianxianmao to AbsAdPlatformManager, and serves only button
 * ads. init sets up the SDK's shared config and starts its manager. showButton loads a
 * BDAdvanceButtonAd into the director's main container and forwards its events to the
 * AdShowListener, logging show, click and failure. Each load method reports error -1100005, which
 * makes AdDirector.loadAd try the next plan. Each other show method hands back to the director
 * through continueShowAd.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADConstants;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;

import com.bianxianmao.sdk.BDAdvanceButtonAd;
import com.bianxianmao.sdk.BDAdvanceButtonListener;
import com.bianxianmao.sdk.manager.BDAdvanceConfig;
import com.bianxianmao.sdk.manager.BDManager;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.AppManager;

public class BxmAdManager extends AbsAdPlatformManager {
    @Override
    public void init() {
        LogUtils.d("adinit", "bxm start");
        // The shared config is filled in before BDManager.init runs, with the debug flag taken
        // from AppManager.
        BDAdvanceConfig.getInstance()
                .setAppName(AppUtils.getAppName())//应用名
                .setDebug(AppManager.isDebug())//是否开启debug模式
                .enableAudit(false);
        BDManager.getStance().init(AppManager.getApp(), ADConstants.BXM_APPID);
        LogUtils.d("adinit", "bxm end");
    }

    @Override
    public void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        // With a null listener the failure is dropped silently. Otherwise the error goes back with
        // an empty message, and the director's onErr retries with the next plan.
        if (adSDKListener != null) {
            adSDKListener.onErr(-1100005, "");
        }
    }

    @Override
    public void loadSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        if (adSDKListener != null) {
            adSDKListener.onErr(-1100005, "");
        }
    }

    @Override
    public void loadVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        if (adSDKListener != null) {
            adSDKListener.onErr(-1100005, "");
        }
    }

    @Override
    public boolean shouldIgnoreErrorCode(int errorCode) {
        // No error code is treated as ignorable for this platform.
        return false;
    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        // continueShowAd reruns director.showAd, which uses any cached entry left for the position
        // or else the next configured plan.
        director.continueShowAd();//不需要展示
    }

    @Override
    public void showButton(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        // Binds to the top activity and director.lequAdContainer only; the Gdt container is not
        // used.
        BDAdvanceButtonAd buttonAd = new BDAdvanceButtonAd(ActivityUtils.getTopActivity(), director.lequAdContainer, planBean.getTagid());
        buttonAd.setBdAdvanceButtonListener(new BDAdvanceButtonListener() {
            //广告失败
            @Override
            public void onAdFailed() {
                LogUtils.d("showButton", "onAdFailed");
                // The director moves on first, and then the "fail" log with code -1 is sent.
                director.continueShowAd();
                AdvLogManager.sendAdvLog(planBean, "button", "fail", -1);
            }

            //广告曝光
            @Override
            public void onAdShow() {
                LogUtils.d("showButton", "onAdShow");
                if (adShowListener != null) {
                    adShowListener.onADShow();
                }
                AdvLogManager.sendAdvLog(planBean, "button", "show", 10101010);
            }

            //广告点击
            @Override
            public void onAdClicked() {
                if (adShowListener != null) {
                    adShowListener.onADClick();
                }
                AdvLogManager.sendAdvLog(planBean, "button", "click", 10101010);
            }

            //广告关闭
            @Override
            public void onActivityClosed() {
                // Close is only forwarded to the listener; unlike show and click, no log is sent.
                if (adShowListener != null) {
                    adShowListener.onADClose();
                }
            }
        });
        buttonAd.loadAd();
    }

    @Override
    public void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        director.continueShowAd();//不需要展示
    }

    @Override
    public void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        director.continueShowAd();//不需要展示
    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();//不需要展示
    }

    @Override
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();//不需要展示
    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();//不需要展示
    }
}
