/*
 * Provider that the factory creates for goal type 2. It only fixes the total, and its count
 * arrives through setCurrentValue from the task model.
 */
package cn.torsavex.habity.biz.home.goal.info;

import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

public class DrinkDataProvider extends GoalInfoDataProvider{
    public DrinkDataProvider(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    protected void initGoalInfoData(GoalInfoData goalInfoData) {
        // 8 equals the highest score the task model gives type 2 (2 + 3 + 3).
        goalInfoData.setTotal(8);
    }

    @Override
    protected void doOnStart() {

    }

    @Override
    public void stop() {

    }
}
