/*
 * Binds the choose-button layout, which has no variables or observed fields. mapBindings fills a
 * two-slot array, the root and button are handed to the base class, and invalidateAll marks the
 * binding dirty and requests a pass. executeBindings only clears the dirty word, so
 * hasPendingBindings turns false after that pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.habity.R;

public class ChooseButtonBinding extends AbstractChooseButtonBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        // No included layouts; only the button is found by id, in slot 1, while slot 0 is the
        // root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_btn, 1);
    }

    public ChooseButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ChooseButtonBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields, matching onFieldChange, which ignores every change.
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the marker tag on the root that mapBindings used to place it in slot 0.
        this.mboundView0.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
