/*
 * A pager title with a title and an optional label, whose title text size follows the indicator's
 * scroll between a normal and a selected size. The title is bold only when fully selected. The
 * sizes are pixels, converted from 16 dp and 20 dp at construction.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.lanrorex.habity.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 标题 + 标签
 */
public class ITPagerTitleView extends CommonPagerTitleView {

    public TextView mTitleTv;
    public TextView mLabelTv;
    /**
     * Applied with COMPLEX_UNIT_PX, so setNormalSize and setSelectedSize also expect pixels.
     */
    public float mNormalSize = SizeUtils.dp2px(16);
    public float mSelectedSize = SizeUtils.dp2px(20);

    public ITPagerTitleView(Context context) {
        super(context);

        setContentView(R.layout.goal_pager_title_view);
        mTitleTv = (TextView) findViewById(R.id.title_tv);
        mLabelTv = (TextView) findViewById(R.id.label_tv);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNormalSize);
        mTitleTv.setTypeface(Typeface.DEFAULT);
    }

    /**
     * Moves linearly from from toward the larger size by fraction p, e.g. with 32 px normal and 40
     * px selected, p = 0.5 gives 36.
     */
    private float calculateTextSize(float p, float from) {
        return from + (mSelectedSize - mNormalSize) * p;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, calculateTextSize(enterPercent, mNormalSize));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirrors onEnter: with the sizes above, leavePercent 0.25 gives 40 - 0.25*8 = 38 px. The
        // typeface changes only in onSelected and onDeselected, not while scrolling.
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedSize - leavePercent * (mSelectedSize - mNormalSize));
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mSelectedSize);
        mTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setLabelVisible(boolean visivle) {
        mLabelTv.setVisibility(visivle ? View.VISIBLE : View.GONE);
    }

    public float getNormalSize() {
        return mNormalSize;
    }

    public void setNormalSize(float normalSize) {
        this.mNormalSize = normalSize;
    }

    public float getSelectedSize() {
        return mSelectedSize;
    }

    public void setSelectedSize(float selectedSize) {
        this.mSelectedSize = selectedSize;
    }
}
