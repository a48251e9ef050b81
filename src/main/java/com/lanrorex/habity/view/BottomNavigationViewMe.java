/*
 * A bottom navigation bar that, once `initView` has run, stacks two inflated layouts beneath each
 * item's own content. When translation is on, the selected item's views are raised and the
 * previously raised item's views are lowered. Selection is passed to an outside listener, whose
 * answer decides whether the selection is accepted. `nvCuurentIndex` links each animation to the
 * next.
 */
package com.lanrorex.habity.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.lanrorex.habity.R;

public class BottomNavigationViewMe extends BottomNavigationViewEx {


    /**
     * While this is null, every selection is refused.
     */
    public OnNavigatMeItemListener onNavigatMeItemListener;
    //是否动画
    public boolean isTranslation = false;
    //当前pos
    public int nvCuurentIndex = -1;


    public BottomNavigationViewMe(Context context) {
        super(context);
    }

    public BottomNavigationViewMe(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BottomNavigationViewMe(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }


    public void initView(Context context) {
        // Clipping is turned off on the bar and its menu view so raised item views can draw above
        // the bar's bounds.
        setClipChildren(false);
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        viewGroup.setClipChildren(false);
        if (viewGroup.getChildCount() > 0) {
            setBackgroundColor(getResources().getColor(R.color.white));
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                FrameLayout itemView = getBottomNavigationItemView(i);
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return true;
                            }
                        }
                );
                itemView.setBackgroundColor(getResources().getColor(R.color.white));
                // Both layouts are inserted at index 0, so the oval one lands in front. Child 0 is
                // the oval layout, child 1 is bg2, and child 2 is the item's own first child.
                itemView.addView(View.inflate(context, R.layout.item_main_bnt_bg2, null), 0);
                itemView.addView(View.inflate(context, R.layout.item_main_bnt_oval, null), 0);
            }
        }

        this.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                // The animation and `nvCuurentIndex` update run before the listener answers, so
                // they happen even when the selection is then refused.
                if (isTranslation)
                    startAnimt(getMenuItemPosition(menuItem));
                // Returns true only when a listener is set and it accepts the item, and false
                // keeps the item from becoming selected.
                return !(onNavigatMeItemListener == null) && onNavigatMeItemListener.onNavigatMeItemListener(menuItem);
            }
        });
    }

    /**
     * clipview 半圆
     */
    public View getItemClView(int index) {
        // By the insertion order in `initView`, index 2 is the item's own first child.
        return getBottomNavigationItemView(index).getChildAt(2);
    }

    /**
     * backview 白色背景
     */
    public View getItemBgView(int index) {
        // By the insertion order in `initView`, index 0 is the view inflated from
        // item_main_bnt_oval.
        return getBottomNavigationItemView(index).getChildAt(0);
    }


    public void setOnNavigatMeItemListener(OnNavigatMeItemListener onNavigatMeItemListener) {
        this.onNavigatMeItemListener = onNavigatMeItemListener;
    }


    public void setTranslation(boolean isTranslation) {
        this.isTranslation = isTranslation;
    }

    /**
     * 动画
     */
    public void startAnimt(int index) {
        // Raises the new item's child 0 by 20 dp and child 2 by 6 dp over 200 ms. The previously
        // raised item's views, if any, are animated back to 0.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getItemBgView(index), "translationY", SizeUtils.dp2px(-20f));
        translationY.setDuration(200);
        ObjectAnimator translationY_uc = ObjectAnimator.ofFloat(getItemClView(index), "translationY", SizeUtils.dp2px(-6f));
        translationY_uc.setDuration(200);
        if (nvCuurentIndex != -1) {
            ObjectAnimator translationY_2 = ObjectAnimator.ofFloat(getItemBgView(nvCuurentIndex), "translationY", 0);
            translationY_2.setDuration(200);
            translationY_2.start();
            ObjectAnimator translationY_uc2 = ObjectAnimator.ofFloat(getItemClView(nvCuurentIndex), "translationY", 0);
            translationY_uc2.setDuration(200);
            translationY_uc2.start();
        }
        translationY.start();
        translationY_uc.start();
        // Remembered so the next call knows which item to lower.
        nvCuurentIndex = index;

    }

    public interface OnNavigatMeItemListener {
        boolean onNavigatMeItemListener(@NonNull MenuItem menuItem);

    }
}
