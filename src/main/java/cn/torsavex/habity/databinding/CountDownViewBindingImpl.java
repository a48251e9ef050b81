/*
 * Concrete countdown binding: it maps the root LinearLayout and four included count_down_item
 * bindings, then keeps dirty flags that record which item changed. Invalidating, asking about
 * pending work and setting a lifecycle owner are each passed on to all four items. executeBindings
 * clears the flags and flushes the items' pending bindings, so the layout itself holds no
 * variables of its own.
 */
package cn.torsavex.habity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.torsavex.habity.BR;
import cn.torsavex.habity.R;

public class CountDownViewBindingImpl extends CountDownViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bound slots: index 0 is the root and indices 1 to 4 are the included items, which
        // mapBindings fills in that order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes sit under slot 0, and the names, slot indices and layout ids line up
        // position by position.
        sIncludes.setIncludes(0, 
            new String[] {"count_down_item", "count_down_item", "count_down_item", "count_down_item"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.count_down_item, R.layout.count_down_item, R.layout.count_down_item,
                R.layout.count_down_item});
        // Null because no other views carry ids that need binding.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CountDownViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object[5] laid out as declared in
        // sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CountDownViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 local fields, one per included item. Slots 1 to 4 become day, hour, minute and
        // seconds, matching the layout order.
        super(bindingComponent, root, 4
            , (cn.torsavex.habity.databinding.CountDownItemBinding) bindings[1]
            , (cn.torsavex.habity.databinding.CountDownItemBinding) bindings[2]
            , (cn.torsavex.habity.databinding.CountDownItemBinding) bindings[3]
            , (cn.torsavex.habity.databinding.CountDownItemBinding) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tag on the root LinearLayout, and setRootTag then tags root with this
        // binding so bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones dirty value with 0x10 and schedules the first binding
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, which has no item attached, so nothing needs to change locally.
                // Invalidating each child and requesting a rebind is what refreshes the four
                // items.
                mDirtyFlags = 0x10L;
        }
        itemDay.invalidateAll();
        itemHour.invalidateAll();
        itemMinute.invalidateAll();
        itemSeconds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads its own flags under the lock, then asks each item in turn and returns true at
            // the first one with pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemDay.hasPendingBindings()) {
            return true;
        }
        if (itemHour.hasPendingBindings()) {
            return true;
        }
        if (itemMinute.hasPendingBindings()) {
            return true;
        }
        if (itemSeconds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on to every item so their bindings observe the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        itemDay.setLifecycleOwner(lifecycleOwner);
        itemHour.setLifecycleOwner(lifecycleOwner);
        itemMinute.setLifecycleOwner(lifecycleOwner);
        itemSeconds.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order, not layout order: 0 minute, 1 seconds, 2 day,
        // 3 hour. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemMinute((cn.torsavex.habity.databinding.CountDownItemBinding) object, fieldId);
            case 1 :
                return onChangeItemSeconds((cn.torsavex.habity.databinding.CountDownItemBinding) object, fieldId);
            case 2 :
                return onChangeItemDay((cn.torsavex.habity.databinding.CountDownItemBinding) object, fieldId);
            case 3 :
                return onChangeItemHour((cn.torsavex.habity.databinding.CountDownItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemMinute(cn.torsavex.habity.databinding.CountDownItemBinding ItemMinute, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty. Example: a minute change sets
        // bit 0x1, and any other fieldId is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSeconds(cn.torsavex.habity.databinding.CountDownItemBinding ItemSeconds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDay(cn.torsavex.habity.databinding.CountDownItemBinding ItemDay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemHour(cn.torsavex.habity.databinding.CountDownItemBinding ItemHour, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset in one locked step, so a change arriving during the
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Flushes each item's pending bindings in day, hour, minute, seconds order.
        executeBindingsOn(itemDay);
        executeBindingsOn(itemHour);
        executeBindingsOn(itemMinute);
        executeBindingsOn(itemSeconds);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemMinute
        flag 1 (0x2L): itemSeconds
        flag 2 (0x4L): itemDay
        flag 3 (0x8L): itemHour
        flag 4 (0x10L): null
    flag mapping end*/
}
