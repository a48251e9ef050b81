/*
 * Binds msg_dialog_new by mapping six id-bearing views plus the root into one array. It then keeps
 * only a dirty-flag word, because the layout has nothing to evaluate. The constructor hands the
 * casts to the parent, stores itself on the root and calls invalidateAll. executeBindings later
 * clears that flag under the same lock.
 */
package com.lanrorex.habity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public class MsgDialogNewBindingImpl extends MsgDialogNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Assigns ids to slots 1 to 6. The order here, title, message, line, left, line2, right,
        // sets where each view sits in the array, not the field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_msg, 2);
        sViewsWithIds.put(R.id.v_line, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(R.id.v_line2, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Every bit is set at first, so a pending state holds until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public MsgDialogNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is the root in slot 0 plus six id slots. tv_right is slot 6, so
        // bindings[6] feeds tvRight.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public MsgDialogNewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slot 4 is passed first because tvLeft is the parent's first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root, then setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Narrows the flags to a single bit and requests a rebind from the library.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true without storing the variable, whatever its id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no change notification reaches here with
        // meaning.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags atomically, but applies nothing with them.
            mDirtyFlags = 0;
        }
    }
}
