/*
 * Wraps an inflated count-down layout and drives its clock widget from a number of seconds.
 * setCountDownTime stores the seconds, converts them to milliseconds and starts the widget's own
 * timer. A separate RxJava interval, held in countDownDisposable, decrements totalSeconds each
 * second on the main thread. stopCountDown disposes that interval, including when the view leaves
 * the window.
 */
package com.lanrorex.habity.biz.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.databinding.CountDownViewBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class WelcomeCountDownView extends FrameLayout {
    public CountDownViewBinding binding;

    /**
     * Remaining seconds; set by setCountDownTime and decremented by the interval subscriber.
     */
    public long totalSeconds = 0;

    /**
     * Handle of the running interval, or null when none is active, so stopCountDown can tell
     * whether anything needs disposing.
     */
    public Disposable countDownDisposable;

    public WelcomeCountDownView(@NonNull Context context) {
        this(context, null);
    }

    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all chain here, so the layout is inflated once whichever
     * constructor is used.
     */
    public WelcomeCountDownView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Pads to at least two digits: 7 gives "07", 12 gives "12", and 125 keeps all three digits.
     */
    private String formatNum(int number) {
        return String.format("%02d", number);
    }

    private void init() {
        // Passing true for attachToParent adds the inflated layout as a child of this FrameLayout.
        binding = CountDownViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void showTimeLeft(long totalSeconds) {
        long surplusSeconds;
        // Splits seconds into days, hours and minutes: 90061 gives day 1 with 3661 left, then hour
        // 1 with 61 left, then minute 1.
        long day = totalSeconds / 86400;
        surplusSeconds = totalSeconds - (int) day * 86400;
        int hour = (int) (surplusSeconds / 3600);
        surplusSeconds = surplusSeconds - hour * 3600;
        int minute = (int) (surplusSeconds / 60);
    }

    private void startCountDown() {
        // Disposing any earlier subscription first keeps a single interval ticking totalSeconds
        // down.
        stopCountDown();
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .takeUntil(new Predicate<Long>() {
                    @Override
                    public boolean test(Long along) {
                        // The field is read on every tick rather than captured at start, so
                        // decrements made in the subscriber move the stopping point.
                        return along == totalSeconds;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long along) {
                        totalSeconds--;
                        showTimeLeft(totalSeconds);
                    }
                });
    }

    private void stopCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops ticks from reaching a view that is no longer in a window.
        stopCountDown();
    }

    public void setCountDownTime(long time) {
        this.totalSeconds = time;
        Log.d("totalSeconds", "totalSeconds = " + totalSeconds);
        // nothing to do when the clock finishes
        binding.clockView.setDownCountTimerListener(() -> {});
        binding.clockView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The widget takes milliseconds, so 90 seconds becomes 90000.
        binding.clockView.setDownCountTime(time * 1000L);
        binding.clockView.startDownCountTimer();
    }
}
