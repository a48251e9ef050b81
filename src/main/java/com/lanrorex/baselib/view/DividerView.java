package com.lanrorex.baselib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;

/**
 * A full-width bar of a fixed height (px) in one colour, for spacing and dividing lists.
 */
public class DividerView extends View {

    public DividerView(Context context, int heightPx, @ColorInt int color) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        setBackgroundColor(color);
    }
}
