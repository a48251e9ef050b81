/*
 * Runs a per-second countdown for a goal's current task and publishes the remaining seconds
 * through goalInfoData. The base setCurrentValue(GoalDetail) calls onSetGoalDetail, which starts a
 * new countdown when the task has a positive cutdown and no countdown is already running for it.
 * Each tick sets the countdown and notifies the consumer. Completion sends a key update and clears
 * the state, and stop cancels the subscription.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 定时器目标类
 */
public class TimerDataProvider extends GoalInfoDataProvider {
    public Observable<Long> timer;
    public Disposable disposable;
    public GoalTask timingTask;
    public int totalSeconds;//倒计时总秒数

    public TimerDataProvider(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    public void doOnStart() {

    }

    @Override
    public void initGoalInfoData(GoalInfoData goalInfoData) {

    }


    /**
     * Nulling timer makes the same-task check in onSetGoalDetail fail, so the next positive
     * countdown starts fresh.
     */
    private void removeTaskExisted() {
        //先取消之前的任务
        LogUtils.dTag("task", "task removeTaskExisted ");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        timer = null;
    }

    private void reset() {
        totalSeconds = 0;
        removeTaskExisted();
        goalInfoData.setGoalDetail(null);
    }


    @Override
    public void onSetGoalDetail(GoalDetail goalDetail) {
        GoalTask goalTask = goalDetail.getCurrentTask();
        if (goalTask == null) return;
        // If the same task is still counting, restarting would reset its remaining time, so the
        // method returns. After stop or completion, timer is null and the task restarts.
        if (timer != null && totalSeconds > 0 && timingTask != null && timingTask.getId() == goalTask.getId()) {
            return;
        }

        int countDownSec = goalDetail.getCutdown();
        // A countdown of zero or less leaves any running timer untouched.
        if (countDownSec > 0) {
            removeTaskExisted();
            this.timingTask = goalTask;
            totalSeconds = countDownSec;
            goalInfoData.setCountDown(totalSeconds);
            // Emits 0 through totalSeconds, the first value at once and then one per second. With
            // 3, the countdown reads 3, 2, 1, 0 over three seconds.
            timer = Observable.intervalRange(0, totalSeconds + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            timer.subscribe(new io.reactivex.rxjava3.core.Observer<Long>() {
                @Override
                public void onSubscribe(@io.reactivex.rxjava3.annotations.NonNull Disposable d) {
                    // Kept so that removeTaskExisted and stop can cancel this run.
                    disposable = d;
                }

                @Override
                public void onNext(@io.reactivex.rxjava3.annotations.NonNull Long aLong) {
                    LogUtils.dTag("Timetask", "task onNext " + aLong);
                    goalInfoData.setCountDown((int) (totalSeconds - aLong));
                    notifyDataChange();
                }

                @Override
                public void onError(@io.reactivex.rxjava3.annotations.NonNull Throwable e) {
                    LogUtils.eTag("task", e);
                }

                @Override
                public void onComplete() {
                    LogUtils.dTag("task", " provider onComplete");
                    notifyKeyUpdate();
                    reset();
                }
            });

        }
    }

    @Override
    public void stop() {
        removeTaskExisted();
    }
}
