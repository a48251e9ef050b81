/*
 * Binds the about-us layout. mapBindings walks the inflated tree into a 16-slot array, the
 * constructor hands those views and the two included setting-item bindings to the base class, and
 * invalidateAll schedules the first pass. Changes from either included item arrive through
 * onFieldChange and set a dirty bit. executeBindings later clears the bits and runs the pending
 * bindings of both items. The dirty word is read and written only under this binding's own lock,
 * while calls into the child bindings happen outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.bar.TitleBar;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.habity.R;

public class AboutUsBinding extends AbstractAboutUsBinding {

    /**
     * Declares two inclusions of item_setting under slot 0, placed in slots 3 and 4; 16 is the
     * slot count, the same size later passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots; slots 0, 1, 3 and 4 are not listed because they are filled as
     * the root, a tagged view, or the two includes.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Bit 1 and 2: included setting items changed; bit 4: full rebind requested
    public long dirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[]{"item_setting", "item_setting"},
                new int[]{3, 4},
                new int[]{R.layout.item_setting, R.layout.item_setting});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider2, 2);
        sViewsWithIds.put(R.id.top_white, 5);
        sViewsWithIds.put(R.id.topbar, 6);
        sViewsWithIds.put(R.id.top_container, 7);
        sViewsWithIds.put(R.id.aboutus_logo, 8);
        sViewsWithIds.put(R.id.version_tv, 9);
        sViewsWithIds.put(R.id.item_title_tv, 10);
        sViewsWithIds.put(R.id.item_bc_title_tv, 11);
        sViewsWithIds.put(R.id.item_des_tv, 12);
        sViewsWithIds.put(R.id.wechat_container1, 13);
        sViewsWithIds.put(R.id.item_bc_title_tv1, 14);
        sViewsWithIds.put(R.id.item_des_qq, 15);
    }

    @NonNull
    @SuppressWarnings("NullableProblems")
    public final RelativeLayout rootLayout;

    /**
     * Runs mapBindings once and passes its array to the other constructor, which reads each view
     * out by slot index.
     */
    public AboutUsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public AboutUsBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // The 2 is the local field count, one per included item, matching onFieldChange ids 0 and
        // 1. Argument order follows the base constructor, not slot order: for example slot 8
        // becomes logoImage and slot 1 becomes mboundView1.
        super(bindingComponent, root, 2
                , (AbstractSettingItemBinding) bindings[3]
                , (ShapedImageView) bindings[8]
                , (AbstractSettingItemBinding) bindings[4]
                , (View) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (RelativeLayout) bindings[7]
                , (View) bindings[5]
                , (TitleBar) bindings[6]
                , (TextView) bindings[9]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[13]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tags that mapBindings read from the root and slot-1 views, which it
        // located by tag rather than by id.
        this.rootLayout.setTag(null);
        this.mboundView1.setTag(null);


        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it,
        // before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Resets all bits, including the full-rebind bit 4 set by invalidateAll, then runs each
        // item's pending bindings so the included rows update in the same pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.settingItemOne);
        executeBindingsOn(this.settingItemTwo);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any bit is set here or either included item has its own pending work; the
        // lock covers only this object's flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (settingItemOne.hasPendingBindings()) {
            return true;
        }
        if (settingItemTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so bits 1 and 2 from earlier item changes are replaced and
            // bit 4 alone keeps the binding pending; both items are invalidated too, then one
            // rebind is requested.
            dirtyFlags = 4;
        }
        settingItemOne.invalidateAll();
        settingItemTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the first item and 1 the second; any other id returns false and changes
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeSettingItemOne((AbstractSettingItemBinding) object, fieldId);
            case 1:
                return onChangeSettingItemTwo((AbstractSettingItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts: with flags at 0, a call with fieldId 0 makes them 1 and returns true,
     * so hasPendingBindings reports true; any other fieldId leaves them unchanged and returns
     * false.
     */
    public final boolean onChangeSettingItemOne(AbstractSettingItemBinding SettingItemOne, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Same as for the first item but sets bit 2, so changes to both items together give flags of
     * 3.
     */
    public final boolean onChangeSettingItemTwo(AbstractSettingItemBinding SettingItemTwo, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.settingItemOne.setLifecycleOwner(lifecycleOwner);
        this.settingItemTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
