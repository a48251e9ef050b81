// Stand-in for the TitleBar view library (not served by any registry): the look every TitleBar
// takes (sizes are pixels).
package com.hjq.bar;

import android.graphics.drawable.Drawable;

public interface ITitleBarStyle {
    Drawable getBackground();

    Drawable getBackIcon();

    int getLeftColor();

    int getTitleColor();

    int getRightColor();

    float getLeftSize();

    float getTitleSize();

    float getRightSize();

    Drawable getLeftBackground();

    Drawable getRightBackground();

    boolean isLineVisible();

    Drawable getLineDrawable();

    int getLineSize();

    int getTitleBarHeight();

    int getChildPadding();
}
