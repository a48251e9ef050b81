/*
 * Plays a looping red-packet reveal around the price set with setPrice. init inflates the bound
 * layout, collapses ivTopf at once, and two seconds later starts initAnimater. initAnimater chains
 * its steps with delayed UI-thread callbacks rather than animator listeners, so all the timing
 * lives in the delays. Each cycle pulses and lifts the packet, swaps the ivTopg and ivTopf flaps,
 * raises the price, and fades in and wobbles the button while the price counts up. After eight
 * seconds it reverses these and queues the next cycle two seconds later. The price string is read
 * when the count-up starts, so setPrice must run before then.
 */
package com.lanrorex.habity.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.habity.databinding.ViewExtractBinding;

import java.text.DecimalFormat;

public class ExtractView extends FrameLayout {
    public ViewExtractBinding binding;
    /**
     * Formats amounts shown in units of ten thousand. fnum2 gives two decimals below 100000 and
     * fnum1 gives one at or above.
     */
    public DecimalFormat fnum2 = new DecimalFormat("##0.00");
    public DecimalFormat fnum1 = new DecimalFormat("##0.0");

    /**
     * Must be decimal integer text, because setValueText parses it with Integer.parseInt when the
     * count-up starts.
     */
    public String price = "0";

    public ExtractView(@NonNull Context context) {
        super(context);
        init();
    }

