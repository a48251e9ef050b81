/*
 * Fallback provider for goal types the factory does not map to a dedicated class; it adds nothing
 * to the base data and starts no work.
 */
package cn.torsavex.habity.biz.home.goal.info;

import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;

public class DefaultGoalInfoProvider extends GoalInfoDataProvider{
    public DefaultGoalInfoProvider(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    protected void initGoalInfoData(GoalInfoData goalInfoData) {

    }

    @Override
    protected void doOnStart() {

    }

    @Override
    public void stop() {

    }
}
