/*
 * Progress the factory creates for goal type 2; every hook is empty, so values and events come
 * only from GoalProgress.
 */
package app.goal.progress;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

public class CountGoalProgress extends GoalProgress {
    public CountGoalProgress(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    public void onDataInit(GoalInfoData data) {
    }

    @Override
    public void prepare() {

    }

    @Override
    public void onDetach() {

    }
}
