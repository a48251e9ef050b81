/*
 * Turns an inflated gold prize dialog tree into a DialogGoldPrizeBinding. The static table assigns
 * fifteen view ids to slots 1 to 15, mapBindings gathers the tree into a sixteen-slot array with
 * the root RelativeLayout at slot 0, and the constructor casts each slot into the parent's fields.
 * The dirty-flag methods follow the library's rebind cycle, but executeBindings writes nothing to
 * the views because the layout has no variables, so it only clears the pending state.
 */
package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class DialogGoldPrizeBindingImpl extends DialogGoldPrizeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers follow this table's order, not the parent's field order, and the
        // constructor below translates between the two.
        sViewsWithIds.put(R.id.ll_type1, 1);
        sViewsWithIds.put(R.id.abdv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_receive, 4);
        sViewsWithIds.put(R.id.tv_receive, 5);
        sViewsWithIds.put(R.id.ll_gold, 6);
        sViewsWithIds.put(R.id.text_prize_box_gold_title, 7);
        sViewsWithIds.put(R.id.tv_gold, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
        sViewsWithIds.put(R.id.text_prize_box, 10);
        sViewsWithIds.put(R.id.fl_progress_box, 11);
        sViewsWithIds.put(R.id.progress_prize_box, 12);
        sViewsWithIds.put(R.id.img_small_prize_box, 13);
        sViewsWithIds.put(R.id.iv_back, 14);
        sViewsWithIds.put(R.id.count_down_view, 15);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogGoldPrizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 is the root at slot 0 plus ids 1 to 15. Adding an id to the table needs
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public DialogGoldPrizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // As an example of the translation, abdv is the parent's first view parameter but comes
        // from slot 2, and countDownView, the second, comes from slot 15.
        super(bindingComponent, root, 0
            , (com.lanrorex.habity.view.AdvBannerDialogView) bindings[2]
            , (com.lanrorex.basebiz.view.CountTimeWidget) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.warkiz.tickseekbar.TickSeekBar) bindings[12]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag on the root view, after which setRootTag stores the binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind, and hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them, because bit 1 is the only
                // flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (count 0 above), so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a concurrent invalidateAll lands either before the
            // read or after the clear, never in between.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