    public ExtractView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExtractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ExtractView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        binding = ViewExtractBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.ivTopf.setPivotY(binding.ivTopf.getHeight());
        ObjectAnimator ivTopf = ObjectAnimator.ofFloat(binding.ivTopf, "scaleY", 1, 0);
        // A 1 ms duration makes the flap start out collapsed almost at once.
        ivTopf.setDuration(1);
        ivTopf.start();
        ThreadUtils.runOnUiThreadDelayed(() -> {
            initAnimater();
        }, 2000);
    }

    /**
     * Offsets from this call, in ms: 0 pulse, 500 bob, 1000 ivTopg folds, 1230 ivTopf unfolds with
     * price rise and button fade-in, 1530 count-up and wobble, 9230 price drops, 9830 ivTopf
     * folds, 10060 ivTopg unfolds and button fades out, 12060 next cycle. Each delay is nested in
     * the one before, so changing one shifts every later step.
     */
    private void initAnimater() {
        AnimatorSet animatorSet = new AnimatorSet();
        // A pivot at the bottom edge makes the pulse grow upward from the packet's base.
        binding.rlRedpack.setPivotY(binding.rlRedpack.getHeight());
        ObjectAnimator o1 = ObjectAnimator.ofFloat(binding.rlRedpack, "scaleY", 1, 1.05f, 1);
        o1.setDuration(500);
        o1.start();
        ThreadUtils.runOnUiThreadDelayed(() -> {
            ObjectAnimator o2 = ObjectAnimator.ofFloat(binding.rlRedpack, "translationY", 0, SizeUtils.dp2px(-3), SizeUtils.dp2px(-5), 0);
            o2.setDuration(500);
            o2.start();

            ThreadUtils.runOnUiThreadDelayed(() -> {
                // ivTopg scales toward its top edge and ivTopf toward its bottom edge, so the two
                // flaps fold toward opposite edges.
                binding.ivTopg.setPivotY(0);
                ObjectAnimator o1a = ObjectAnimator.ofFloat(binding.ivTopg, "scaleY", 1, 0);
                o1a.setDuration(300);
                o1a.start();
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    binding.ivTopf.setPivotY(binding.ivTopf.getHeight());
                    ObjectAnimator o11a = ObjectAnimator.ofFloat(binding.ivTopf, "scaleY", 0, 1);
                    o11a.setDuration(300);
                    o11a.start();
                    ObjectAnimator a = ObjectAnimator.ofFloat(binding.rlPrice, "translationY", 0, SizeUtils.dp2px(-20));
                    a.setDuration(600);
                    a.start();

                    ObjectAnimator a2 = ObjectAnimator.ofFloat(binding.tvBnt, "alpha", 0, 1);
                    a2.setDuration(300);
                    a2.start();
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        setValueText();
                    }, 300);

                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        // These three run with infinite repeats. Each cycle starts a new set, which
                        // cancels the last cycle's.
                        ObjectAnimator a3 = ObjectAnimator.ofFloat(binding.tvBnt, "rotation", 5, 0, -5, 0, 5);
                        a3.setDuration(2000);
                        a3.setRepeatCount(ValueAnimator.INFINITE);
                        a3.setAutoCancel(true);
                        a3.start();

                        ObjectAnimator a4 = ObjectAnimator.ofFloat(binding.tvBnt, "scaleY", 1, 1.1f, 1);
                        a4.setDuration(2000);
                        a4.setRepeatCount(ValueAnimator.INFINITE);
                        a4.setAutoCancel(true);
                        a4.start();

                        ObjectAnimator a5 = ObjectAnimator.ofFloat(binding.tvBnt, "scaleX", 1, 1.1f, 1);
                        a5.setDuration(2000);
                        a5.setRepeatCount(ValueAnimator.INFINITE);
                        a5.setAutoCancel(true);
                        a5.start();
                    }, 300);

                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        ObjectAnimator a1 = ObjectAnimator.ofFloat(binding.rlPrice, "translationY", SizeUtils.dp2px(-20), 0);
                        a1.setDuration(600);
                        a1.start();

                        ThreadUtils.runOnUiThreadDelayed(() -> {
                            binding.ivTopf.setPivotY(binding.ivTopf.getHeight());
                            binding.ivTopg.setPivotY(0);
                            ObjectAnimator o1b = ObjectAnimator.ofFloat(binding.ivTopf, "scaleY", 1, 0);
                            o1b.setDuration(300);
                            o1b.start();
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                binding.ivTopg.setPivotY(0);
                                ObjectAnimator o1a1 = ObjectAnimator.ofFloat(binding.ivTopg, "scaleY", 0, 1);
                                o1a1.setDuration(300);
                                o1a1.start();

                                binding.tvBnt.clearAnimation();
                                ObjectAnimator a6 = ObjectAnimator.ofFloat(binding.tvBnt, "alpha", 1, 0);
                                a6.setDuration(300);
                                a6.start();

                                // The restart repeats the whole chain, so the animation loops for
                                // as long as the callbacks keep running.
                                postDelayed(() -> {
                                    initAnimater();
                                }, 2000);
                            }, 230);
                        }, 600);
                    }, 8000);
                }, 230);
            }, 500);
        }, 500);
    }

    /**
     * Counts the shown price up from 0 over one second. Below 10000 it shows whole numbers, e.g.
     * "8000" ends at 8000. Otherwise it animates the value divided by 10000 with a "w" suffix, so
     * "25000" ends at "2.50w" and "150000" ends at "15.0w".
     */
    private void setValueText() {
            int size = Integer.parseInt(price);
            if (size < 10000) {
                ValueAnimator anim = ValueAnimator.ofInt(0, size);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (int) animation.getAnimatedValue();
                        binding.tvPrice.setText(String.valueOf(currentValue));
                    }

                });
                anim.setDuration(1000);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
            } else {
                ValueAnimator anim = ValueAnimator.ofFloat(0, size / 10000f);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float currentValue = (float) animation.getAnimatedValue();
                        // The test uses the parsed price, not the animated value, so one format
                        // holds for the whole count-up.
                        if (size < 100000) {
                            binding.tvPrice.setText(fnum2.format(currentValue) + "w");
                        } else {
                            binding.tvPrice.setText(fnum1.format(currentValue) + "w");
                        }
                    }

                });
                anim.setDuration(1000);
                anim.start();
            }
    }

    /**
     * Shows the view and stores the price for the next count-up. Clicks anywhere on the view go to
     * the given listener.
     */
    public void setPrice(String value, OnClickListener onClickListener) {
        setVisibility(VISIBLE);
        price = value;
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.onClick(view);
            }
        });
    }
}
