/*
 * Builds a dialog message binding over a RelativeLayout root. The static table places the title,
 * message, left and right texts and two line views in slots 1 to 6, mapBindings fills a seven-slot
 * array, and the constructor passes those views to the message dialog binding. The title id comes
 * from the bizlib R class and the other five from the habity R class. No variables exist, so
 * rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bizlib.R;

public class TipDialogBindingImpl extends DialogMsgBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.lanrorex.habity.R.id.tv_msg, 2);
        sViewsWithIds.put(com.lanrorex.habity.R.id.v_line, 3);
        sViewsWithIds.put(com.lanrorex.habity.R.id.tv_left, 4);
        sViewsWithIds.put(com.lanrorex.habity.R.id.v_line2, 5);
        sViewsWithIds.put(com.lanrorex.habity.R.id.tv_right, 6);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public TipDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TipDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's order, not slot order: the texts from slots 4, 2, 6 and
        // 1 (left, message, right, title), then the line views from slots 3 and 5.
        super(bindingComponent, root, 0,
                ((TextView) bindings[4]),
                ((TextView) bindings[2]),
                ((TextView) bindings[6]),
                ((TextView) bindings[1]),
                ((View) bindings[3]),
                ((View) bindings[5]));
        // The root sits in slot 0. Its tag is cleared and the binding is attached to it before the
        // first rebind is requested.
        this.mboundView0 = ((RelativeLayout) bindings[0]);
        this.mboundView0.setTag(null);
        setRootTag(root);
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
