/*
 * Callbacks that a goal card fires from its action button, each carrying the card's GoalDetail.
 */
package app.home.goal.ui;

import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;

public interface GoalActionListener {
    void onCardAmend(GoalDetail detail);

    void onBonusClaim(GoalDetail detail);

    void onTaskStart(GoalDetail goalDetail);
}
