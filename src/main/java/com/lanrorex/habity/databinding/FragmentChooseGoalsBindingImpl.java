/*
 * Concrete binding for fragment_choose_goals. Its root ConstraintLayout doubles as the parent's
 * fragmentContainer field, so it keeps no extra root view reference. mapBindings fills a four-slot
 * array from the id table, and the constructor hands those views up. A synchronized dirty-flag
 * word marks pending rebinds, and with no variables, executeBindings only clears it.
 */
package com.lanrorex.habity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.R;

public class FragmentChooseGoalsBindingImpl extends FragmentChooseGoalsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, so topbar, title_tv and goals_rv take slots 1 to 3.
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.goals_rv, 3);
    }

    public FragmentChooseGoalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentChooseGoalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root view and becomes fragmentContainer.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TitleBar) bindings[1]
            );
        // Clears the root's tag after mapping, then setRootTag stores this binding on it.
        this.fragmentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag; there is nothing finer-grained to invalidate.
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
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
