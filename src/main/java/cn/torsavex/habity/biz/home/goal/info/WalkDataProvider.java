/*
 * Step goal provider whose count lives in shared preferences under "step". The constructor zeroes
 * that count when the stored date differs from today. start seeds the current value from the step
 * counter; then a 10-second timer on the main thread advances the stored count and notifies the
 * listener until stop disposes it.
 */
package cn.torsavex.habity.biz.home.goal.info;

import android.content.Context;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.basebiz.utils.FormatCommonUtils;
import cn.torsavex.habity.biz.home.goal.bean.GoalInfoData;
import cn.torsavex.habity.biz.home.goal.bean.GoalItem;
import cn.torsavex.habity.biz.stepcount.StepCountManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public class WalkDataProvider extends GoalInfoDataProvider {
    private static final String KEY_RECORD_DATE = "record_date";

    public WalkDataProvider(GoalItem goalItem) {
        super(goalItem);

        // Runs after the base constructor. Because the check compares formatted date strings, only
        // the first provider built on a new day resets the count; later ones find today's date
        // already stored.
        String recordDate = AppSPHolder.TempSp.getString(KEY_RECORD_DATE, "");
        String today = FormatCommonUtils.formatMillisToDate(System.currentTimeMillis());
        if (!ObjectUtils.equals(recordDate, today)) {
            // 日期变了
            AppSPHolder.TempSp.put(KEY_RECORD_DATE, today);
            AppSPHolder.AppInfoSp.put("step", 0);
        }
    }

    @Override
    protected void initGoalInfoData(GoalInfoData goalInfoData) {
        goalInfoData.setTotal(6000);
    }

    Random random = new Random();

    private Disposable intervalDisposable;

    @Override
    protected void doOnStart() {
        // Seeds the snapshot that start sends right after; the first timer tick replaces it with
        // the value stored in preferences.
        goalInfoData.setCurrent(StepCountManager.getInstance(ActivityUtils.getTopActivity()).getTodaySteps());
        intervalDisposable = Observable.interval(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Passes a random 0 to 9; setTodayStep turns any value below the stored
                        // count into a small increase, so the count never goes down.
                        setTodayStep(random.nextInt(10));
                        goalInfoData.setCurrent(getTodayStep(AppManager.getApp()));
                        notifyConsumer();
                    }
                });
    }

    @Override
    public void stop() {
        // Nulling the handle makes a second stop call do nothing.
        if (intervalDisposable != null) {
            intervalDisposable.dispose();
            intervalDisposable = null;
        }
    }

    public static int getTodayStep(Context context) {
        // Returns 0 when no count has been stored yet, including just after the daily reset.
        return AppSPHolder.AppInfoSp.getInt("step", 0);
    }

    public static void setTodayStep(int step) {
        int currentStep = getTodayStep(AppManager.getApp());
        // A lower value is replaced by the stored count plus 0 to 9. Example: stored 120 and
        // argument 5 gives 120 to 129; stored 3 and argument 7 stores 7.
        if (step < currentStep) {
            step = currentStep + new Random().nextInt(10);
        }

        AppSPHolder.AppInfoSp.put("step", step);
    }
}
