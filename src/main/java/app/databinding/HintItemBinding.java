/*
 * Binds a hint row layout with no variables or observed fields. mapBindings fills a six-slot array
 * from the root and five id lookups, and the constructor passes slots 4, 2, 3, 1 and 5 to the base
 * class while keeping slot 0 as rootLayout. invalidateAll then schedules a pass whose only effect
 * is to clear the dirty word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.bizlib.R;

public class HintItemBinding extends AbstractHintItemBinding {
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The first id comes from the R class imported at the top of the file and the other four
        // from the fully qualified R class, so every one of them must match an id in the inflated
        // layout for mapBindings to fill its slot.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.lanrorex.habity.R.id.iv_to, 2);
        sViewsWithIds.put(com.lanrorex.habity.R.id.tv_hint, 3);
        sViewsWithIds.put(com.lanrorex.habity.R.id.iv_head, 4);
        sViewsWithIds.put(com.lanrorex.habity.R.id.v_line, 5);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final RelativeLayout rootLayout;

    public HintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public HintItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ShapedImageView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[5]
        );
        // The root is kept here, not in the base class, and its marker tag is cleared because
        // mapBindings found it by tag rather than by id.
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
