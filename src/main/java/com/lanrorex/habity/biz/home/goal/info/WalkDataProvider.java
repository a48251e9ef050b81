/*
 * Tracks a step goal by polling every 10 seconds after start and publishing the larger of two
 * counts: the device's step count for today and the server's count. The server count arrives
 * through setCurrentValue(GoalDetail) and is held in stepServer, and until one is received the
 * poll does nothing. Values go to the base setCurrentValue(int), which notifies only on change. A
 * key update is sent each time progress moves into a new 100-step bucket. stop disposes the poll.
 */
package com.lanrorex.habity.biz.home.goal.info;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.stepcounter.StepCountManager;
import com.lanrorex.stepcounter.StepSPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * 步数数据类
 */
public class WalkDataProvider extends GoalInfoDataProvider {
    public Disposable disposable;
    public int lastNotifyStep = 0;
    /**
     * -1 means no server count yet, and the poll skips all work while it stays negative.
     */
    public int stepServer = -1;
    public int stepTotal = 0;
    public static final int NOTIFY_STEP_DIFF = 100;
    /**
     * Each subscribe starts its own timer, with the first tick after 10 seconds, delivered on the
     * main thread.
     */
    public Observable<Long> dataReader = Observable.interval(10, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    public Random random = new Random();
    public Calendar calendar = null;

    public WalkDataProvider(GoalItem goalItem) {
        super(goalItem);
    }

    private int processFakeStep(int friendPlayerStep) {
        if (calendar == null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour <= 4) {//0~4,不增长
            return random.nextInt(20);
        } else if (hour <= 6) {//小增长
            return friendPlayerStep + random.nextInt(200);
        } else if (hour <= 9) {//较大增长
            return friendPlayerStep + random.nextInt(1000);
        } else if (hour <= 12) {//较大增长
            return friendPlayerStep + random.nextInt(2000);
        } else if (hour <= 17) {//较大增长
            return friendPlayerStep + random.nextInt(3000);
        } else if (hour <= 19) {//较大增长
            return friendPlayerStep + random.nextInt(4000);
        } else if (hour <= 21) {//较大增长
            return friendPlayerStep + random.nextInt(5000);
        } else {//较快增长
            return friendPlayerStep + random.nextInt(6000);
        }
    }

    @Override
    public void doOnStart() {
        // Disposes any earlier poll so that repeated starts don't run two readers.
        stop();
        lastNotifyStep = getCurrentValue();
        disposable = dataReader.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Throwable {
                if (stepServer >= 0) {
                    // When the clean flag is set, the server count drops to 0 and the flag is
                    // cleared, so the max below is taken against 0 until a new detail arrives.
                    if (StepSPHelper.getCleanStepServer(AppManager.getApp())) {
                        stepServer = 0;
                        StepSPHelper.setCleanStepServer(AppManager.getApp(), false);
                        LogUtils.d("zcf387", "cleanstepServer:");
                    }
                    int stepTodayFakePhone = StepCountManager.get().getTodayStep(AppManager.getApp());
                    LogUtils.d("zcf387", "todayStep:" + stepTodayFakePhone + "::" + stepServer);
                    // Example: a device count of 3200 and a server count of 2950 give 3200.
                    int step = Math.max(stepTodayFakePhone, stepServer);
                    setCurrentValue(step);
                    LogUtils.d("zcf387", "max:" + step);
                    // Compares 100-step buckets, not the difference. Going from 3150 to 3199 stays
                    // in bucket 31 and sends nothing, while going from 3199 to 3201 moves from
                    // bucket 31 to 32 and sends a key update.
                    if (lastNotifyStep / NOTIFY_STEP_DIFF != getCurrentValue() / NOTIFY_STEP_DIFF) {
                        lastNotifyStep = getCurrentValue();
                        LogUtils.d("发出了通知walkUpdateEvent");
                        notifyKeyUpdate();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // Errors are ignored here. An error still ends the interval, so polling stops until
            // doOnStart runs again.
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    @Override
    public void initGoalInfoData(GoalInfoData goalInfoData) {

    }

    @Override
    public int getCurrentRealValue() {
        return StepCountManager.get().getTodayStep(AppManager.getApp());
    }

    @Override
    public void setCurrentValue(@NotNull GoalDetail goalDetail) {
        // getOther is read once a current task exists. A missing or negative current leaves
        // stepServer unchanged.
        if (goalDetail != null && goalDetail.getCurrentTask() != null) {
            GoalDetail.GoalProgress progress = goalDetail.getOther();
            if (progress != null && progress.getCurrent() >= 0) {
                stepTotal = stepServer = progress.getCurrent();
            }
        }
        // stepServer is set first, so the next poll already takes the max against the new server
        // count.
        super.setCurrentValue(goalDetail);
    }

    @Override
    public void stop() {
        // stepServer is kept across stop, and the next start reseeds lastNotifyStep.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }
}
