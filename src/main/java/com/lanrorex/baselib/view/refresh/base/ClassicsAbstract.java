/*
 * Base for a classic-style SmartRefreshLayout header or footer, built on SimpleComponent, whose
 * title, arrow and progress views are held in public fields that this class does not assign.
 * Colors come in through setTextColor and setAccentColor, which lock them against theme colors
 * later passed to setPrimaryColors. The accent color reaches the RefreshKernel once onInitialized
 * supplies the kernel. The layout drives the progress indicator: onReleased starts it through
 * onStartAnimator, onFinish stops and hides it, and detaching cancels any animation. onMeasure
 * caches padding and the tallest child on the first pass, then adjusts vertical padding whenever
 * an exact height is requested.
 */
package com.lanrorex.baselib.view.refresh.base;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import app.ui.loading.PaintedDrawable;
import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * T is the concrete subclass type, so the setters can return it for chained calls.
 */
public abstract class ClassicsAbstract<T extends ClassicsAbstract> extends SimpleComponent implements RefreshComponent {

    public int mAccentColor;
    public ImageView mProgressView;
    public ImageView mArrowView;
    public PaintedDrawable mProgressDrawable;
    public PaintedDrawable mArrowDrawable;
    /**
     * Set when an accent color is applied explicitly; setPrimaryColors then leaves the accent
     * color alone.
     */
    public boolean mBackgroundColorLocked;
    /**
     * Set when a text color is applied explicitly; setPrimaryColors then leaves the text color
     * alone.
     */
    public boolean mTextColorLocked;
    public TextView mTitleText;
    /**
     * Returned from onFinish to the refresh layout as the finish duration in milliseconds.
     */
    public int mFinishDuration = 500;
    /**
     * These defaults are replaced on the first measure pass by the view's own padding, or by 20dp
     * where that padding is zero.
     */
    public int mPaddingTop = 20;
    public int mPaddingBottom = 20;
    /**
     * Zero means the first measure pass has not recorded a height yet; after that it holds the
     * tallest child's measured height and stops the first-pass work in onMeasure.
     */
    public int mMaxChildHeight = 0;
    /**
     * Null until onInitialized; setAccentColor skips the background request while it is null, and
     * onInitialized sends the stored color.
     */
    public RefreshKernel mRefreshKernel;

    public ClassicsAbstract(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSpinnerStyle = SpinnerStyle.FixedFront;
    }

    /**
     * Unchecked cast that lets setters in this base class return the subclass type.
     */
    public T self(){
        //noinspection unchecked
        return (T) this;
    }

    /**
     * Needs mTitleText set; also recolors the arrow and progress drawables when present,
     * invalidating their views so the new fill shows at once.
     */
    public T setTextColor(@ColorInt int color){
        mTitleText.setTextColor(color);
        mTextColorLocked = true;
        if (mArrowDrawable != null){
            mArrowDrawable.setFillColor(color);
            mArrowView.invalidateDrawable(mArrowDrawable);
        }
        if (mProgressDrawable != null){
            mProgressDrawable.setFillColor(color);
            mProgressView.invalidateDrawable(mProgressDrawable);
        }

        return self();
    }

    /**
     * colors[0] is the accent color and colors[1] the text color; an empty array changes nothing,
     * and a single color sets only the accent.
     */
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (colors.length > 0) {
            // A bitmap background, or an accent set explicitly earlier, keeps its color.
            if (!(getBackground() instanceof BitmapDrawable) && !mBackgroundColorLocked){
                setAccentColor(colors[0]);
                // setAccentColor has just set the lock, so it is cleared again; theme colors do
                // not count as an explicit choice, and later theme changes still apply.
                mBackgroundColorLocked = false;
            }
            if (!mTextColorLocked) {
                if (colors.length > 1) {
                    setTextColor(colors[1]);
                }
                // Clears the lock that setTextColor sets, for the same reason as the accent color
                // above.
                mTextColorLocked = false;
            }
        }
    }

    /**
     * Stores the color even before the kernel exists, so onInitialized can apply it later.
     */
    public T setAccentColor(@ColorInt int color) {
        mBackgroundColorLocked = true;
        mAccentColor = color;
        if (mRefreshKernel != null) {
            mRefreshKernel.requestDrawBackgroundFor(this, color);
        }
        return self();
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Starting on release keeps the indicator running while the refresh is in progress.
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // An Animatable drawable is stopped if running; otherwise the spin started by
        // onStartAnimator is replaced with a zero-duration rotation back to 0.
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        } else {
            mProgressView.animate().rotation(0).setDuration(0);
        }
        // Hiding it lets the next onStartAnimator see it as not visible and start it again.
        mProgressView.setVisibility(GONE);
        return mFinishDuration;
    }
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        mRefreshKernel = kernel;
        mRefreshKernel.requestDrawBackgroundFor(this, mAccentColor);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ImageView arrowView = mArrowView;
        ImageView progressView = mProgressView;
        // Cancels pending view animations, such as the long rotation, and stops a running drawable
        // animation so nothing keeps running after the view leaves the window.
        arrowView.animate().cancel();
        progressView.animate().cancel();
        Drawable drawable = mProgressView.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // First pass only: read the padding set in layout and fall back to 20dp for the top or
        // bottom where it is zero.
        if (mMaxChildHeight == 0) {
            mPaddingTop = getPaddingTop();
            mPaddingBottom = getPaddingBottom();
            if (mPaddingTop == 0 || mPaddingBottom == 0) {//padding为0时使用默认值
                int left = getPaddingLeft();
                int right = getPaddingRight();
                mPaddingTop = mPaddingTop == 0 ? SmartUtil.dp2px(20.0F) : mPaddingTop;
                mPaddingBottom = mPaddingBottom == 0 ? SmartUtil.dp2px(20.0F) : mPaddingBottom;
                setPadding(left, mPaddingTop, right, mPaddingBottom);
            }
            // Lets children draw outside the padded area when the padding below turns negative.
            setClipToPadding(false);
        }
        // With an exact height the children are centered with symmetric padding; otherwise the
        // cached padding is restored.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {//【重要】测量模式
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);//框架要求测量的视图高度
            if (heightSize < mMaxChildHeight) {//对框架要高测视图进行调整
                // Negative when the height is smaller than the tallest child, shifting the
                // overflow evenly to both sides; for example, a height of 100 with a tallest child
                // of 140 gives (100 - 140) / 2 = -20 top and bottom.
                int padding = (heightSize - mMaxChildHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                // When the height fits the tallest child, padding is removed and the height alone
                // sets the space.
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            setPadding(getPaddingLeft(), mPaddingTop, getPaddingRight(), mPaddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after super.onMeasure so the children have measured heights, and records the
        // tallest of them.
        if (mMaxChildHeight == 0) {//【重要】获取最大高度
            for (int i = 0, len = getChildCount(); i < len; i++) {
                int childHeight = getChildAt(i).getMeasuredHeight();
                if (mMaxChildHeight < childHeight) {
                    mMaxChildHeight = childHeight;
                }
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int rHeight, int mHeight) {
        // Skips the work when the view is already visible, so repeated calls do not restart the
        // animation.
        if (mProgressView.getVisibility() != View.VISIBLE) {
            mProgressView.setVisibility(View.VISIBLE);
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                // Fallback spin for a drawable that cannot animate itself: 36000 degrees over
                // 100000 ms is 100 turns at 360 degrees per second.
                mProgressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }
}
