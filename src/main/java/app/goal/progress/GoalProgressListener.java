/*
 * Receives the shared GoalInfoData whenever a progress reports a change, increase or decrease.
 */
package app.goal.progress;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;

public interface GoalProgressListener {

    void onChanged(GoalInfoData data);

    void onIncrease(GoalInfoData data);

    void onDecrease(GoalInfoData data);
}
