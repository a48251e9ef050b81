/*
 * Loads and shows ads for one ad position. The caller configures it through chained setters, then
 * calls loadAd to pre-fetch into AdCacheManager, or showAd to display. Both paths pick a plan with
 * commonAdConfig.nextAd(position, adStyle), get its platform manager from
 * AdPlatformManagerFactory, and pass this director along so the manager can read containers, size
 * and listener. showAd prefers a cached entry for the position and otherwise falls back to doShow.
 * Any dead end goes to onLoadADError. Both containers are unlocked before a show and locked again
 * once the platform reports the ad as shown.
 */
package androidx.appcompat.widget.shadow.xmanager.platform;

import ad.listener.AdListenerHelper;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowWrappedListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.AdvSizePort;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdCacheManager;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.xmanager.CommonAdConfig;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.utils.ChannelUtil;

public class AdDirector {
    public static final String TAG = "ADDirector";

    public LequAdContainer lequAdContainer;
    public LequAdContainer lequAdContainerGdt;
    public AdShowListener adShowListener;
    public int viewGap;
    public AdvSizePort advSizePort;
    /**
     * Starts empty, so checkPosition throws until setPosition is called. It is also the key under
     * which AdCacheManager stores and removes entries.
     */
    public String position = "";//广告栏目
    public ADStyle adStyle;//广告样式
    public CommonAdConfig commonAdConfig;
    public View close;

    public AdDirector setViewGap(int viewGap) {
        this.viewGap = viewGap;
        return this;
    }

    public AdDirector setPort(AdvSizePort advSizePort) {
        this.advSizePort = advSizePort;
        return this;
    }

    public AdDirector setLequAdContainer(LequAdContainer lequAdContainer) {
        this.lequAdContainer = lequAdContainer;
        return this;
    }

    public AdDirector setLequAdContainerGdt(LequAdContainer lequAdContainerGdt) {
        this.lequAdContainerGdt = lequAdContainerGdt;
        return this;
    }

    public AdDirector setPosition(String position) {
        this.position = position;
        return this;
    }

    public AdDirector setClose(View close) {
        this.close = close;
        return this;
    }

    public LequAdContainer getLequAdContainer() {
        return lequAdContainer;
    }

    public LequAdContainer getLequAdContainerGdt() {
        return lequAdContainerGdt;
    }

    public CommonAdConfig getCommonAdConfig() {
        return commonAdConfig;
    }

    public AdDirector setAdShowListener(AdShowListener listener) {
        this.adShowListener = listener;
        return this;
    }

    public AdDirector setCommonAdConfig(CommonAdConfig commonAdConfig) {
        // Keeps a clone rather than the caller's instance, so a null argument throws
        // NullPointerException here.
        this.commonAdConfig = commonAdConfig.clone();
        return this;
    }

    public ADStyle getAdStyle() {
        return adStyle;
    }

    public AdDirector setAdStyle(ADStyle adStyle) {
        this.adStyle = adStyle;
        return this;
    }

    public boolean firstLoad = true;

    /**
     * Only an empty position is fatal. A missing config is just logged, and loadAd and doShow then
     * return without any callback because they skip everything when commonAdConfig is null.
     */
    public void checkPosition() {
        if (ObjectUtils.isEmpty(position)) {
            throw new RuntimeException("需要先设置广告栏目id");
        }
        if (ObjectUtils.isEmpty(commonAdConfig)) {
            LogUtils.eTag(TAG, "要先设置广告配置");
        }
    }

    private void lockViews() {
        if (lequAdContainer != null) {
            lequAdContainer.lockView();
        }
        if (lequAdContainerGdt != null) {
            lequAdContainerGdt.lockView();
        }
    }

