/*
 * Concrete binding for dialog_redpack_rain_award. It maps the layout's view ids to slots in an
 * array, hands those views to the abstract parent, and tracks pending rebinds in a dirty-flag
 * word. The layout has no binding variables or observed fields, so setVariable, onFieldChange and
 * executeBindings touch no views. mDirtyFlags is read and written inside synchronized(this), which
 * keeps invalidateAll, hasPendingBindings and executeBindings consistent across threads.
 */
package com.lanrorex.habity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class DialogRedpackRainAwardBindingImpl extends DialogRedpackRainAwardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 is kept for the root ConstraintLayout, so the seven ids take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_redpack_rain_bg, 1);
        sViewsWithIds.put(R.id.img_redpack_rain_close, 2);
        sViewsWithIds.put(R.id.count_down_view, 3);
        sViewsWithIds.put(R.id.text_redpack_rain_title, 4);
        sViewsWithIds.put(R.id.text_redpack_rain_num, 5);
        sViewsWithIds.put(R.id.text_redpack_rain_tips, 6);
        sViewsWithIds.put(R.id.btn_redpack_rain, 7);
    }
    /**
     * The root ConstraintLayout is held here because the parent class has no field for it.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRedpackRainAwardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public DialogRedpackRainAwardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds. For example, btn_redpack_rain was put at 7, so bindings[7]
        // becomes btnRedpackRain. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (TextView) bindings[7]
            , (com.lanrorex.basebiz.view.CountTimeWidget) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so that a later bind of that view can
        // find it.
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
            // Any nonzero flag means an invalidation has not yet been consumed by executeBindings.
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
            // Taking and clearing the flags under the lock makes hasPendingBindings report false
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set. This initializer runs after the parent constructor and before the
     * rest of this class's constructor, whose invalidateAll then sets the value to 1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
