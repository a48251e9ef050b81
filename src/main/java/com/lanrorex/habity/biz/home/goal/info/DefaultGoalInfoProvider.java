/*
 * Fallback provider for goal types without their own handling. Its hooks are empty, so its data
 * holds only unit, total and progress passed into the base class.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

/**
 * 默认的数据类
 */
public class DefaultGoalInfoProvider extends GoalInfoDataProvider {
    public DefaultGoalInfoProvider(GoalItem goalItem) {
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
