/*
 * Concrete binding for activity_me_info. mapBindings fills seven slots: the root LinearLayout at
 * slot 0 and six views found by id at slots 1 to 6. The constructor hands these to the parent
 * fields and keeps the root itself. No includes, variables or observed fields exist, so the one
 * dirty bit only marks an invalidate-all, and executeBindings clears it without binding anything.
 */
package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class ActivityMeInfoBindingImpl extends ActivityMeInfoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 6 follow the views' order in the layout; the root at slot 0 is found by its
        // tag instead.
        sViewsWithIds.put(R.id.top_white, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.sv_head, 3);
        sViewsWithIds.put(R.id.sv_name, 4);
        sViewsWithIds.put(R.id.sv_wx, 5);
        sViewsWithIds.put(R.id.sv_phone, 6);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityMeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order, so svPhone takes slot 6 and svWx takes
        // slot 5.
        super(bindingComponent, root, 0
            , (com.lanrorex.habity.view.SettingItemView) bindings[3]
            , (com.lanrorex.habity.view.SettingItemView) bindings[4]
            , (com.lanrorex.habity.view.SettingItemView) bindings[6]
            , (com.lanrorex.habity.view.SettingItemView) bindings[5]
            , (android.view.View) bindings[1]
            , (com.hjq.bar.TitleBar) bindings[2]
            );
        // The root is held here because the parent class has no field for it, and its binding tag
        // is cleared after mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * All bits are set until the constructor's invalidateAll call sets the flags to 0x1, which
     * executeBindings then clears.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
