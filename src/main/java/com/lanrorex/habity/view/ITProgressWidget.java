/*
 * Shows a titled horizontal progress bar with left and right labels and an optional row of segment
 * markers, all inflated from one binding. Callers chain the setters, and each writes straight into
 * the bound views. setSegment shares the bar's progress with setProgress because it may move the
 * progress itself to keep the bar's end away from a marker. Calling setProgress after setSegment
 * overwrites that adjustment.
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

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.baselib.view.DividerView;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.ItPbBarBinding;

public class ITProgressWidget extends FrameLayout {
    /**
     * Public, so callers can also reach the bound child views directly.
     */
    public ItPbBarBinding binding;

    public ITProgressWidget(Context context) {
        this(context, null);
    }

    public ITProgressWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITProgressWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ITProgressWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private CharSequence[] formatText(CharSequence a, CharSequence b){
        if (a == null) a = "";
        if (b == null) b = "";

        CharSequence[] s = new CharSequence[]{a, b};
        a.length();
        b.length();
        return s;
    }

    private void init(){
        // Inflating with attach set to true adds the layout as a child of this frame, so binding
        // is ready before any setter runs.
        binding = ItPbBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public ITProgressWidget setProgress(int progress){
        // Values from 1 to 9 are raised to 10, so a small non-zero amount still shows some bar. 0
        // and values of 10 or more pass through unchanged.
        if (progress > 0 && progress < 10) progress = 10;
        // The animated overload exists only from API 24 (N); older devices jump straight to the
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            binding.progressBar.setProgress(progress, true);
        else binding.progressBar.setProgress(progress);

        return this;
    }

    public void setProgressBarBg(Drawable drawable){
        binding.progressBar.setProgressDrawable(drawable);
    }

    public ITProgressWidget setProgressLabel(int a, int b){
        return setProgressLabel(String.valueOf(a), String.valueOf(b));
    }

    public ITProgressWidget setProgressLabel(CharSequence a, CharSequence b){
        binding.leftTv.setText(a);
        binding.rightTv.setText(b);

        return this;
    }

    /**
     * Rebuilds the marker row from scratch. Each of count slots adds a weight-1 spacer and then a
     * 2.5 x 8 dp marker, and the trailing marker is removed afterwards. That leaves count equal
     * segments with count - 1 markers between them. A count of 0 or less leaves the row empty.
     */
    public ITProgressWidget setSegment(int count, int progress, @ColorInt int color){
        binding.segmentLay.removeAllViews();
        if (progress > 100) progress = 100;
        if (count > 0){
            for (int i = 0; i < count; i++) {
                DividerView divider = new DividerView(getContext(), 0, 0);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, 0, 1);
                binding.segmentLay.addView(divider, layoutParams);

                ImageView imageView = new ImageView(getContext());
                // mutate() gives each marker its own drawable state, so tinting one does not
                // recolour the others.
                Drawable drawable = ResourceUtils.getDrawable(R.drawable.progress_segment_indicator).mutate();
                // The marker position in percent: with count 4 the markers sit at 25, 50 and 75,
                // and 100 is the marker removed later.
                float progressf = ((float) (i + 1) / count) * 100f;
                // Keep the progress end clear of a segment marker
                if (i < count - 1 && Math.abs(progressf - progress) < 6){
                    // Example: count 4 and progress 48. The 50 marker is 2 away, so progress
                    // becomes 56 and the bar is updated. The 50 marker then counts as passed.
                    progress = (int) (progressf + 6) ;
                    setProgress(progress);
                }
                // Markers ahead of progress take the given colour, and those at or behind it are
                // white.
                if (progressf > progress) DrawableCompat.setTint(drawable, color);
                else DrawableCompat.setTint(drawable, 0xffffffff);
                imageView.setBackground(drawable);
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                        SizeUtils.dp2px(2.5f), SizeUtils.dp2px(8f), 0);
                binding.segmentLay.addView(imageView, layoutParams1);
            }
            binding.segmentLay.removeViewAt(binding.segmentLay.getChildCount() - 1);
        }

        return this;
    }

    public ITProgressWidget setTitle(CharSequence s){
        binding.titleMainTv.setText(s);

        return this;
    }

    /**
     * Replaces the title with s in bold at 24 sp, a space, and then subS at 18 sp, set as one
     * spanned text.
     */
    public ITProgressWidget setTitle(String s, String subS) {
        SpanUtils.with(binding.titleMainTv)
                .append(s)
                .setBold()
                .setFontSize(24, true)
                .append(" ")
                .append(subS)
                .setFontSize(18, true)
                .create();

        return this;
    }
}
