package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Container an ad is placed in. While locked (from the ad's onADShow until the next showAd) it
 * keeps the ad it shows: views added by a late answer of another request are ignored. An Intercept
 * can hold back clicks on the ad; resumeClick lets the held click go through.
 */
public class LequAdContainer extends FrameLayout {

    public interface Intercept {
        /**
         * @return true to hold the click back from the ad
         */
        boolean interceptClick(View v);
    }

    private boolean locked;
    private Intercept intercept;
    private boolean resuming;
    private MotionEvent heldDown;
    private MotionEvent heldUp;

    public LequAdContainer(@NonNull Context context) {
        super(context);
    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LequAdContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void lockView() {
        locked = true;
    }

    public void resetLock() {
        locked = false;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (locked) {
            return;
        }
        super.addView(child, index, params);
    }

    @Override
    public void removeAllViews() {
        if (locked) {
            return;
        }
        super.removeAllViews();
    }

    public void setIntercept(Intercept intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (intercept != null && !resuming) {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                heldDown = MotionEvent.obtain(ev);
                // Takes the whole gesture; onTouchEvent then clicks this container instead.
                return intercept.interceptClick(this);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (intercept != null && !resuming && event.getActionMasked() == MotionEvent.ACTION_UP) {
            heldUp = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replays the held click to the ad. With no held click the ad's first view is clicked.
     */
    public void resumeClick() {
        resuming = true;
        try {
            if (heldDown != null && heldUp != null) {
                super.dispatchTouchEvent(heldDown);
                super.dispatchTouchEvent(heldUp);
            } else if (getChildCount() > 0) {
                getChildAt(0).performClick();
            }
        } finally {
            resuming = false;
        }
    }
}
