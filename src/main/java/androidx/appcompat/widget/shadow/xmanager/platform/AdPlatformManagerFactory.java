package androidx.appcompat.widget.shadow.xmanager.platform;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One manager per platform, made and initialised on first use.
 */
public class AdPlatformManagerFactory {

    private static final Map<String, AbsAdPlatformManager> sManagers = new HashMap<>();

    /**
     * @return the manager of the plan's platform (adtype), or null for an unknown platform
     */
    public static synchronized AbsAdPlatformManager get(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean) {
        if (planBean == null || planBean.getAdtype() == null) {
            return null;
        }
        String adType = planBean.getAdtype();
        AbsAdPlatformManager manager = sManagers.get(adType);
        if (manager == null) {
            switch (adType) {
                case AdvManager.ADV_PLAT_TYPE_GDT:
                    manager = new YlhAdManager();
                    break;
                case AdvManager.ADV_PLAT_TYPE_CSJ:
                    manager = new CsjAdManager();
                    break;
                case AdvManager.ADV_PLAT_TYPE_BXM:
                    manager = new BxmAdManager();
                    break;
                case AdvManager.ADV_PLAT_TYPE_ONE_WAY:
                    manager = new OneWayAdManager();
                    break;
                case AdvManager.ADV_PLAT_TYPE_ZDZJ:
                    manager = new LequAdManager();
                    break;
                default:
                    return null;
            }
            manager.init();
            sManagers.put(adType, manager);
        }
        return manager;
    }
}
