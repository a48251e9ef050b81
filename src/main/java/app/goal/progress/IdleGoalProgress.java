/*
 * Fallback progress the factory returns for any unrecognised goal type; its hooks do nothing, so
 * only the GoalProgress base logic applies.
 */
package app.goal.progress;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

public class IdleGoalProgress extends GoalProgress {
    public IdleGoalProgress(GoalItem goalItem) {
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
