/*
 * Builds the concrete settings binding. The static table assigns the layout's six ids to slots 1
 * to 6, mapBindings fills a seven-slot array with slot 0 for the root LinearLayout, and the
 * constructor hands the typed views to the abstract settings binding. The dirty-flag methods only
 * schedule and clear a rebind, since the binding carries no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.R;
import com.lanrorex.habity.view.SettingItemView;

public class SettingsBindingImpl extends AbstractSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_white, 1);
        sViewsWithIds.put(R.id.topbar, 2);
        sViewsWithIds.put(R.id.sv_head, 3);
        sViewsWithIds.put(R.id.sv_name, 4);
        sViewsWithIds.put(R.id.sv_wx, 5);
        sViewsWithIds.put(R.id.sv_phone, 6);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;

    public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters, not slot order. First come the four
        // setting items from slots 3, 4, 6 and 5 (sv_head, sv_name, sv_phone, then sv_wx), then
        // slot 1 as a plain View and slot 2 as the title bar. If ids are renumbered in the static
        // table, these indices must change with them.
        super(bindingComponent, root, 0,
                (SettingItemView) bindings[3]
                , (SettingItemView) bindings[4]
                , (SettingItemView) bindings[6]
                , (SettingItemView) bindings[5]
                , (View) bindings[1]
                , (TitleBar) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Reports every variable id as accepted without storing anything, so setting a variable
        // never triggers a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark the binding dirty.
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
