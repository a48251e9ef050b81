// Stand-in for the TickSeekBar library (not served by any registry): a horizontal progress track
// with evenly spaced tick marks and a round thumb at the progress. It only shows the value the
// code sets (the callers never let the user drag it). Layout attributes (app namespace, all
// optional): tsb_track_color, tsb_progress_color, tsb_thumb_color, tsb_tick_color (colour),
// tsb_track_size, tsb_thumb_size (dimension), tsb_ticks_count (integer), tsb_max, tsb_progress (float).
package com.warkiz.tickseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TickSeekBar extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mTrackSize;
    private float mThumbSize;
    private int mTickCount;
    private float mMin = 0f;
    private float mMax = 100f;
    private float mProgress = 0f;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setColor(colorAttr(attrs, "tsb_track_color", 0xFFD7D7D7));
        mProgressPaint.setColor(colorAttr(attrs, "tsb_progress_color", 0xFFFF9902));
        mThumbPaint.setColor(colorAttr(attrs, "tsb_thumb_color", 0xFFFF9902));
        mTickPaint.setColor(colorAttr(attrs, "tsb_tick_color", 0xFFFFFFFF));
        mTrackSize = dimenAttr(attrs, "tsb_track_size", 4 * density);
        mThumbSize = dimenAttr(attrs, "tsb_thumb_size", 12 * density);
        mTickCount = (int) floatAttr(attrs, "tsb_ticks_count", 0f);
        mMax = floatAttr(attrs, "tsb_max", mMax);
        mProgress = floatAttr(attrs, "tsb_progress", mProgress);
    }

    public void setMax(float max) {
        mMax = max;
        invalidate();
    }

    public float getMax() {
        return mMax;
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public float getProgress() {
        return mProgress;
    }

    public void setTickCount(int tickCount) {
        mTickCount = tickCount;
        invalidate();
    }

    public void thumbColor(int color) {
        mThumbPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(Math.max(mThumbSize, mTrackSize)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.max(mThumbSize, mTrackSize) / 2f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        if (right <= left) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float range = mMax - mMin;
        float fraction = range <= 0 ? 0f : Math.max(0f, Math.min(1f, (mProgress - mMin) / range));
        float x = left + (right - left) * fraction;

        mTrackPaint.setStrokeWidth(mTrackSize);
        mProgressPaint.setStrokeWidth(mTrackSize);
        canvas.drawLine(left, cy, right, cy, mTrackPaint);
        if (fraction > 0f) {
            canvas.drawLine(left, cy, x, cy, mProgressPaint);
        }
        if (mTickCount > 1) {
            float tickRadius = mTrackSize / 3f;
            for (int i = 0; i < mTickCount; i++) {
                float tx = left + (right - left) * i / (mTickCount - 1);
                canvas.drawCircle(tx, cy, tickRadius, mTickPaint);
            }
        }
        canvas.drawCircle(x, cy, mThumbSize / 2f, mThumbPaint);
    }

    // ---- layout attributes, found by name and resolved through the theme ----

    private TypedArray attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && name.equals(attrs.getAttributeName(i))) {
                return getContext().obtainStyledAttributes(attrs, new int[]{id});
            }
        }
        return null;
    }

    private int colorAttr(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getColor(0, def);
        a.recycle();
        return value;
    }

    private float dimenAttr(AttributeSet attrs, String name, float def) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return def;
        }
        float value = a.getDimension(0, def);
        a.recycle();
        return value;
    }

    private float floatAttr(AttributeSet attrs, String name, float def) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return def;
        }
        float value = a.getFloat(0, def);
        a.recycle();
        return value;
    }
}
