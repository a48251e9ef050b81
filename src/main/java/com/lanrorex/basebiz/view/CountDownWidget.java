/*
 * A text label that counts down one second at a time. startCountDown sets the remaining seconds
 * and the formatter, clears the cancel flag and posts mCountDownRunnable. Each run of the runnable
 * shows the current value and then either reposts itself or calls the listener. stop() and
 * detaching from the window set isCanceled and drop the pending post, so no further ticks happen.
 * The runnable and the public methods share leftSeconds, isCanceled, timeFormatter and
 * countDownListener.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;

import com.lanrorex.basebiz.utils.FormatCommonUtils;

public class CountDownWidget extends AppCompatTextView {

    /**
     * Value shown on the next tick; it is decremented after each tick, so it ends at -1 once the
     * listener has fired.
     */
    public int leftSeconds;
    public int totalSeconds;
    /**
     * May be set to null; showCountDownInfo then falls back to FORMAT_COUNT_DOWN_MINUTE.
     */
    public Function<Integer, String> timeFormatter = FORMAT_COUNT_DOWN_MINUTE;
    public Consumer<Void> countDownListener;

    public static Function<Integer, String> FORMAT_COUNT_DOWN_MINUTE = FormatCommonUtils::formatCountDownTimeForMinute;
    public static Function<Integer, String> FORMAT_COUNT_DOWN_MINUTE_CH = FormatCommonUtils::formatCountDownTimeForMinuteCh;
    public static Function<Integer, String> FORMAT_COUNT_DOWN_NUMBER = String::valueOf;

    /**
     * Starts as true so the runnable does nothing until startCountDown has run.
     */
    public boolean isCanceled = true;

    public CountDownWidget(@NonNull Context context) {
        this(context, null);
    }

    public CountDownWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Runnable mCountDownRunnable = new Runnable() {
        @Override
        public void run() {
            // Guards against a run that is already executing or queued after stop() has been
            // called.
            if (isCanceled) {
                return;
            }

            showCountDownInfo();

            // Example, starting from 3: the values 3, 2 and 1 each schedule another tick, and 0
            // fires the listener, which is about three seconds after the first post. Starting from
            // 0 or a negative value fires the listener on the first run.
            if (leftSeconds > 0) {
                postDelayed(this, 1000);
            } else if (countDownListener != null) {
                countDownListener.accept(null);
            }

            leftSeconds--;
        }
    };

    private void showCountDownInfo() {
        Function<Integer, String> formatter = timeFormatter;
        if (formatter == null) {
            formatter = FORMAT_COUNT_DOWN_MINUTE;
        }

        setText(formatter.apply(leftSeconds));
    }

    public Consumer<Void> getCountDownListener() {
        return countDownListener;
    }

    /**
     * Depends only on leftSeconds, which stop() does not reset.
     */
    public boolean isRunning() {
        return leftSeconds > 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Clearing the listener first means a detached view never reports completion.
        countDownListener = null;
        stop();
    }

    public void setCountDownListener(Consumer<Void> countDownListener) {
        this.countDownListener = countDownListener;
    }

    /**
     * 在指定的时间内开始倒计时，并显示到View
     */
    public void startCountDown(int seconds, Function<Integer, String> formatter) {
        this.leftSeconds = this.totalSeconds = seconds;
        this.timeFormatter = formatter;
        this.isCanceled = false;

        // Removing any queued tick first keeps a restart from running two chains of ticks at once.
        removeCallbacks(mCountDownRunnable);
        post(mCountDownRunnable);
    }

    public void stop() {
        this.isCanceled = true;
        removeCallbacks(mCountDownRunnable);
    }
}
