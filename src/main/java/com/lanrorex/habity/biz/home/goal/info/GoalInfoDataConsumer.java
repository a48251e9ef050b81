/*
 * Callbacks a provider uses to push its shared GoalInfoData: general changes, goal task updates
 * and key updates.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;

/**
 * 目标数据消费回调
 */
public interface GoalInfoDataConsumer {
    void onChange(GoalInfoData data);

    void onGoalTaskUpdate(GoalInfoData data);

    void onKeyUpdate(GoalInfoData data);
}
