/*
 * Binds view_extract by collecting its root and six id-bearing views into one array at
 * construction, with no expressions to evaluate afterwards. The constructor passes the casts to
 * the parent, stores itself on the root and marks itself dirty. executeBindings only clears that
 * mark, under the same lock that invalidateAll and hasPendingBindings use.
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

public class ViewExtractBindingImpl extends ViewExtractBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Fixes each view's slot in the bindings array. For example, rl_redpack goes to slot 1 and
        // tv_bnt to slot 6, while slot 0 stays for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_redpack, 1);
        sViewsWithIds.put(R.id.iv_topf, 2);
        sViewsWithIds.put(R.id.rl_price, 3);
        sViewsWithIds.put(R.id.tv_price, 4);
        sViewsWithIds.put(R.id.iv_topg, 5);
        sViewsWithIds.put(R.id.tv_bnt, 6);
    }

    @NonNull
    public final RelativeLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true from the start.
     */
    public long mDirtyFlags = -1L;

    public ViewExtractBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 counts the root plus six ids. A new view id added to the table would need
        // this count raised as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ViewExtractBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts are listed in the parent's parameter order. That is why slot 2 (ivTopf) comes
        // before slot 5 (ivTopg) and slot 1 (rlRedpack) comes fourth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag so that setRootTag can record this binding on the root
        // instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough to mark the one state this binding knows about.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag word means executeBindings has not yet run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and holds no variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields, there is never anything to rebind on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Swaps the flags to 0 under the lock and touches no view, so one pass clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
