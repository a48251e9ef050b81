/*
 * Draws text with an outline by placing a second, stroke-only TextView under this view's normal
 * text. The constructors create borderText with the same context and attributes, then init sets
 * its paint to STROKE with a color and width taken from attributes or from defaults. Each layout
 * pass keeps the copy in step: onMeasure copies the text and measures both views, and onLayout
 * gives borderText the same bounds. onDraw paints the outline first and the fill on top.
 */
package com.lanrorex.basebiz.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrorex.bizlib.R;

public class StrokeTextView extends AppCompatTextView {
    public TextView borderText = null;

    public StrokeTextView(Context context) {
        super(context);
        // borderText must exist before init, because init reads its paint.
        this.borderText = new AppCompatTextView(context);
        init(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.borderText = new AppCompatTextView(context, attrs);
        init(context, attrs);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.borderText = new AppCompatTextView(context, attrs, defStyle);
        init(context, attrs);
    }

    public void init(Context context, AttributeSet attrs) {
        TextPaint tp = borderText.getPaint();
        tp.setStyle(Paint.Style.STROKE);
        // Default outline color, used when there are no attributes or the attribute is missing.
        int strokeColor = 0xFF0D74AA;
        // Stroke width in pixels, read as a plain int and not as a dimension.
        int strokeWidth = 4;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
            strokeColor = typedArray.getColor(R.styleable.StrokeTextView_strokeColor, 0xFF0D74AA);
            strokeWidth = typedArray.getInt(R.styleable.StrokeTextView_strokeWidth, 4);
            // Releases the styled attributes once both values have been read.
            typedArray.recycle();
        }

        tp.setStrokeWidth(strokeWidth);
        this.borderText.setTextColor(strokeColor);
        // Gravity is copied only here, so later changes to this view's gravity do not reach the
        // outline.
        this.borderText.setGravity(getGravity());
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawn before super.onDraw so the fill text lands on top of the stroke and only the outer
        // edge stays visible.
        borderText.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Gives the outline view the same bounds as this view, so both texts line up.
        borderText.layout(left, top, right, bottom);
    }

    /**
     * Keeps the outline text in sync with this view's text before measuring both.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence str = borderText.getText();
        // setText on this view does not update borderText directly, so the copy is synced here, on
        // each measure pass.
        if (str == null || !str.equals(this.getText())) {
            borderText.setText(getText());
            // Requests a redraw so the new outline text appears.
            this.postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        borderText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Shares the same params object so both views are sized by the same rules.
        borderText.setLayoutParams(params);
    }

    /**
     * Changes the outline (stroke) color, not the fill color.
     */
    public void setShaderColor(int color) {
        borderText.setTextColor(color);
    }
}
