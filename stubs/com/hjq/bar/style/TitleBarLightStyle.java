// Stand-in for the TitleBar view library (not served by any registry): the light look a TitleBar
// takes until TitleBar.initStyle gives it another (white bar, dark text, grey line, no back icon).
package com.hjq.bar.style;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class TitleBarLightStyle extends BaseTitleBarStyle {

    public TitleBarLightStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackground() {
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getBackIcon() {
        return null;
    }

    @Override
    public int getLeftColor() {
        return 0xFF666666;
    }

    @Override
    public int getTitleColor() {
        return 0xFF222222;
    }

    @Override
    public int getRightColor() {
        return 0xFF666666;
    }

    @Override
    public float getTitleSize() {
        return sp2px(16);
    }

    @Override
    public float getRightSize() {
        return sp2px(14);
    }

    @Override
    public Drawable getLeftBackground() {
        return null;
    }

    @Override
    public Drawable getRightBackground() {
        return null;
    }

    @Override
    public boolean isLineVisible() {
        return true;
    }

    @Override
    public Drawable getLineDrawable() {
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public int getTitleBarHeight() {
        return dp2px(48);
    }
}
