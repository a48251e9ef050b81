/*
 * Tracks a walking goal's steps: prepare seeds the value from the step sensor manager, or from a
 * random hour-based figure when it reports zero, then subscribes a ten-second timer. After a
 * detail with a positive step count is bound, each tick may add random steps, pushes the value
 * through updateCurrent and notifies listeners when a hundred is crossed.
 */
package app.goal.progress;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;

import app.base.AppContext;
import app.step.StepSensorManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Calendar;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class WalkGoalProgress extends GoalProgress {

    public Observable<Long> timer;
    public Disposable subscription;

    /**
     * Count at the last change notification, used to detect crossing a multiple of 100.
     */
    public int lastWalkCount = 0;

    /**
     * 详情步数，以详情为准
     * 但是要与传感器的步数联动
     */
    public int detailCurrent = -1;

    /**
     * Working step value, seeded in prepare, overwritten by bindDetail and grown by the timer.
     */
    public int targetStep = 0;

    public Random random = new Random();

    public Calendar calendar = null;


    public WalkGoalProgress(GoalItem goalItem) {
        super(goalItem);
        // Cold interval with its first tick after ten seconds; nothing runs until prepare
        // subscribes.
        timer = Observable.interval(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onDataInit(GoalInfoData data) {
    }

    @Override
    public void prepare() {
        // Disposing first keeps repeated prepare calls from stacking timers.
        onDetach();
        StepSensorManager manager = StepSensorManager.getInstance();
        //先取数据,设置默认值
        targetStep = manager.getSteps(AppContext.get());
        //有可能总的步数
        if (targetStep == 0) {
            targetStep = randomStepsForHour(targetStep);
        }

        updateCurrent(targetStep);

        lastWalkCount = this.getCurrent();
        subscription = timer.subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) {
                // Ticks do nothing until bindDetail stores a positive step count; the initial -1
                // and a bound 0 both keep it idle.
                if (detailCurrent > 0) {
                    StepSensorManager manager = StepSensorManager.getInstance();
                    if (manager.isEnabled()) {
                        // Adds 0 to 9 steps per tick, only when the manager reports enabled.
                        targetStep += random.nextInt(10);
                    }
                    //更新当前数值
                    updateCurrent(targetStep);

                    //推送每100步通知
                    if (lastWalkCount / 100 != WalkGoalProgress.this.getCurrent() / 100) {
                        // Reached when the integer hundreds differ, as from 195 to 203 (1 against
                        // 2); moving the baseline makes the next notice wait until 300.
                        lastWalkCount = WalkGoalProgress.this.getCurrent();
                        LogUtils.j("发出了通知walkUpdateEvent");
                        notifyUpdate();
                    }

                }
            }
        });
    }

    @Override
    public void bindDetail(@NotNull GoalDetail data) {
        // A detail with a current task and a non-negative progress value overrides the timer's
        // count; super.bindDetail then applies the same value to current.
        if (data != null && data.getCurrentTask() != null) {
            GoalDetail.GoalProgress progress = data.getOther();
            if (progress != null && progress.getCurrent() >= 0) {
                targetStep = detailCurrent = progress.getCurrent();
            }
        }
        super.bindDetail(data);
    }

    @Override
    public void onDetach() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
    }

    /**
     * 每个小时随机生成步数。
     */
    public final int randomStepsForHour(int baseSteps) {
        // The hour is read in a fixed GMT+08:00 zone; the calendar is created once and reused.
        if (calendar == null) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 0 to 4 return 0 to 19 regardless of baseSteps; later hours add a random amount
        // whose bound grows from 200 (hours 5 to 6) to 6000 (hours 22 to 23).
        return hour <= 4 ? random.nextInt(20) : (hour <= 6 ? baseSteps + random.nextInt(200)
                : (hour <= 9 ? baseSteps + random.nextInt(1000)
                : (hour <= 12 ? baseSteps + random.nextInt(2000)
                : (hour <= 17 ? baseSteps + random.nextInt(3000)
                : (hour <= 19 ? baseSteps + random.nextInt(4000)
                : (hour <= 21 ? baseSteps + random.nextInt(5000)
                : baseSteps + random.nextInt(6000)))))));
    }
}
