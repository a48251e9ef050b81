package com.lanrorex.habity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanrorex.habity.R;

public class GoalListHeaderBindingImpl extends GoalListHeaderBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weather_view, 1);
        sViewsWithIds.put(R.id.extract_view, 2);
        sViewsWithIds.put(R.id.goal_anim_view, 3);
        sViewsWithIds.put(R.id.bubble_info_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.get_bonus_rl, 6);
        sViewsWithIds.put(R.id.get_bonus_btn, 7);
        sViewsWithIds.put(R.id.amend_attendance_tv, 8);
    }
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public GoalListHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public GoalListHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.lanrorex.habity.view.BubbleContainerView) bindings[4]
            , (com.lanrorex.habity.view.ExtractView) bindings[2]
            , (com.lanrorex.basebiz.view.CountDownWidget) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.lanrorex.habity.skin.SkinLottieAnimationView) bindings[3]
            , (com.lanrorex.habity.view.ITProgressWidget) bindings[5]
            , (com.lanrorex.habity.view.WeatherView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
