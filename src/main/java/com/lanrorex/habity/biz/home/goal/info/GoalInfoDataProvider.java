/*
 * Base class that keeps one goal's progress in a GoalInfoData object and pushes it to a single
 * consumer. The constructor fills unit and total from the GoalItem, then runs the initGoalInfoData
 * hook. start stores the consumer, runs doOnStart and sends a first change. Progress arrives
 * either as a raw int or as a GoalDetail, and both paths record the previous and new values before
 * notifying. Change and task notifications are delivered on the main thread, while key updates
 * reach the consumer on the calling thread.
 */
package com.lanrorex.habity.biz.home.goal.info;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.stepcounter.StepService;

/**
 * 目标数据类
 */
public abstract class GoalInfoDataProvider {
    public GoalInfoData goalInfoData;
    public GoalInfoDataConsumer consumer;
    public GoalItem goalItem;

    /**
     * initGoalInfoData runs inside this constructor, before subclass field initializers, so
     * overrides see those fields at their default values.
     */
    public GoalInfoDataProvider(GoalItem goalItem) {
        this.goalItem = goalItem;
        getGoalInfoData(goalItem);
        initGoalInfoData(goalInfoData);
    }

    /**
     * Creates goalInfoData only on the first call. Later calls from setGoalItem overwrite unit and
     * total on the same object, so a consumer holding it sees the new values.
     */
    private void getGoalInfoData(GoalItem goalItem) {
        if (goalInfoData == null) {
            goalInfoData = new GoalInfoData();
        }
        goalInfoData.setUnit(goalItem.getUnit());
        goalInfoData.setTotal(goalItem.getToplimit());
    }

    public abstract void initGoalInfoData(GoalInfoData goalInfoData);

    /**
     * 当前进度值
     */
    public volatile int currentValue;

    public int getCurrentValue() {
        return currentValue;
    }

    /**
     * StepService.onStepChange runs on every call. Example: currentValue 300 and value 450 set
     * last to 300 and current to 450, then notify. A second call with 450 only sets last to 450
     * and sends nothing.
     */
    public void setCurrentValue(int value) {
        StepService.onStepChange(value);
        if (value != currentValue) {
            goalInfoData.setLast(currentValue);
            goalInfoData.setCurrent(value);
            currentValue = value;
            notifyDataChange();
        } else {
            goalInfoData.setLast(currentValue);
        }
    }

    public int getCurrentRealValue() {
        return getCurrentValue();
    }

    @CallSuper
    public void setCurrentValue(@NonNull GoalDetail goalDetail) {
        if (goalDetail == null) return;
        this.goalInfoData.setGoalDetail(goalDetail);
        if (goalDetail.getOther() != null) {
            GoalDetail.GoalProgress progress = goalDetail.getOther();
            int value = progress.getCurrent();
            goalInfoData.setTotalSegments(progress.getNum());
            // Negative values are not taken as progress: with currentValue 20 and value -1, last
            // becomes 20 and current stays 20.
            if (value != currentValue && (value >= 0)) {
                goalInfoData.setLast(currentValue);
                goalInfoData.setCurrent(value);
                currentValue = value;
            } else {
                goalInfoData.setLast(currentValue);
            }
            // The subclass hook runs only when progress is present, but the notification below
            // fires either way.
            onSetGoalDetail(goalDetail);
        }
        notifyDataChange();
    }


    /**
     * 设置GoalDetail，用于扩展
     *
     * @param goalDetail 目标详情
     */
    public void onSetGoalDetail(GoalDetail goalDetail) {
    }

    public void setGoalItem(GoalItem goalItem) {
        getGoalInfoData(goalItem);
        initGoalInfoData(goalInfoData);
    }

    /**
     * 停止运行
     */
    public abstract void stop();

    /**
     * 开始运行时的处理
     */
    public abstract void doOnStart();

    /**
     * 开始运行
     */
    public final void start(GoalInfoDataConsumer goalTaskConsumer) {
        // Until this runs, consumer is null and every notification is dropped. The final notify
        // hands the consumer the current data right away.
        consumer = goalTaskConsumer;
        doOnStart();
        notifyDataChange();
    }

    /**
     * 通知数据发生了改变
     */
    public void notifyDataChange() {
        if (ThreadUtils.isMainThread()) {
            doNotify();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doNotify();
                }
            });
        }
    }

    private void doNotify() {
        if (consumer != null) {
            consumer.onChange(goalInfoData);
        }
    }

    /**
     * 通知目标任务发生了更新
     */
    public void notifyGoalTaskChange() {
        if (ThreadUtils.isMainThread()) {
            doNotifyGoalTaskChange();
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doNotifyGoalTaskChange();
                }
            });
        }
    }

    private void doNotifyGoalTaskChange() {
        if (consumer != null) {
            consumer.onGoalTaskUpdate(goalInfoData);
        }
    }


    /**
     * 通知关键数据发生了更新
     */
    public void notifyKeyUpdate() {
        if (consumer != null) {
            consumer.onKeyUpdate(goalInfoData);
        }
    }


}
