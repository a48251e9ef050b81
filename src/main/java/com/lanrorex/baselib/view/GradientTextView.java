package com.lanrorex.baselib.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text is painted with a top-to-bottom gradient from its text colour to a
 * lighter gold.
 */
public class GradientTextView extends AppCompatTextView {
    public static final int END_COLOR = 0xFFFFE7A8;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        getPaint().setShader(new LinearGradient(0, 0, 0, h, getCurrentTextColor(), END_COLOR, Shader.TileMode.CLAMP));
    }
}
