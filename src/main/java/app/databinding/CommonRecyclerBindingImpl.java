/*
 * Binds the common_recycler layout. A static table gives each view id a fixed slot, and the
 * constructor has mapBindings fill a six-slot array from the root view. Slots 1 to 5 go to the
 * parent class as typed views, and slot 0 is kept as the root frame. Nothing is bound to variables
 * or observable fields, so the only state is mDirtyFlags: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public class CommonRecyclerBindingImpl extends CommonRecyclerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 is the root view. The array size passed to
        // mapBindings is the highest slot plus one, here 5 + 1 = 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refresh_header, 2);
        sViewsWithIds.put(R.id.recycler, 3);
        sViewsWithIds.put(R.id.refresh_footer, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public CommonRecyclerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CommonRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so
        // loadingView comes first but reads slot 5. The 0 is the number of observable fields
        // registered, which is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.lanrorex.habity.view.LoadingView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[4]
            , (com.lanrorex.baselib.view.refresh.CommonHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        // invalidateAll comes last so the first pass is requested only after every field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag write consistent with the read in hasPendingBindings
        // across threads.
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
