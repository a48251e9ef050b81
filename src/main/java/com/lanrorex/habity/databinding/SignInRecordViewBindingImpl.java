/*
 * Binds sign_in_record_view, whose views come from an array of root views instead of a single
 * root. mapBindings fills five slots. Three come from the id table and two from tagged views,
 * whose tags the constructor clears. The dirty-flag methods then track only whether a first, empty
 * pass has run, under this object's lock.
 */
package com.lanrorex.habity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public class SignInRecordViewBindingImpl extends SignInRecordViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only three views are looked up by id, into slots 2 to 4. Slots 0 and 1 have no entry and
        // come from tags on those views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.records_recycler, 2);
        sViewsWithIds.put(R.id.sign_in_btn, 3);
        sViewsWithIds.put(R.id.sign_in_tip_iv, 4);
    }

    /**
     * Every bit is set at first, so the binding counts as pending until invalidateAll and
     * executeBindings run.
     */
    public long mDirtyFlags = -1L;

    public SignInRecordViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Passes the whole roots array with a size of 5, so bindings covers slots 0 to 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    public SignInRecordViewBindingImpl(DataBindingComponent bindingComponent, View[] roots,
            Object[] bindings) {
        // The base class receives roots[0] as its root. signInBgIv is taken from slot 0 and
        // recordsContainerLay from slot 1.
        super(bindingComponent, roots[0], 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // These two views were located through their tags, so the tags are cleared once they have
        // served that purpose.
        this.recordsContainerLay.setTag(null);
        this.signInBgIv.setTag(null);
        // Stores this binding on every view in roots, not just the first one.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets one pending bit, then asks the library to schedule executeBindings.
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
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (0 was passed to the parent), so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, and no view changes.
            mDirtyFlags = 0;
        }
    }
}
