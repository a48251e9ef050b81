// Stand-in for the TitleBar view library (not served by any registry): base of the bar styles. It
// holds the context and gives pixel conversions and the defaults a style need not change.
package com.hjq.bar.style;

import android.content.Context;
import android.util.TypedValue;

import com.hjq.bar.ITitleBarStyle;

public abstract class BaseTitleBarStyle implements ITitleBarStyle {
    private final Context mContext;

    public BaseTitleBarStyle(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                mContext.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                mContext.getResources().getDisplayMetrics());
    }

    @Override
    public float getLeftSize() {
        return getRightSize();
    }

    @Override
    public int getLineSize() {
        return 1;
    }

    @Override
    public int getChildPadding() {
        return dp2px(12);
    }
}
