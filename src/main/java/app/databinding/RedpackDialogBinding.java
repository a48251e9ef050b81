/*
 * Binds the redpack dialog layout, which declares no variables. mapBindings fills nine slots: slot
 * 0 is the root RelativeLayout and slots 1 to 8 come from id lookups. The constructor hands the
 * eight id views to the base class and keeps the root here. invalidateAll then marks the binding
 * dirty and requests a pass, and executeBindings only clears that mark.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.baselib.view.GradientTextView;
import com.lanrorex.habity.R;

public class RedpackDialogBinding extends AbstractRedpackDialogBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // The slot numbers here decide where each view lands in the array the constructor indexes;
        // for example tv_number is read back as slot 5 and becomes numberText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title_hb, 2);
        sViewsWithIds.put(R.id.tv_title_hb1, 3);
        sViewsWithIds.put(R.id.ll_text_number, 4);
        sViewsWithIds.put(R.id.tv_number, 5);
        sViewsWithIds.put(R.id.tv_number_text, 6);
        sViewsWithIds.put(R.id.iv_open, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final RelativeLayout rootLayout;

    public RedpackDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public RedpackDialogBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Argument order follows the base constructor's field order, so slot 8 (iv_back) comes
        // first as backImage and slot 1 (iv_bg) second as bgImage.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[4]
                , (GradientTextView) bindings[5]
                , (GradientTextView) bindings[6]
                , (GradientTextView) bindings[2]
                , (GradientTextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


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
        // Sets the single dirty bit this binding uses; hasPendingBindings stays true until the
        // next executeBindings resets it to 0.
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
