package com.lanrorex.habity.biz.home.goal.info;

import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import java.util.WeakHashMap;

/**
 * 目标数据数据工厂类
 */
public class GoalInfoDataProviderFactory {
    public static GoalInfoDataProviderFactory sInstance = new GoalInfoDataProviderFactory();

    public static GoalInfoDataProviderFactory get() {
        return sInstance;
    }

    /**
     * Providers are weakly keyed by GoalItem. Lookup uses GoalItem equals and hashCode.
     */
    public WeakHashMap<GoalItem, GoalInfoDataProvider> providerWeakHashMap;

    /**
     * Returns the same provider for an equal item, creating it lazily under the lock.
     */
    public synchronized GoalInfoDataProvider getProvider(GoalItem goalItem) {
        if (providerWeakHashMap == null) {
            providerWeakHashMap = new WeakHashMap<>();
        }
        GoalInfoDataProvider dataProvider = providerWeakHashMap.get(goalItem);
        if (dataProvider == null) {
            dataProvider = createProvider(goalItem);
            providerWeakHashMap.put(goalItem, dataProvider);
        }
        return dataProvider;
    }

    private synchronized GoalInfoDataProvider createProvider(GoalItem goalItem) {
        GoalInfoDataProvider goalInfoDataProvider;
        //这里可以根据类型，创建和实例化哪一个类
        switch (goalItem.getType()) {
            // Types 3, 5 and 6 share the countdown provider. Any unlisted type gets the default
            // provider with empty hooks.
            case 1:
                goalInfoDataProvider = new WalkDataProvider(goalItem);
                break;
            case 2:
                goalInfoDataProvider = new DrinkDataProvider(goalItem);
                break;
            case 4:
                goalInfoDataProvider = new SleepInfoProvider(goalItem);
                break;
            case 3:
            case 5:
            case 6:
                goalInfoDataProvider = new TimerDataProvider(goalItem);
                break;
            default:
                goalInfoDataProvider = new DefaultGoalInfoProvider(goalItem);
                break;
        }
        return goalInfoDataProvider;
    }
}
