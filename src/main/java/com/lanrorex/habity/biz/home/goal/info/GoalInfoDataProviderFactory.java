/*
 * Hands out one provider per GoalItem from a single shared instance. Each provider is created on
 * first request and cached in a WeakHashMap keyed by the item, and its class is chosen by the
 * item's type.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import java.util.WeakHashMap;

/**
 * 目标数据数据工厂类
 */
public class GoalInfoDataProviderFactory {
    /**
     * Created eagerly, so get never returns null.
     */
    public static GoalInfoDataProviderFactory sInstance = new GoalInfoDataProviderFactory();

    public static GoalInfoDataProviderFactory get() {
        return sInstance;
    }

    public WeakHashMap<GoalItem, GoalInfoDataProvider> providerWeakHashMap;

    /**
     * Synchronized so that concurrent first requests for the same item cannot both create a
     * provider. The map is built lazily, and lookups rely on GoalItem's equals and hashCode.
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
            // The book, squat and eye goals share the countdown provider. Any unlisted type gets the default
            // provider with empty hooks.
            case GoalItem.GOAL_WALK:
                goalInfoDataProvider = new WalkDataProvider(goalItem);
                break;
            case GoalItem.GOAL_WATER:
                goalInfoDataProvider = new DrinkDataProvider(goalItem);
                break;
            case GoalItem.GOAL_SLEEP:
                goalInfoDataProvider = new SleepInfoProvider(goalItem);
                break;
            case GoalItem.GOAL_BOOK:
            case GoalItem.GOAL_SQUAT:
            case GoalItem.GOAL_EYE:
                goalInfoDataProvider = new TimerDataProvider(goalItem);
                break;
            default:
                goalInfoDataProvider = new DefaultGoalInfoProvider(goalItem);
                break;
        }
        // The returned provider has no consumer yet, so callers must call start before they
        // receive notifications.
        return goalInfoDataProvider;
    }
}
