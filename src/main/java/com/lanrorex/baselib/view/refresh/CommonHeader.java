package com.lanrorex.baselib.view.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrorex.baselib.view.refresh.base.ClassicsAbstract;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import app.ui.loading.ArrowDrawable;
import app.ui.loading.LoadingSpinnerDrawable;

/**
 * The app's pull-to-refresh header: an arrow, a spinner and a one-line state text.
 */
public class CommonHeader extends ClassicsAbstract<CommonHeader> implements RefreshHeader {
    public static final String TEXT_PULLING = "下拉刷新";
    public static final String TEXT_RELEASE = "释放立即刷新";
    public static final String TEXT_REFRESHING = "正在刷新...";
    public static final String TEXT_FINISH = "刷新完成";
    public static final String TEXT_FAILED = "刷新失败";

    public CommonHeader(Context context) {
        this(context, null);
    }

    public CommonHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int size = SmartUtil.dp2px(18);
        mArrowView = new ImageView(context);
        mArrowDrawable = new ArrowDrawable();
        mArrowView.setImageDrawable(mArrowDrawable);
        row.addView(mArrowView, new LinearLayout.LayoutParams(size, size));
        mProgressView = new ImageView(context);
        mProgressDrawable = new LoadingSpinnerDrawable();
        mProgressView.setImageDrawable(mProgressDrawable);
        mProgressView.setVisibility(GONE);
        row.addView(mProgressView, new LinearLayout.LayoutParams(size, size));
        mTitleText = new TextView(context);
        mTitleText.setText(TEXT_PULLING);
        mTitleText.setTextSize(14);
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLp.leftMargin = SmartUtil.dp2px(10);
        row.addView(mTitleText, textLp);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(row, lp);
        setTextColor(0xFF666666);
    }

    /**
     * As a drawer the header stays behind the content, which slides down to show it.
     */
    public CommonHeader setShowAsDrawer(boolean showAsDrawer) {
        mSpinnerStyle = showAsDrawer ? SpinnerStyle.FixedBehind : SpinnerStyle.Translate;
        return self();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        mTitleText.setText(success ? TEXT_FINISH : TEXT_FAILED);
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(TEXT_PULLING);
                mArrowView.setVisibility(VISIBLE);
                mArrowView.animate().rotation(0);
                break;
            case ReleaseToRefresh:
                mTitleText.setText(TEXT_RELEASE);
                mArrowView.animate().rotation(180);
                break;
            case Refreshing:
            case RefreshReleased:
                mTitleText.setText(TEXT_REFRESHING);
                mArrowView.setVisibility(GONE);
                break;
            default:
                break;
        }
    }
}