    /**
     * Pre-fetches one ad without showing it. On success the SDK result is cached with its plan
     * through saveCacheForLoad. On error the method runs again, so each failure uses up the next
     * plan from nextAd until no plan is left or a plan has no manager.
     */
    public void loadAd() {
        checkPosition();
        if (commonAdConfig != null) {
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean = commonAdConfig.nextAd(position,adStyle);
            if (planBean != null) {
                AbsAdPlatformManager manager = AdPlatformManagerFactory.get(planBean);
                if (manager != null) {
                    LogUtils.dTag(TAG, String.format("加载栏目=%1$s,广告类型:%2$s,广告位id=%3$s,平台=%4$s", position, adStyle.toString(), planBean.getTagid(), planBean.getAdtype()));
                    manager.loadAd(adStyle, planBean, this, new AdSDKListener() {
                        // Apart from loadSuccess and onErr, callbacks go to AdListenerHelper with
                        // this anonymous listener as the argument, not the AdDirector.
                        @Override
                        public void getBannerEntity(BannerEntity bannerEntity) {
                            AdListenerHelper.notifyBannerShown(this,bannerEntity);
                        }

                        @Override
                        public void loadSuccess(Object adBaseRes) {
                            LogUtils.dTag(TAG, String.format("加载到缓存，栏目=%1$s,广告类型:%2$s,广告位id=%3$s,平台=%4$s", position, adStyle.toString(), planBean.getTagid(), planBean.getAdtype()));
                            saveCacheForLoad(planBean, adBaseRes);
                            if (adShowListener != null) {
                                adShowListener.loadSuccess(adBaseRes);
                            }
                        }

                        @Override
                        public void showMillisUntilFinished(long l) {
                            AdListenerHelper.notifyAdTimeout(this,l);
                        }

                        @Override
                        public void onADShow() {
                            AdListenerHelper.notifyAdShown(this);
                        }

                        @Override
                        public void onADEnd() {
                            AdListenerHelper.notifyAdEnded(this);
                        }

                        @Override
                        public void onADClick() {
                            AdListenerHelper.notifyAdClicked(this);
                        }

                        @Override
                        public void onADClose() {
                            AdListenerHelper.notifyAdClosed(this);
                        }

                        @Override
                        public void onADClean() {
                            AdListenerHelper.notifyAdCleaned(this);
                        }

                        @Override
                        public void onErr(int errorCode, String msg) {
                            // Only codes the manager accepts are logged as "fail"; the retry below
                            // happens either way.
                            if (manager.isValidErrorCode(errorCode)) {
                                AdvLogManager.sendAdvLog(planBean, adStyle, "fail", errorCode);
                            }
                            loadAd();
                        }
                    });
                    return;
                }
            }
            // Reached when nextAd gives no plan or the factory has no manager for it. An entry is
            // still saved with null data, and showAd treats an entry with a null plan as no cache.
            saveCacheForLoad(planBean, null);
            onLoadADError();
        }
    }

    /**
     * Lets a platform manager that cannot serve the requested style hand control back. It reruns
     * the whole showAd path.
     */
    public void continueShowAd() {
        LogUtils.eTag(TAG, "广告 continueShowAd");
        showAd();
    }

    /**
     * The current commonAdConfig is stored with the data so that showAd can restore the same
     * config when it uses this entry.
     */
    public void saveCacheForLoad(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, Object adBaseData) {
        AdCache cache = new AdCache(adBaseData, planBean);
        cache.setCommonAdConfig(commonAdConfig);
        AdCacheManager.get().saveCache(position, cache);
    }

    //显示广告入口，先尝试取出缓存数据
    public void showAd() {
        checkPosition();
        unLockViews();
        // getAndRemove makes each cached entry usable once. A second showAd for the same position
        // goes to doShow unless loadAd has filled the cache again.
        AdCache adCache = AdCacheManager.get().getAndRemove(position);
        if (adCache != null && adCache.getPlanBean() != null) {
            if (adCache.getCommonAdConfig() != null) {
                //如果已经有缓存过 commonAdConfig，我们就直接拿出来使用，确保数据的统一
                commonAdConfig = adCache.getCommonAdConfig();
            }
            //如果有缓存，那么我们对缓存中的数据进行加载
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean = adCache.getPlanBean();
            AbsAdPlatformManager manager = AdPlatformManagerFactory.get(planBean);
            if (manager != null) {
                LogUtils.dTag(TAG, String.format("使用缓存，栏目=%1$s,广告类型:%2$s,广告位id=%3$s,平台=%4$s", position, adStyle.toString(), planBean.getTagid(), planBean.getAdtype()));
                // The wrapper forwards events to adShowListener. On show, both containers are
                // locked after the wrapper's own handling.
                manager.showCachedAd(adStyle, planBean, this, adCache, new AdShowWrappedListener<Object>(adShowListener) {
                    @Override
                    public void onADShow() {
                        super.onADShow();
                        lockViews();
                    }
                });
            } else {
                // The cached entry is already removed, so the failure is reported instead of
                // trying the config.
                onLoadADError();
            }
        } else {
            //不存在缓存，直接取下一个广告展示
            doShow();
        }
    }

