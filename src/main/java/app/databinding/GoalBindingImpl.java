/*
 * Builds the concrete goal-screen binding by locating the layout's views, passing them up to the
 * abstract goal binding, and tracking rebind state in a dirty-flag word. The static table maps
 * view ids to slots in the array that mapBindings fills, and the constructor reads typed views
 * from those slots. No variables are bound, so a rebind only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.habity.R;
import com.lanrorex.habity.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GoalBindingImpl extends FragmentGoalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers index the array returned by mapBindings. Slot 0 is the root
        // ConstraintLayout, so the five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.goal_nav_bar, 2);
        sViewsWithIds.put(R.id.page_indicator, 3);
        sViewsWithIds.put(R.id.nav_add_btn, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public GoalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the array size: one root slot plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public GoalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[2]
                , (LoadingView) bindings[5]
                , (ImageView) bindings[4]
                , (MagicIndicator) bindings[3]
                , (ViewPager2) bindings[1]
        );
        // The root's tag is cleared and the binding is registered on the root before invalidateAll
        // requests the first rebind.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used. Setting it makes hasPendingBindings return true until
            // executeBindings zeroes the word.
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
