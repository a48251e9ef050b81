/*
 * Assembles the sign-in record binding from an array of root views rather than a single root, with
 * mapBindings locating views across all of them. Only three ids are in the static table. Slots 0
 * and 1, used for the back image and the root layout, have no id entry. Dirty-flag handling is the
 * same schedule-and-clear cycle, as no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.habity.R;

public class SignInRecordViewBindingImpl extends SignInRecordViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.records_recycler, 2);
        sViewsWithIds.put(R.id.sign_in_btn, 3);
        sViewsWithIds.put(R.id.sign_in_tip_iv, 4);
    }

    public SignInRecordViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Five slots: the two without ids (0 and 1) plus the three ids mapped to slots 2 to 4.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 5, sIncludes, sViewsWithIds));
    }

    public SignInRecordViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root. Slot 1 is the root layout and slot 0 the back
        // image, so the first arguments are not in slot order.
        super(bindingComponent, roots[0], 0,
                (LinearLayout) bindings[1]
                , (RecyclerView) bindings[2]
                , (ImageView) bindings[0]
                , (Button) bindings[3]
                , (TextView) bindings[4]
        );
        // Only the two views without id entries have their tags cleared, before setRootTag records
        // the binding on every root in the array.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