    //没有取到缓存时，按配置取下一个广告进行展示
    public void doShow() {
        // Unlike showAd, there is no checkPosition call here and no cache lookup. A null config
        // returns with no callback.
        unLockViews();
        if (commonAdConfig != null) {
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean
                    planBean = commonAdConfig.nextAd(position,adStyle);
            if (planBean != null) {
                AbsAdPlatformManager manager = AdPlatformManagerFactory.get(planBean);
                if (manager != null) {
                    LogUtils.dTag(TAG, String.format("show栏目=%1$s,广告类型:%2$s,广告位id=%3$s,平台=%4$s", position, adStyle.toString(), planBean.getTagid(), planBean.getAdtype()));
                    manager.showAd(adStyle, planBean, this, new AdShowWrappedListener<Object>(adShowListener) {
                        @Override
                        public void onADShow() {
                            super.onADShow();
                            lockViews();
                        }
                    });
                    // Splash shows send an extra "trigger" log right after handing off to the
                    // manager.
                    if (adStyle == ADStyle.SPLASH) {
                        AdvLogManager.sendAdvLog(planBean, "kp", "trigger", 10101010);
                    }
                    return;
                }
            } else {
                if (adStyle == ADStyle.SPLASH) {
                    // With no plan left, a splash also logs an error for this position before
                    // onLoadADError runs.
                    AdvLogManager.sendAdvLog("all", position, "kp", "error", -1100013);
                }
            }
            // Reached when there is no plan, or when the plan's platform has no manager.
            onLoadADError();
        }
    }

    public void onLoadADError() {
        LogUtils.eTag(TAG, "广告 onLoadADError");
        if (adShowListener != null) {
            // Both branches call showOnError; only video also shows a short toast.
            if (adStyle == ADStyle.VIDEO) {
                adShowListener.showOnError();
                ToastUtils.showShort("请稍后再试");
            } else {
                adShowListener.showOnError();
            }
        }
    }

    public void unLockViews() {
        if (lequAdContainer != null) {
            lequAdContainer.resetLock();
        }
        if (lequAdContainerGdt != null) {
            lequAdContainerGdt.resetLock();
        }
    }

    //华为渠道的应用下载类广告，点击时先拦截并弹出确认下载的对话框
    public static void interceptDownload(BannerEntity bannerEntity, FrameLayout container) {
        // Acts only for app ads inside a LequAdContainer on the Huawei channel; in every other
        // case the container is left unchanged.
        if (bannerEntity.isAppAd() && container instanceof LequAdContainer && ChannelUtil.isHuaWei()) {
            LequAdContainer lequAdContainer = (LequAdContainer) container;
            // The intercept returns true for every click. The dialog's confirm button later calls
            // resumeClick on the same container.
            lequAdContainer.setIntercept(new LequAdContainer.Intercept() {
                @Override
                public boolean interceptClick(View v) {
                    return true;
                }
            });

            Activity activity = ActivityUtils.getTopActivity();
            // With no live top activity, the method returns after the intercept is already
            // installed, so no dialog is bound to the click.
            if (!ActivityUtils.isActivityAlive(activity)) {
                return;
            }
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setMessage("是否确认下载？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            lequAdContainer.resumeClick();
                        }
                    })
                    .create();

            // The dialog is built once and shown on each click. Button colors are set after
            // show(), once the buttons exist.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.show();
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#333333"));
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#333333"));
                }
            });
        }
    }
}
