/*
 * Progress the factory creates for goal type 4; its data-init, prepare and detach hooks are empty,
 * leaving all updates to GoalProgress.
 */
package app.goal.progress;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

public class StatusGoalProgress extends GoalProgress {
    public StatusGoalProgress(GoalItem goalItem) {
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
