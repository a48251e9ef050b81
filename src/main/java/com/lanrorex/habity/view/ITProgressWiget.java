/*
 * Wraps an inflated progress-bar layout in a FrameLayout and exposes chainable setters for the bar
 * value, two side labels, a two-size title and segment markers. The binding is inflated once in
 * the constructor, and every setter reads its views. setSegments calls setProgressValue itself and
 * may raise the shown value so that it does not sit right on a marker. Callers can chain calls
 * because each setter except setProgressBarBg returns this.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.habity.R;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.habity.databinding.ItPbBarBinding;

public class ITProgressWiget extends FrameLayout {
    /**
     * Holds the inflated child views; it is non-null once any constructor has finished.
     */
    public ItPbBarBinding binding;

    public ITProgressWiget(Context context) {
        this(context, null);
    }

    public ITProgressWiget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITProgressWiget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ITProgressWiget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initBinding();
    }

    /**
     * Inflates the layout and attaches it to this view (attachToRoot is true), so the layout's
     * root becomes this widget's child.
     */
    public final void initBinding() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = ItPbBarBinding.inflate(inflater, this, true);
    }

    /**
     * Values from 1 to 9 are raised to 10, so 3 shows as 10. A value of 0, and any value of 10 or
     * more, passes through unchanged.
     */
    public ITProgressWiget setProgressValue(int value) {
        if (value > 0 && value < 10) {
            value = 10;
        }
        // The two-argument setProgress, which animates the change, exists only from API 24 (N) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressBar.setProgress(value, true);
        } else {
            binding.progressBar.setProgress(value);
        }
        return this;
    }

    public ITProgressWiget setValues(int left, int right) {
        String leftText = String.valueOf(left);
        String rightText = String.valueOf(right);
        setLabels(leftText, rightText);
        return this;
    }

    public ITProgressWiget setLabels(CharSequence left, CharSequence right) {
        binding.leftTv.setText(left);
        binding.rightTv.setText(right);
        return this;
    }

    /**
     * Clears the segment row and rebuilds it as count equal-weight spacers, each followed by a
     * 2.5×8 dp indicator; the last indicator is then removed. A count of zero or less just leaves
     * the row empty.
     */
    public ITProgressWiget setSegments(int count, int value, @ColorInt int color) {
        binding.segmentLay.removeAllViews();
        if (value > 100) {
            value = 100;
        }
        if (count > 0) {

            for (int i = 0; i < count; i++) {
                DividerView dividerView = new DividerView(getContext(), 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0, 1);
                binding.segmentLay.addView(dividerView, params);
                ImageView imageView = new ImageView(getContext());
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.progress_segment_indicator).mutate();
                // Each indicator marks the percentage where its segment ends. For example, with
                // count 4 the indicators mark 25, 50 and 75.
                float v = ((float) (i + 1) / (float) count) * 100;
                // An inner indicator within 6 of the value pushes the value to 6 past it and
                // updates the bar. With count 4 and value 48, the mark at 50 gives |50−48| < 6, so
                // the value becomes 56.
                if (i < count - 1 && Math.abs(v - value) < 6) {
                    value = (int) (v + 6);
                    setProgressValue(value);
                }
                // Indicators beyond the value get the given color, and those at or below it get
                // white. In the 56 example, 50 is white and 75 is colored.
                if (v > value) {
                    DrawableCompat.setTint(drawable, color);
                } else {
                    DrawableCompat.setTint(drawable, 0xffffffff);
                }
                imageView.setBackground(drawable);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(SizeUtils.dp2px(2.5f), SizeUtils.dp2px(8.0f), 0);
                binding.segmentLay.addView(imageView, params1);
            }
            // drop the trailing indicator after the last segment
            binding.segmentLay.removeViewAt(binding.segmentLay.getChildCount() - 1);
        }
        return this;
    }

    /**
     * The big text is bold at 24 sp and the small text is 18 sp. Each SpanUtils style applies to
     * the text appended just before it, so the separating space keeps the default style.
     */
    public ITProgressWiget setStyledText(String bigText, String smallText) {
        SpanUtils s = SpanUtils.with(binding.titleMainTv);
        s.append(bigText);
        s.setBold();
        s.setFontSize(24, true);
        s.append(" ");
        s.append(smallText);
        s.setFontSize(18, true);
        s.create();
        return this;
    }

    public void setProgressBarBg(Drawable progressBarBg) {
        binding.progressBar.setProgressDrawable(progressBarBg);
    }
}
