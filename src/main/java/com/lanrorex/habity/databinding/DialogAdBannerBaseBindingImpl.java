/*
 * Fills DialogAdBannerBaseBinding from a tree whose root is a RelativeLayout. The static table
 * assigns each of the three view ids an array slot for mapBindings, with slot 0 taken by the root.
 * The three-argument constructor casts the slots into the superclass fields, clears the root's
 * tag, attaches itself to the root and calls invalidateAll. The only state is mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
 */
package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public class DialogAdBannerBaseBindingImpl extends DialogAdBannerBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // ll_type1 takes slot 1, fl_container takes slot 2 and abdv takes slot 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_type1, 1);
        sViewsWithIds.put(R.id.fl_container, 2);
        sViewsWithIds.put(R.id.abdv, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public DialogAdBannerBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public DialogAdBannerBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes abdv, flContainer and llType1 in that order, so the slots go in as
        // 3, 2, 1.
        super(bindingComponent, root, 0
            , (com.lanrorex.habity.view.AdvBannerDialogView) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        default:
            return false;
        }
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to 0 under the lock that invalidateAll also uses, so a request
        // made during this call stays recorded.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
