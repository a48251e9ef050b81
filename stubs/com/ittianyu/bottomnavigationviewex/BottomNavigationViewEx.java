// Stand-in for the BottomNavigationViewEx library (not served by any registry): the material
// BottomNavigationView with access to its items by position, position-based selection, a settable
// label text size and a switch for the label size change of the selected item.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    private boolean mAnimationEnabled = true;
    private float mSmallTextSize = -1f;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ViewGroup getMenuViewGroup() {
        return (ViewGroup) getMenuView();
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        View child = getMenuViewGroup().getChildAt(position);
        return child instanceof BottomNavigationItemView ? (BottomNavigationItemView) child : null;
    }

    public int getMenuItemPosition(MenuItem item) {
        Menu menu = getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return -1;
    }

    public int getCurrentItem() {
        Menu menu = getMenu();
        int selected = getSelectedItemId();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getItemId() == selected) {
                return i;
            }
        }
        return -1;
    }

    /** Selects the item at this position as a tap would, so the selection listener is asked. */
    public void setCurrentItem(int position) {
        Menu menu = getMenu();
        if (position >= 0 && position < menu.size()) {
            setSelectedItemId(menu.getItem(position).getItemId());
        }
    }

    /** Label size (sp) of the items; with the animation off the selected label keeps it too. */
    public void setSmallTextSize(float sp) {
        mSmallTextSize = sp;
        applyLabelSizes();
    }

    /** Off: the selected item's label no longer grows, so the items do not change size. */
    public void enableAnimation(boolean enable) {
        mAnimationEnabled = enable;
        applyLabelSizes();
    }

    private void applyLabelSizes() {
        ViewGroup menuView = getMenuViewGroup();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            View item = menuView.getChildAt(i);
            TextView small = item.findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view);
            TextView large = item.findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view);
            if (small == null || large == null) {
                continue;
            }
            if (mSmallTextSize > 0) {
                small.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSmallTextSize);
            }
            if (!mAnimationEnabled) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            }
        }
    }
}
