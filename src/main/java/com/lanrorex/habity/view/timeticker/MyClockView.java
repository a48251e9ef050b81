package com.lanrorex.habity.view.timeticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lanrorex.habity.R;

import java.util.Locale;

/**
 * 倒计时时钟：表盘刻度，秒针随剩余秒数走动，外圈弧线表示当前这一分钟的剩余，中间显示剩余时间。
 * setDownCountTime 设置剩余毫秒数，startDownCountTimer 开始每秒走一次，归零时回调 DownCountTimerListener。
 */
public class MyClockView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private long downCountTime;
    private CountDownTimer countDownTimer;
    private DownCountTimerListener downCountTimerListener;

    public interface DownCountTimerListener {
        void stopDownCountTimer();
    }

    public MyClockView(Context context) {
        this(context, null);
    }

    public MyClockView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyClockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStrokeCap(Paint.Cap.ROUND);
        dialPaint.setStyle(Paint.Style.FILL);
        dialPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setDownCountTimerListener(DownCountTimerListener listener) {
        this.downCountTimerListener = listener;
    }

    /**
     * @param time 剩余时间，毫秒
     */
    public void setDownCountTime(long time) {
        this.downCountTime = Math.max(0, time);
        invalidate();
    }

    public void startDownCountTimer() {
        stopTimer();
        countDownTimer = new CountDownTimer(downCountTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                downCountTime = millisUntilFinished;
                invalidate();
            }

            @Override
            public void onFinish() {
                downCountTime = 0;
                invalidate();
                if (downCountTimerListener != null) {
                    downCountTimerListener.stopDownCountTimer();
                }
            }
        };
        countDownTimer.start();
    }

    private void stopTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        if (radius <= 0) return;
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        float stroke = Math.max(1f, radius / 30f);

        // 向上取整到秒，显示 1 秒直到真正归零
        long seconds = (downCountTime + 999) / 1000;
        int second = (int) (seconds % 60);

        // 表盘：主题色圆盘带阴影（阴影需要软件绘制层），留出阴影的位置
        float dial = radius - stroke * 3;
        dialPaint.setShadowLayer(stroke * 2, 0, stroke / 2, 0x40000000);
        canvas.drawCircle(cx, cy, dial, dialPaint);
        float ring = dial - stroke * 1.5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x66FFFFFF);
        canvas.drawCircle(cx, cy, ring, paint);

        // 外圈：当前这一分钟剩余的秒数
        paint.setStrokeWidth(stroke * 2);
        paint.setColor(Color.WHITE);
        arcRect.set(cx - ring, cy - ring, cx + ring, cy + ring);
        canvas.drawArc(arcRect, -90, second * 6f, false, paint);

        // 刻度：每 5 秒一长刻度
        for (int i = 0; i < 60; i++) {
            boolean longMark = i % 5 == 0;
            paint.setStrokeWidth(longMark ? stroke * 1.5f : stroke * 0.75f);
            paint.setColor(longMark ? Color.WHITE : 0x99FFFFFF);
            float outer = ring - stroke * 2;
            float inner = outer - (longMark ? radius / 9f : radius / 18f);
            double angle = Math.toRadians(i * 6);
            canvas.drawLine(cx + (float) (inner * Math.sin(angle)), cy - (float) (inner * Math.cos(angle)),
                    cx + (float) (outer * Math.sin(angle)), cy - (float) (outer * Math.cos(angle)), paint);
        }

        // 秒针
        double angle = Math.toRadians(second * 6);
        float hand = radius * 0.62f;
        paint.setStrokeWidth(stroke * 1.2f);
        paint.setColor(Color.WHITE);
        canvas.drawLine(cx, cy, cx + (float) (hand * Math.sin(angle)), cy - (float) (hand * Math.cos(angle)), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(cx, cy, stroke * 2, paint);

        // 剩余时间
        long day = seconds / 86400;
        long hour = seconds % 86400 / 3600;
        long minute = seconds % 3600 / 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        textPaint.setTextSize(radius / 5f);
        float textY = cy + radius * 0.4f;
        canvas.drawText(time, cx, textY, textPaint);
        if (day > 0) {
            textPaint.setTextSize(radius / 6f);
            canvas.drawText(day + "天", cx, cy - radius * 0.25f, textPaint);
        }
    }
}
