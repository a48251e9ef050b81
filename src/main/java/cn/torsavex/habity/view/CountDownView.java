/*
 * Shows a days/hours/minutes/seconds countdown built from a bound layout of four digit-and-label
 * items. setCountDownTime stores the remaining seconds and restarts a one-second RxJava interval
 * whose ticks are delivered on the main thread through a Handler. Each tick decrements the shared
 * totalSeconds and re-renders the four two-digit fields. The stream is disposed before every
 * restart and when the view is detached.
 */
package cn.torsavex.habity.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.torsavex.habity.R;
import cn.torsavex.habity.databinding.CountDownViewBinding;

import com.blankj.utilcode.util.LogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 倒计时视图
 */
public class CountDownView extends FrameLayout {
    private CountDownViewBinding binding;
    private Disposable countDownDisposable;
    /**
     * Remaining seconds, shared between the stop predicate and the tick consumer.
     */
    private long totalSeconds = 0;

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The layout attaches itself to this FrameLayout. The unit labels are set once here, while
        // the digits are first written on the first tick, one second after start.
        binding = CountDownViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.itemDay.dateTv.setText(R.string.day);
        binding.itemHour.dateTv.setText(R.string.hour);
        binding.itemMinute.dateTv.setText(R.string.minute);
        binding.itemSeconds.dateTv.setText(R.string.second);
    }

    public void setCountDownTime(long totalCountDownSeconds) {
        totalSeconds = totalCountDownSeconds;
        startCountDown();
    }

    private void startCountDown() {
        // Any previous countdown is disposed first, so repeated calls never leave two streams
        // decrementing the same counter.
        stopCountDown();
        // Ticks are produced on a background scheduler and posted to the main looper before the
        // predicate and consumer run, so view updates happen on the UI thread.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Throwable {
                        // 剩余时间归零时结束
                        return totalSeconds <= 0;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // The takeUntil predicate sees totalSeconds before this decrement on the
                        // same tick.
                        totalSeconds--;
                        showTimeLeft(totalSeconds);
                    }
                });
    }

    /**
     * Peels off whole days, then hours, then minutes, leaving seconds. For example, 90061 gives 1
     * day (86400), 3661 left gives 1 hour, 61 left gives 1 minute, and 1 second remains, shown as
     * 01 01 01 01.
     */
    private void showTimeLeft(long secondsLeft) {
        LogUtils.d("显示倒计时：" + secondsLeft);
        int day = (int) (secondsLeft / (3600 * 24));
        secondsLeft = secondsLeft - (day * 3600 * 24);
        int hour = (int) (secondsLeft / 3600);
        secondsLeft = secondsLeft - (hour * 3600);
        int minute = (int) (secondsLeft / 60);
        secondsLeft = (int) (secondsLeft - (minute * 60));
        int seconds = (int) secondsLeft;
        binding.itemDay.numTv.setText(formatNum(day));
        binding.itemHour.numTv.setText(formatNum(hour));
        binding.itemMinute.numTv.setText(formatNum(minute));
        binding.itemSeconds.numTv.setText(formatNum(seconds));
    }

    private String formatNum(int num) {
        // Pads to at least two digits, so 5 shows as "05", while 100 days stays "100".
        return String.format("%02d", num);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticking on detach. Nothing here restarts it on reattach, so setCountDownTime must
        // be called again.
        stopCountDown();
    }

    private void stopCountDown() {
        // Guards against a second stop or a stop that never had a start.
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }
}
