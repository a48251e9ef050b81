/*
 * Provider for the water goal. Its hooks are empty, so progress comes only from values and goal
 * details passed to the base class setters.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

/**
 * 喝水数据
 */
public class DrinkDataProvider extends GoalInfoDataProvider {
    public DrinkDataProvider(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    public void doOnStart() {

    }

    @Override
    public void initGoalInfoData(GoalInfoData goalInfoData) {

    }

    @Override
    public void stop() {

    }
}
