/*
 * Receives GoalListHeader's bonus button actions, each with the GoalDetail current at that update.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;

public interface TaskHandler {

    void onGetBonus(GoalDetail goalDetail);

    void onStartTask(GoalDetail goalDetail);

    /**
     * 点击了补签
     */
    void onAmendAttendance(GoalDetail goalDetail);
}
