/*
 * Wraps an inflated progress-bar layout with a title, a left label and a right label, exposing
 * setters that return the widget so calls can be chained. Progress changes animate on Android 7.0
 * and later. One title overload builds a styled span with a bold, larger number followed by
 * smaller text.
 */
package cn.torsavex.habity.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import cn.torsavex.habity.databinding.ItPbBarBinding;

import com.blankj.utilcode.util.SpanUtils;

/**
 * Fluent setters return this, except setProgressBarBg.
 */
public class ITProgressWiget extends FrameLayout {

    private ItPbBarBinding binding;

    public ITProgressWiget(Context context) {
        this(context, null);
    }

    public ITProgressWiget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ITProgressWiget(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ITProgressWiget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        binding = ItPbBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public ITProgressWiget setProgress(int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The animated overload exists only from API 24; older versions jump straight to the
            // value.
            binding.progressBar.setProgress(progress, true);
        } else {
            binding.progressBar.setProgress(progress);
        }
        return this;
    }

    public ITProgressWiget setProgressLabel(int progress, int max) {
        // Both numbers are shown as plain decimal strings, for example 3 and 10 become "3" and
        // "10".
        return setProgressLabel(String.valueOf(progress), String.valueOf(max));
    }

    public ITProgressWiget setProgressLabel(CharSequence progressLabel, CharSequence max) {
        // The progress text goes to the left label and the max text to the right label.
        binding.leftTv.setText(progressLabel);
        binding.rightTv.setText(max);
        return this;
    }

    public ITProgressWiget setTitle(CharSequence itTitle) {
        binding.titleMainTv.setText(itTitle);
        return this;
    }

    /**
     * 设置数字和文字的格式不一样
     *
     * @param number 数字部分
     * @param text   文字部分
     */
    public ITProgressWiget setTitle(String number, String text) {
        // The number is bold at 24 sp, then a plain space, then the text at 18 sp. create() writes
        // the result into titleMainTv, replacing any earlier title.
        SpanUtils.with(binding.titleMainTv)
                .append(number)
                .setBold()
                .setFontSize(24, true)
                .append(" ")
                .append(text)
                .setFontSize(18, true)
                .create();
        return this;
    }

    public void setProgressBarBg(Drawable bgDrawable) {
        // Swaps the bar's progress drawable; unlike the other setters, it cannot be chained.
        binding.progressBar.setProgressDrawable(bgDrawable);
    }

    private CharSequence[] formatText(CharSequence label, CharSequence max) {
        // Null inputs become empty text, so the returned pair never holds null.
        CharSequence p = label != null ? label : "";
        CharSequence m = max != null ? max : "";
        CharSequence[] parts = new CharSequence[2];
        int pLength = p.length();
        int mLength = m.length();
        parts[0] = p;
        parts[1] = m;
        return parts;
    }
}
