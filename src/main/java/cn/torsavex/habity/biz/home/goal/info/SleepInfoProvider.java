/*
 * Provider that the factory creates for goal type 4; its count comes only from setCurrentValue,
 * and it starts no background work.
 */
package cn.torsavex.habity.biz.home.goal.info;

import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

public class SleepInfoProvider extends GoalInfoDataProvider {
    public SleepInfoProvider(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    protected void initGoalInfoData(GoalInfoData goalInfoData) {
        // 2 matches the highest score the task model gives type 4: one point for each finished
        // task in the first two slots.
        goalInfoData.setTotal(2);
    }

    @Override
    protected void doOnStart() {

    }

    @Override
    public void stop() {

    }
}
