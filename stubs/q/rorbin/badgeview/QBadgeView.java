// Stand-in for the badgeview library (not served by any registry): draws a red badge with a
// number (99+ above 99; a dot for a negative number; nothing for 0) at the top end corner of its
// target, moved inwards by the gravity offset. Bound to a ViewGroup it lies over the group's
// content; bound to another view, that view is wrapped in a frame that also holds the badge.
// Dragging the badge away is not offered, so the drag listener is kept but never called.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {
    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;
    private View mTargetView;
    private OnDragStateChangedListener mDragListener;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBackgroundPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextSize(11 * mDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mOffsetX = 1 * mDensity;
        mOffsetY = 1 * mDensity;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        mNumber = number;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge bindTarget(View targetView) {
        ViewParent oldParent = getParent();
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(this);
        }
        mTargetView = targetView;
        if (targetView == null) {
            return this;
        }
        ViewGroup.LayoutParams fill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        if (targetView instanceof ViewGroup) {
            ((ViewGroup) targetView).addView(this, fill);
        } else if (targetView.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            FrameLayout frame = new FrameLayout(getContext());
            frame.setId(targetView.getId());
            frame.addView(targetView, new FrameLayout.LayoutParams(fill));
            frame.addView(this, new FrameLayout.LayoutParams(fill));
            parent.addView(frame, index, lp);
        }
        return this;
    }

    @Override
    public Badge setOnDragStateChangedListener(OnDragStateChangedListener listener) {
        mDragListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNumber == 0) {
            return;
        }
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        if (mNumber < 0) {
            float radius = 4 * mDensity;
            float cx = rtl ? mOffsetX + radius : getWidth() - mOffsetX - radius;
            canvas.drawCircle(cx, mOffsetY + radius, radius, mBackgroundPaint);
            return;
        }
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float height = textHeight + 2 * mDensity;
        float width = Math.max(height, mTextPaint.measureText(text) + 8 * mDensity);
        float left = rtl ? mOffsetX : getWidth() - mOffsetX - width;
        mRect.set(left, mOffsetY, left + width, mOffsetY + height);
        canvas.drawRoundRect(mRect, height / 2, height / 2, mBackgroundPaint);
        float baseline = mRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, mRect.centerX(), baseline, mTextPaint);
    }
}
