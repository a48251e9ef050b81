/*
 * Binds the redpack rain layout, which has no variables or observed fields. mapBindings fills
 * seven slots, with the root ConstraintLayout in slot 0 and six id views in slots 1 to 6. The
 * constructor passes those six to the base class and keeps the root as rootLayout. invalidateAll
 * then requests one pass, whose only work is clearing the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.habity.R;

public class RedpackRainBinding extends AbstractRedpackRainBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id gets the slot the constructor later reads; for example btn_redpack_rain is slot
        // 6, which is passed first as btnRedpackRain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_redpack_rain_bg, 1);
        sViewsWithIds.put(R.id.img_redpack_rain_close, 2);
        sViewsWithIds.put(R.id.text_redpack_rain_title, 3);
        sViewsWithIds.put(R.id.text_redpack_rain_num, 4);
        sViewsWithIds.put(R.id.text_redpack_rain_tips, 5);
        sViewsWithIds.put(R.id.btn_redpack_rain, 6);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final ConstraintLayout rootLayout;

    public RedpackRainBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RedpackRainBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Zero local fields, matching onFieldChange, which returns false for every change.
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // mapBindings placed the root by its layout marker tag, so that tag is cleared before
        // setRootTag stores this binding on the view.
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Resets to 0, after which hasPendingBindings returns false until the next invalidateAll.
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
