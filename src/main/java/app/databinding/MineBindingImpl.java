/*
 * Binds the me-screen layout. Each of its 31 id'd views gets a fixed slot from 3 to 33,
 * mapBindings fills a 34-slot array from the root, and those views are passed to the parent class
 * as typed fields. Slots 0 to 2 are kept here as the scroll view, linear layout and relative
 * layout. There are no variables, so mDirtyFlags alone records whether a pass is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public class MineBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 2 have no entry in this table, so editing it does not move them. The size 34
        // given to mapBindings is the last slot here, 33, plus one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.withcash_container, 3);
        sViewsWithIds.put(R.id.gift_container, 4);
        sViewsWithIds.put(R.id.customer_service_container, 5);
        sViewsWithIds.put(R.id.message_container, 6);
        sViewsWithIds.put(R.id.divider2, 7);
        sViewsWithIds.put(R.id.notify_container, 8);
        sViewsWithIds.put(R.id.tel_container, 9);
        sViewsWithIds.put(R.id.my_setting_iv, 10);
        sViewsWithIds.put(R.id.my_ask_iv, 11);
        sViewsWithIds.put(R.id.user_head_iv, 12);
        sViewsWithIds.put(R.id.nick_name_tv, 13);
        sViewsWithIds.put(R.id.rl_item1, 14);
        sViewsWithIds.put(R.id.money_more_iv, 15);
        sViewsWithIds.put(R.id.show_money_tv, 16);
        sViewsWithIds.put(R.id.show_money_tv2, 17);
        sViewsWithIds.put(R.id.recycle_menus, 18);
        sViewsWithIds.put(R.id.banner, 19);
        sViewsWithIds.put(R.id.ll_adv, 20);
        sViewsWithIds.put(R.id.tv_ad_title, 21);
        sViewsWithIds.put(R.id.fl_ad_img, 22);
        sViewsWithIds.put(R.id.cl_adv, 23);
        sViewsWithIds.put(R.id.iv_adv_img, 24);
        sViewsWithIds.put(R.id.tv_csj, 25);
        sViewsWithIds.put(R.id.tv_gdt, 26);
        sViewsWithIds.put(R.id.iv_adv_back, 27);
        sViewsWithIds.put(R.id.title_message_tv, 28);
        sViewsWithIds.put(R.id.temp_place_holder, 29);
        sViewsWithIds.put(R.id.img1, 30);
        sViewsWithIds.put(R.id.img2, 31);
        sViewsWithIds.put(R.id.ad_message_tv, 32);
        sViewsWithIds.put(R.id.ad_item_iv, 33);
    }
    // nonzero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public MineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 34 must cover every slot read in the next constructor, up to index 33. Adding an id
        // with a higher slot means raising it to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public MineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot indexes jump around: the first view
        // passed comes from slot 33 and the last from slot 3. A wrong index either fails the cast
        // or silently hands the wrong view to a field of the same type, such as one of the many
        // plain View containers.
        super(bindingComponent, root, 0
            , (com.lanrorex.baselib.view.OvalImageView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (com.youth.banner.Banner) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.shadow.view.LequAdContainer) bindings[22]
            , (android.view.View) bindings[4]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[30]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[31]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.lanrorex.baselib.view.ShapedImageView) bindings[12]
            , (android.view.View) bindings[3]
            );
        // Slots 0 to 2 are the views this class keeps for itself, and each has its tag cleared
        // once it has been read.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.linearLayout = (android.widget.LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.relativeLayout.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll must follow every field
        // assignment because it schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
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
