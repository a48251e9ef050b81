/*
 * Supplies a fixed look for title bars built on BaseTitleBarStyle: height from a dimension
 * resource, an 18 dp title and 14 dp right-side text sharing one color resource, a white
 * background and a back-arrow drawable. The divider line is hidden, and the left color and both
 * side backgrounds are left unset.
 */
package app.base;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.lanrorex.bizlib.R;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.style.BaseTitleBarStyle;

public class TitleBarStyle extends BaseTitleBarStyle {
    public TitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public int getTitleBarHeight() {
        return getContext().getResources().getDimensionPixelOffset(R.dimen.title_bar_height);
    }

    @Override
    public float getRightSize() {
        // dp2px from the base style scales by screen density; at density 3.0, 14 dp becomes 42 px.
        return dp2px(14);
    }

    @Override
    public float getTitleSize() {
        return dp2px(18);
    }

    @Override
    public int getTitleColor() {
        return ColorUtils.getColor(com.lanrorex.habity.R.color.color_FF3B3B3B);
    }

    @Nullable
    @Override
    public Drawable getLineDrawable() {
        // Fully opaque light grey; isLineVisible returns false, so this line is not shown.
        return new ColorDrawable(0xffececec);
    }

    @Override
    public int getRightColor() {
        return ColorUtils.getColor(com.lanrorex.habity.R.color.color_FF3B3B3B);
    }

    @Override
    public Drawable getBackground() {
        return ResourceUtils.getDrawable(R.color.white);
    }

    @Nullable
    @Override
    public Drawable getBackIcon() {
        return ResourceUtils.getDrawable(com.lanrorex.habity.R.drawable.btn_back);
    }

    @Override
    public int getLeftColor() {
        // A color int of 0 is fully transparent.
        return 0;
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
}
