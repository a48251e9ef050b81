package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_head_iv, 1);
        sViewsWithIds.put(R.id.nick_name_tv, 2);
        sViewsWithIds.put(R.id.invite_code_tv, 3);
        sViewsWithIds.put(R.id.my_setting_iv, 4);
        sViewsWithIds.put(R.id.rl_item1, 5);
        sViewsWithIds.put(R.id.show_money_tv, 6);
        sViewsWithIds.put(R.id.show_money_tv2, 7);
        sViewsWithIds.put(R.id.money_more_iv, 8);
        sViewsWithIds.put(R.id.fl_ad_centre_my, 9);
        sViewsWithIds.put(R.id.banner, 10);
        sViewsWithIds.put(R.id.recycle_menus, 11);
        sViewsWithIds.put(R.id.badv, 12);
    }
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.shadow.view.BannerAdv) bindings[12]
            , (com.youth.banner.Banner) bindings[10]
            , (androidx.appcompat.widget.shadow.view.LequAdContainer) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
