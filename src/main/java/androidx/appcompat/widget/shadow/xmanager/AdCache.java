package androidx.appcompat.widget.shadow.xmanager;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;

/**
 * An ad loaded ahead of its show: the SDK's ad object, the plan it came from and the config the
 * director was using. It is good for AdvManager.CACHE_TIME.
 */
public class AdCache {

    public final Object adObject;
    public final AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean;
    public final long cacheTime = System.currentTimeMillis();
    public CommonAdConfig commonAdConfig;

    public AdCache(Object adObject, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean) {
        this.adObject = adObject;
        this.planBean = planBean;
    }

    public Object getAdObject() {
        return adObject;
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean getPlanBean() {
        return planBean;
    }

    public CommonAdConfig getCommonAdConfig() {
        return commonAdConfig;
    }

    public void setCommonAdConfig(CommonAdConfig commonAdConfig) {
        this.commonAdConfig = commonAdConfig;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - cacheTime > AdvManager.CACHE_TIME;
    }
}
