/*
 * Draws a twelve-spoke loading spinner whose spokes brighten step by step around the circle, and
 * turns it in 30-degree jumps while started. The animator calls onAnimationUpdate, which snaps its
 * value into rotation and invalidates. draw then rotates the canvas by that angle and stamps the
 * cached spoke twelve times.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class LoadingSpinnerDrawable extends PaintedDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    public int lastWidth = 0, lastHeight = 0, rotation = 0;
    public Path path = new Path();
    public ValueAnimator animator;

    public LoadingSpinnerDrawable() {
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Spoke thickness scales with width but never drops below 1 px. Width 220 gives radius 10,
        // and a spoke spanning x 160 to 220 on the horizontal midline.
        float radius = Math.max(1, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5, height / 2f - radius,
                width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        int total = 12;
        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        for (int i = 0; i < total; i++) {
            // Alpha 17·(i+5) runs 85, 102, … up to 255 at i = 10; i = 11 would give 272, hence the
            // clamp. This overwrites any alpha set through setAlpha.
            paint.setAlpha(Math.min(255, 17 * (i + 5)));
            canvas.rotate(360 / total, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division snaps the value down to a multiple of 30, so 1234 becomes 1230, which
        // draws the same as 150 degrees.
        this.rotation = ((Integer) valueAnimator.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The running check stops a second start from adding this listener twice. stop removes
        // every listener, so each restart must go through start to re-add it.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
