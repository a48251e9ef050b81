// Stand-in for the TitleBar view library (not served by any registry): a bar with a left part
// (back icon and/or text), a centred title, a right part (text and/or icon) and a bottom line.
// All bars take the style given to initStyle. Layout attributes (app namespace, all optional):
// title, leftTitle, rightTitle (text), leftIcon, rightIcon (drawable), backButton (boolean, shows
// the style's back icon on the left; default true), lineVisible (boolean).
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hjq.bar.style.TitleBarLightStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static ITitleBarStyle sGlobalStyle;

    private final ITitleBarStyle mStyle;
    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private final View mLineView;
    private Drawable mLeftIcon;
    private Drawable mRightIcon;
    private OnTitleBarListener mListener;

    public static void initStyle(ITitleBarStyle style) {
        sGlobalStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStyle = sGlobalStyle != null ? sGlobalStyle : new TitleBarLightStyle(context);
        int padding = mStyle.getChildPadding();

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setSingleLine(true);
        mLeftView.setPadding(padding, 0, padding, 0);
        mLeftView.setTextColor(mStyle.getLeftColor());
        mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getLeftSize());
        mLeftView.setCompoundDrawablePadding(padding / 3);
        mLeftView.setBackground(mStyle.getLeftBackground());
        addView(mLeftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextColor(mStyle.getTitleColor());
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getTitleSize());
        addView(mTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setSingleLine(true);
        mRightView.setPadding(padding, 0, padding, 0);
        mRightView.setTextColor(mStyle.getRightColor());
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStyle.getRightSize());
        mRightView.setCompoundDrawablePadding(padding / 3);
        mRightView.setBackground(mStyle.getRightBackground());
        addView(mRightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        mLineView = new View(context);
        mLineView.setBackground(mStyle.getLineDrawable());
        addView(mLineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mStyle.getLineSize(), Gravity.BOTTOM));

        if (!hasAndroidAttr(attrs, "background")) {
            setBackground(mStyle.getBackground());
        }
        boolean backButton = boolAttr(attrs, "backButton", true);
        Drawable leftIcon = drawableAttr(attrs, "leftIcon");
        if (leftIcon == null && backButton) {
            leftIcon = mStyle.getBackIcon();
        }
        setLeftIcon(leftIcon);
        mLeftView.setText(textAttr(attrs, "leftTitle"));
        mTitleView.setText(textAttr(attrs, "title"));
        mRightView.setText(textAttr(attrs, "rightTitle"));
        setRightIcon(drawableAttr(attrs, "rightIcon"));
        setLineVisible(boolAttr(attrs, "lineVisible", mStyle.isLineVisible()));

        mLeftView.setOnClickListener(this);
        mTitleView.setOnClickListener(this);
        mRightView.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = mStyle.getTitleBarHeight() + getPaddingTop() + getPaddingBottom();
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The title stays centred on the bar, so it may only use the room between the wider side
        // and its mirror.
        int side = Math.max(mLeftView.getMeasuredWidth(), mRightView.getMeasuredWidth());
        int room = getMeasuredWidth() - getPaddingLeft() - getPaddingRight() - 2 * side;
        if (room > 0 && mTitleView.getMeasuredWidth() > room) {
            mTitleView.measure(MeasureSpec.makeMeasureSpec(room, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mTitleView.getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) {
            return;
        }
        if (v == mLeftView) {
            mListener.onLeftClick(v);
        } else if (v == mTitleView) {
            mListener.onTitleClick(v);
        } else if (v == mRightView) {
            mListener.onRightClick(v);
        }
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        mListener = listener;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getText(id));
    }

    public TitleBar setTitle(CharSequence text) {
        mTitleView.setText(text);
        return this;
    }

    public CharSequence getTitle() {
        return mTitleView.getText();
    }

    public TitleBar setTitleColor(int color) {
        mTitleView.setTextColor(color);
        return this;
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public TitleBar setRightTitle(CharSequence text) {
        mRightView.setText(text);
        return this;
    }

    public TitleBar setRightColor(int color) {
        mRightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        mRightIcon = drawable == null ? null : drawable.mutate();
        mRightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, mRightIcon, null);
        return this;
    }

    public Drawable getRightIcon() {
        return mRightIcon;
    }

    private void setLeftIcon(Drawable drawable) {
        // Mutated, so tinting this bar's icon leaves other users of the same drawable alone.
        mLeftIcon = drawable == null ? null : drawable.mutate();
        mLeftView.setCompoundDrawablesRelativeWithIntrinsicBounds(mLeftIcon, null, null, null);
    }

    public Drawable getLeftIcon() {
        return mLeftIcon;
    }

    public TitleBar setLineVisible(boolean visible) {
        mLineView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    // ---- layout attributes, found by name and resolved through the theme ----

    private TypedArray attr(AttributeSet attrs, String name, boolean android) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && name.equals(attrs.getAttributeName(i)) && ((id >>> 24) == 0x01) == android) {
                return getContext().obtainStyledAttributes(attrs, new int[]{id});
            }
        }
        return null;
    }

    private boolean hasAndroidAttr(AttributeSet attrs, String name) {
        TypedArray a = attr(attrs, name, true);
        if (a == null) {
            return false;
        }
        a.recycle();
        return true;
    }

    private boolean boolAttr(AttributeSet attrs, String name, boolean def) {
        TypedArray a = attr(attrs, name, false);
        if (a == null) {
            return def;
        }
        boolean value = a.getBoolean(0, def);
        a.recycle();
        return value;
    }

    private CharSequence textAttr(AttributeSet attrs, String name) {
        TypedArray a = attr(attrs, name, false);
        if (a == null) {
            return null;
        }
        CharSequence value = a.getText(0);
        a.recycle();
        return value;
    }

    private Drawable drawableAttr(AttributeSet attrs, String name) {
        TypedArray a = attr(attrs, name, false);
        if (a == null) {
            return null;
        }
        Drawable value = a.getDrawable(0);
        a.recycle();
        return value;
    }
}
