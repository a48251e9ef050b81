/*
 * Typed view holder for the charge award dialog layout: one TextView, two ImageViews and two
 * AppCompatTextViews, each set once in the constructor and final afterward. The static inflate and
 * bind methods wrap the data binding library and fall back to the default binding component when
 * none is given. They cast the library's result to this abstract type, and a concrete subclass
 * fills the fields through the constructor.
 */
package com.lanrorex.habity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogChargeAwardBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnChargeDialog;
    @NonNull
    public final android.widget.ImageView imgChargeBg;
    @NonNull
    public final android.widget.ImageView imgChargeClose;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textChargeNum;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textChargeTitle;
    /**
     * Subclasses pass views already found in the inflated tree, and this parameter order, not the
     * order in the layout, decides which view lands in which field.
     */
    public DialogChargeAwardBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.TextView btnChargeDialog
        , android.widget.ImageView imgChargeBg
        , android.widget.ImageView imgChargeClose
        , androidx.appcompat.widget.AppCompatTextView textChargeNum
        , androidx.appcompat.widget.AppCompatTextView textChargeTitle
    ) {
        // The base class receives the root view and the number of observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChargeDialog = btnChargeDialog;
        this.imgChargeBg = imgChargeBg;
        this.imgChargeClose = imgChargeClose;
        this.textChargeNum = textChargeNum;
        this.textChargeTitle = textChargeTitle;
    }

    //--------------------
    // Inflate & Bind Methods
    //--------------------
    @NonNull
    public static DialogChargeAwardBinding inflate(
         @NonNull android.view.LayoutInflater inflater) {
        // With no parent given, this goes through the two-argument overload, which inflates
        // detached with a null root and attachToRoot false, so the caller must attach the root
        // view itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogChargeAwardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same fallback to the default component. With attachToRoot true, the root is added to the
        // given parent during inflation.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogChargeAwardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates dialog_charge_award and returns the binding the library builds
        // for that layout id. The cast holds because that binding extends this class.
        return (DialogChargeAwardBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_charge_award, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogChargeAwardBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (DialogChargeAwardBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_charge_award,
                    null, false, bindingComponent);
    }
    /**
     * Use bind when the view tree already exists, for example a view inflated without data
     * binding. The layout id passed below tells the library which binding to build.
     */
    public static DialogChargeAwardBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogChargeAwardBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        return (DialogChargeAwardBinding)bind(bindingComponent, view, com.lanrorex.habity.R.layout.dialog_charge_award);
    }
}
