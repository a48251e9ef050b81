/*
 * Supplies the app-wide title bar look: back icon, text sizes and colors, a white background, no
 * divider line and a height taken from a dimension resource.
 */
package com.lanrorex.habity.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.style.BaseTitleBarStyle;
import com.lanrorex.habity.R;

public class AppTitleBarStyle extends BaseTitleBarStyle {
    public AppTitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackIcon() {
        return ResourceUtils.getDrawable(R.drawable.btn_back);
    }

    @Override
    public float getRightSize() {
        // Sizes are given in dp and converted by dp2px, so 14 dp becomes 42 px on a screen of
        // density 3.
        return dp2px(14);
    }

    @Override
    public int getRightColor() {
        return ColorUtils.getColor(R.color.color_FF3B3B3B);
    }

    @Override
    public float getTitleSize() {
        return dp2px(18);
    }

    @Override
    public int getTitleColor() {
        return ColorUtils.getColor(R.color.color_FF3B3B3B);
    }

    @Override
    public int getLeftColor() {
        // 0 is a fully transparent color int.
        return 0;
    }

    @Override
    public Drawable getBackground() {
        return ResourceUtils.getDrawable(R.color.white);
    }

    @Override
    public Drawable getLineDrawable() {
        // The line color is defined, but it is not shown while isLineVisible returns false.
        return new ColorDrawable(0xFFECECEC);
    }

    @Override
    public boolean isLineVisible() {
        return false;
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
    public int getTitleBarHeight() {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        return getContext().getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
    }
}
