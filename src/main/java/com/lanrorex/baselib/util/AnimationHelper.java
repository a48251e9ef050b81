package com.lanrorex.baselib.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The app's looping view animations: breathing, floating and shaking.
 */
public class AnimationHelper {
    public static ObjectAnimator sShakeAnimator;

    /**
     * Scales the view up to scale and back, forever, one breath per duration ms.
     */
    public static AnimatorSet startBreathAnim(View view, int duration, float scale) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(duration);
        set.start();
        return set;
    }

    /**
     * Floats the view dx/dy px (dp-free) around its place, forever, after startDelay ms.
     */
    public static AnimatorSet startFloatAnimation(View view, int dx, int dy, int duration, int startDelay) {
        ObjectAnimator x = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, dx, 0, -dx, 0);
        ObjectAnimator y = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, -dy, 0, dy, 0);
        x.setRepeatCount(ValueAnimator.INFINITE);
        y.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(x, y);
        set.setDuration(duration);
        set.setStartDelay(startDelay);
        set.setInterpolator(new LinearInterpolator());
        set.start();
        return set;
    }

    /**
     * Shakes the view by rotating it to and fro, until stopShake(); one shake runs at a time.
     */
    public static void startShakeByViewAnim(View view) {
        stopShake();
        sShakeAnimator = ObjectAnimator.ofFloat(view, View.ROTATION, 0, -10, 10, -10, 10, 0);
        sShakeAnimator.setDuration(800);
        sShakeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sShakeAnimator.setRepeatMode(ValueAnimator.RESTART);
        sShakeAnimator.start();
    }

    public static void stopShake() {
        Animator animator = sShakeAnimator;
        if (animator != null) {
            animator.cancel();
            sShakeAnimator = null;
        }
    }
}
