/*
 * Process-wide singleton that hands out one provider per goal item. It creates the provider by
 * goal type on the first request and caches it, so later callers, such as the task model pushing
 * progress, reach the same instance the screen started.
 */
package cn.torsavex.habity.biz.home.goal.info;

import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

import java.util.WeakHashMap;

public class GoalInfoDataProviderFactory {
    private static GoalInfoDataProviderFactory sInstance = new GoalInfoDataProviderFactory();
    /**
     * Weak keys let an entry be dropped once its goal item is no longer referenced elsewhere; the
     * map is created lazily on the first getProvider call.
     */
    private WeakHashMap<GoalItem, GoalInfoDataProvider> providerWeakHashMap;

    private GoalInfoDataProviderFactory() {
    }

    public static GoalInfoDataProviderFactory get() {
        return sInstance;
    }

    public GoalInfoDataProvider getProvider(GoalItem goalItem) {
        if (providerWeakHashMap == null) {
            providerWeakHashMap = new WeakHashMap<>();
        }
        GoalInfoDataProvider provider = providerWeakHashMap.get(goalItem);
        if (provider == null) {
            provider = createProvider(goalItem);
            providerWeakHashMap.put(goalItem, provider);
        }
        return provider;
    }

    private GoalInfoDataProvider createProvider(GoalItem goalItem) {
        GoalInfoDataProvider provider;
        // Types 1, 2 and 4 get dedicated providers; any other value, for example 3, falls to the
        // default one.
        switch (goalItem.getType()) {
            case 1:
                provider = new WalkDataProvider(goalItem);
                break;
            case 2:
                provider = new DrinkDataProvider(goalItem);
                break;
            case 4:
                provider = new SleepInfoProvider(goalItem);
                break;
            default:
                provider = new DefaultGoalInfoProvider(goalItem);
                break;
        }
        return provider;
    }

}
