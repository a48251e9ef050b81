/*
 * Runs a per-task countdown: a detail with a positive countdown starts a one-second interval,
 * observed on the main thread, that writes the remaining seconds into the shared data and fires a
 * decrease event each tick. Details for the task already being counted are ignored, completion
 * resets state and clears the stored detail, and detaching cancels the interval.
 */
package app.goal.progress;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalInfoData;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.GoalTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountdownGoalProgress extends GoalProgress {
    /**
     * 当前的倒计时
     */
    public Observable<Long> ticker = null;
    /**
     * Captured in onSubscribe so cancelTicker can stop the running interval.
     */
    public Disposable disposable;
    /**
     * Starting value of the current countdown; it is not decremented per tick, so it stays
     * positive until reset sets it to 0, which keeps same-task details ignored while counting.
     */
    public int remainingSeconds;
    public GoalTask currentTask;


    public CountdownGoalProgress(GoalItem goalItem) {
        super(goalItem);
    }

    @Override
    public void onDataInit(GoalInfoData data) {

    }

    @Override
    public void prepare() {

    }

    @Override
    public void onDetailChanged(GoalDetail data) {
        // Called from bindDetail only when the detail carries other progress; a detail without a
        // current task changes nothing.
        GoalTask goalTask = data.getCurrentTask();
        if (goalTask == null) return;
        // Skip only while a countdown runs for the same task id; a different task, or the same one
        // after reset, falls through and restarts.
        if (ticker != null && remainingSeconds > 0) {
            //我们判断是否是当前正在计时的对象数据，直接返回
            if (currentTask != null && goalTask.getId() == currentTask.getId())
                return;
        }

        //刷新倒计时
        int cutdown = data.getCutdown();
        if (cutdown > 0) {
            // Cancel first so two intervals never write the countdown at once; a cutdown of 0 or
            // less leaves any running countdown untouched.
            cancelTicker();
            currentTask = goalTask;
            remainingSeconds = cutdown;
            this.data.setCountDown(remainingSeconds);
            //存在倒计时
            ticker = Observable.intervalRange(0, remainingSeconds + 1, 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread());
            // The interval emits remainingSeconds + 1 values from 0, the first at once; for a
            // cutdown of 3 the shown countdown goes 3, 2, 1, 0, then onComplete resets.
            ticker.subscribe(new Observer<Long>() {

                        @Override
                        public void onSubscribe(@NonNull Disposable disposable) {
                            CountdownGoalProgress.this.disposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull Long aLong) {
                            CountdownGoalProgress.this.data.setCountDown((int) (remainingSeconds - aLong));
                            dispatchDecrease();
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            LogUtils.n("task", e);
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.k("task", " provider onComplete");
                            reset();
                        }
                    });
        }
    }

    @Override
    public void onDetach() {
        cancelTicker();
    }

    public final void cancelTicker() {

        LogUtils.k("task", "task removeTaskExisted ");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        ticker = null;
    }

    public final void reset() {
        // Zeroing here lets a later detail for the same task start a new countdown.
        remainingSeconds = 0;
        cancelTicker();
        data.setGoalDetail(null);
    }
}
