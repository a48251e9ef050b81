/*
 * Concrete binding for activity_aboutus. mapBindings walks the root view and fills a 16-slot
 * array, using sViewsWithIds for views found by id and sIncludes for the two item_setting
 * includes. The constructor hands the slots to the parent fields. mDirtyFlags holds one bit per
 * included binding plus one invalidate-all bit, and onFieldChange sets those bits. executeBindings
 * clears the flags and runs the included bindings, which are the only bindings this layout has,
 * and lifecycle owners are passed down to them.
 */
package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class ActivityAboutusBindingImpl extends ActivityAboutusBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 16 slots match the mapBindings call. Slot 0, the root, includes item_setting twice,
        // into slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"item_setting", "item_setting"},
            new int[] {3, 4},
            new int[] {R.layout.item_setting, R.layout.item_setting});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot. Slots 0, 1, 3 and 4 are absent: the root and wechatContainer
        // are found by their binding tags, and the includes are found through sIncludes.
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.top_white, 5);
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.aboutus_logo, 8);
        sViewsWithIds.put(R.id.version_tv, 9);
        sViewsWithIds.put(R.id.item_title_tv, 10);
        sViewsWithIds.put(R.id.item_bc_title_tv, 11);
        sViewsWithIds.put(R.id.item_des_tv, 12);
        sViewsWithIds.put(R.id.wechat_container1, 13);
        sViewsWithIds.put(R.id.item_bc_title_tv1, 14);
        sViewsWithIds.put(R.id.item_des_qq, 15);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityAboutusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityAboutusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 2 reserves one observed field per included binding. Slot 1 becomes
        // wechatContainer and slot 13 becomes wechatContainer1.
        super(bindingComponent, root, 2
            , (com.lanrorex.habity.databinding.ItemSettingBinding) bindings[3]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[8]
            , (com.lanrorex.habity.databinding.ItemSettingBinding) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the binding tags that mapBindings used to find these two
        // views.
        this.mboundView0.setTag(null);
        this.wechatContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only bit 0x4 remains. The included bindings are
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        aboutusContainer.invalidateAll();
        clearMemoryContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in either include counts as pending here.
        if (aboutusContainer.hasPendingBindings()) {
            return true;
        }
        if (clearMemoryContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is held: nothing is stored and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        aboutusContainer.setLifecycleOwner(lifecycleOwner);
        clearMemoryContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is clearMemoryContainer and local field 1 is aboutusContainer, matching
        // bits 0x1 and 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeClearMemoryContainer((com.lanrorex.habity.databinding.ItemSettingBinding) object, fieldId);
            case 1 :
                return onChangeAboutusContainer((com.lanrorex.habity.databinding.ItemSettingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClearMemoryContainer(com.lanrorex.habity.databinding.ItemSettingBinding ClearMemoryContainer, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAboutusContainer(com.lanrorex.habity.databinding.ItemSettingBinding AboutusContainer, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks this binding dirty. For example, with flags at 0x4 after
            // construction, such a change to aboutusContainer makes them 0x6.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed under the lock, so a change that arrives while bindings
            // run sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(aboutusContainer);
        executeBindingsOn(clearMemoryContainer);
    }
    /**
     * The field starts with all bits set. The initializer runs before the constructor body, whose
     * invalidateAll call narrows the flags to 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clearMemoryContainer
        flag 1 (0x2L): aboutusContainer
        flag 2 (0x4L): null
    flag mapping end*/
}
