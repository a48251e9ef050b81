/*
 * Wraps a full-size ViewPager2 and drives a second, linked pager from it. Each touch reaching this
 * frame is replayed on the linked pager, and each page selected here is selected there too. The
 * linked pager has user input switched off except while a copied event is dispatched to it, so it
 * moves only by what this view forwards. Until setLinkedViewPager2 runs, touches reach only the
 * inner pager.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;

public class LinkedViewPager2 extends FrameLayout {
    public ViewPager2 viewPager2, linkedViewPager2;
    public LinkedViewPager2(@NonNull Context context) {
        this(context, null);
    }

    public LinkedViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkedViewPager2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        viewPager2 = new ViewPager2(getContext());
        addView(viewPager2, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        LogUtils.d("viewPager2", viewPager2.isUserInputEnabled() + "");
        if (linkedViewPager2 != null){
            // Input is enabled only around the forwarded copy, so the linked pager takes this
            // event but ignores touches aimed at it directly. obtain makes a separate copy because
            // the original is still dispatched below.
            linkedViewPager2.setUserInputEnabled(true);
            linkedViewPager2.dispatchTouchEvent(MotionEvent.obtain(ev));
            linkedViewPager2.setUserInputEnabled(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    public ViewPager2 getViewPager2() {
        return viewPager2;
    }

    /**
     * Expects a non-null pager, since it is disabled at once. Each call registers another page
     * callback on the inner pager. The callback reads the current field, so it follows the most
     * recently linked pager.
     */
    public void setLinkedViewPager2(ViewPager2 linkedViewPager2) {
        this.linkedViewPager2 = linkedViewPager2;
        linkedViewPager2.setUserInputEnabled(false);
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (LinkedViewPager2.this.linkedViewPager2 != null) LinkedViewPager2.this.linkedViewPager2.setCurrentItem(position);

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
}
