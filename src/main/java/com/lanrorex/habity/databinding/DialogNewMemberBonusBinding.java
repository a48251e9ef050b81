/*
 * Typed holder for the new member bonus dialog: a Button, an ImageView, a LinearLayout container,
 * two TextViews and a NoSpaceTextView, all final and set by the constructor. The static inflate
 * and bind overloads resolve a missing binding component to the library default and pass the
 * dialog_new_member_bonus layout id. Each returns a binding whose fields point into that layout's
 * view tree.
 */
package com.lanrorex.habity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNewMemberBonusBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button ivClose;
    @NonNull
    public final android.widget.ImageView moneyOpenIv;
    @NonNull
    public final android.widget.LinearLayout sumContainerLl;
    @NonNull
    public final android.widget.TextView sumRedMostTv;
    @NonNull
    public final com.lanrorex.baselib.view.NoSpaceTextView sumRedTv;
    @NonNull
    public final android.widget.TextView titleRedTv;
    /**
     * The subclass passes views in this parameter order. sumRedMostTv and titleRedTv are both
     * TextViews, so swapping them would still compile but bind the wrong views.
     */
    public DialogNewMemberBonusBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.Button ivClose
        , android.widget.ImageView moneyOpenIv
        , android.widget.LinearLayout sumContainerLl
        , android.widget.TextView sumRedMostTv
        , com.lanrorex.baselib.view.NoSpaceTextView sumRedTv
        , android.widget.TextView titleRedTv
    ) {
        // The base class receives the root and the count of observable fields, which is 0 from
        // this layout's subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.moneyOpenIv = moneyOpenIv;
        this.sumContainerLl = sumContainerLl;
        this.sumRedMostTv = sumRedMostTv;
        this.sumRedTv = sumRedTv;
        this.titleRedTv = titleRedTv;
    }

    //--------------------
    // Inflate & Bind Methods
    //--------------------
    @NonNull
    public static DialogNewMemberBonusBinding inflate(
         @NonNull android.view.LayoutInflater inflater) {
        // The one-argument form inflates detached, so the caller must attach the binding's root to
        // the dialog or a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogNewMemberBonusBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When root is non-null and attachToRoot is false, LayoutInflater takes layout params from
        // root without adding the view to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogNewMemberBonusBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned object is the binding the library builds for this layout id, cast to the
        // abstract type.
        return (DialogNewMemberBonusBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_new_member_bonus, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogNewMemberBonusBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (DialogNewMemberBonusBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_new_member_bonus,
                    null, false, bindingComponent);
    }
    public static DialogNewMemberBonusBinding bind(@NonNull android.view.View view) {
        // For a view tree inflated elsewhere. The layout id passed below selects which binding the
        // library builds for it.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogNewMemberBonusBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // The cast holds only when the library's binding for this layout extends this class.
        return (DialogNewMemberBonusBinding)bind(bindingComponent, view, com.lanrorex.habity.R.layout.dialog_new_member_bonus);
    }
}
