package androidx.appcompat.widget.shadow.xmanager.platform;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.model.ZdzjAdBean;
import androidx.appcompat.widget.shadow.view.LequAdContainer;
import androidx.appcompat.widget.shadow.xmanager.AdCache;
import androidx.appcompat.widget.shadow.xmanager.AdvLogManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.habity.api.AdvApi;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

/**
 * Self-run ("zdzj") banner ads fetched from AdvApiUrl.myAdvInfo. A click posts the banner's
 * BannerEntity on LiveEventBus under TYPE_BANNER; AdvConfigEventBus opens its web page.
 */
public class LequAdManager extends AbsAdPlatformManager {

    /**
     * LiveEventBus key of a clicked self-run banner
     */
    public static final String TYPE_BANNER = "lequ_ad_banner";

    public interface ZdzjAdCallback {
        void onAd(BannerEntity bannerEntity);

        void onError(int code, String msg);
    }

    @Override
    public void init() {
    }

    @Override
    public boolean shouldIgnoreErrorCode(int errorCode) {
        return false;
    }

    /**
     * Asks the server for the ad of the plan; an answer without an image counts as no ad.
     */
    public void requestAd(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, ZdzjAdCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appid", planBean.getAppid());
        params.put("tagid", planBean.getTagid());
        AdvApi.getZdzjAdDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<ZdzjAdBean>>(null, false) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        callback.onError(e.getCode(), e.getMessage());
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<ZdzjAdBean> response) {
                        ZdzjAdBean bean = response.getData();
                        if (response.isSucceed() && bean != null && bean.getImg() != null && !bean.getImg().isEmpty()) {
                            BannerEntity bannerEntity = new BannerEntity();
                            bannerEntity.setType(AdvManager.ADV_PLAT_TYPE_ZDZJ);
                            bannerEntity.setBannerTitle(bean.getTitle());
                            bannerEntity.setBannerContent(bean.getDesc());
                            bannerEntity.setBannerImageUrl(bean.getImg());
                            bannerEntity.setWebUrl(bean.getUrl());
                            callback.onAd(bannerEntity);
                        } else {
                            callback.onError(response.getCode(), response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void loadBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdSDKListener adSDKListener) {
        requestAd(planBean, new ZdzjAdCallback() {
            @Override
            public void onAd(BannerEntity bannerEntity) {
                if (adSDKListener != null) {
                    adSDKListener.loadSuccess(bannerEntity);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (adSDKListener != null) {
                    adSDKListener.onErr(code, msg);
                }
            }
        });
    }

    @Override
    public void showCachedBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        if (adCache != null && adCache.getAdObject() instanceof BannerEntity) {
            showBannerEntity((BannerEntity) adCache.getAdObject(), planBean, director, adShowListener);
        } else {
            director.continueShowAd();
        }
    }

    @Override
    public void showBanner(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        requestAd(planBean, new ZdzjAdCallback() {
            @Override
            public void onAd(BannerEntity bannerEntity) {
                showBannerEntity(bannerEntity, planBean, director, adShowListener);
            }

            @Override
            public void onError(int code, String msg) {
                AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_FAIL, code);
                director.continueShowAd();
            }
        });
    }

    private void showBannerEntity(BannerEntity bannerEntity, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        LequAdContainer container = director.getLequAdContainer();
        if (container == null || !ActivityUtils.isActivityAlive(container.getContext())) {
            director.onLoadADError();
            return;
        }
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_CLICK, AdvLogManager.ERROR_OK);
            LiveEventBus.get(TYPE_BANNER).post(bannerEntity);
            if (adShowListener != null) {
                adShowListener.onADClick();
            }
        });
        container.removeAllViews();
        container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        imageView.setAdjustViewBounds(true);
        Glide.with(imageView).load(bannerEntity.getBannerImageUrl()).into(imageView);
        if (adShowListener != null) {
            adShowListener.getBannerEntity(bannerEntity);
        }
        AdvLogManager.sendAdvLog(planBean, AdvLogManager.LOG_ADV_SATRT_TYPE_BANNER, AdvLogManager.LOG_ADV_EVENT_SHOW, AdvLogManager.ERROR_OK);
        if (adShowListener != null) {
            adShowListener.onADShow();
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
    public void showSplash(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();//只有banner
    }

    @Override
    public void showVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();
    }

    @Override
    public void showCachedVideo(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdCache adCache, AdShowListener adShowListener) {
        director.continueShowAd();
    }

    @Override
    public void showInterstitial(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean, AdDirector director, AdShowListener adShowListener) {
        director.continueShowAd();
    }
}
