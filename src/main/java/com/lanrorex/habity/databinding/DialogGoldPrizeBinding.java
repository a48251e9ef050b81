/*
 * Holds final references to the fifteen views of the gold prize dialog, among them a
 * CountTimeWidget, a TickSeekBar, an AdvBannerDialogView and several text and image views, so
 * callers reach them without findViewById. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the dialog_gold_prize layout, and the bind overloads wrap
 * an existing tree. Both cast to this abstract type, and a subclass supplies the fields through
 * the constructor.
 */
package com.lanrorex.habity.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGoldPrizeBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The fields are public and final, so callers can set text, listeners and visibility on them
     * directly but can never replace a view after construction.
     */
    @NonNull
    public final com.lanrorex.habity.view.AdvBannerDialogView abdv;
    @NonNull
    public final com.lanrorex.basebiz.view.CountTimeWidget countDownView;
    @NonNull
    public final android.widget.FrameLayout flProgressBox;
    @NonNull
    public final android.widget.ImageView imgSmallPrizeBox;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.LinearLayout llGold;
    @NonNull
    public final android.widget.LinearLayout llType1;
    @NonNull
    public final com.warkiz.tickseekbar.TickSeekBar progressPrizeBox;
    @NonNull
    public final android.widget.RelativeLayout rlReceive;
    @NonNull
    public final android.widget.TextView textPrizeBox;
    @NonNull
    public final android.widget.TextView textPrizeBoxGoldTitle;
    @NonNull
    public final android.widget.TextView tvGold;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvReceive;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * A subclass must pass the views in exactly this order. With six TextViews, two ImageViews and
     * two LinearLayouts sharing types, a swapped argument still compiles but binds the wrong view.
     */
    public DialogGoldPrizeBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , com.lanrorex.habity.view.AdvBannerDialogView abdv
        , com.lanrorex.basebiz.view.CountTimeWidget countDownView
        , android.widget.FrameLayout flProgressBox
        , android.widget.ImageView imgSmallPrizeBox
        , android.widget.ImageView ivBack
        , android.widget.LinearLayout llGold
        , android.widget.LinearLayout llType1
        , com.warkiz.tickseekbar.TickSeekBar progressPrizeBox
        , android.widget.RelativeLayout rlReceive
        , android.widget.TextView textPrizeBox
        , android.widget.TextView textPrizeBoxGoldTitle
        , android.widget.TextView tvGold
        , android.widget.TextView tvPrice
        , android.widget.TextView tvReceive
        , android.widget.TextView tvTitle
    ) {
        // _localFieldCount tells the base class how many observable fields to track, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.abdv = abdv;
        this.countDownView = countDownView;
        this.flProgressBox = flProgressBox;
        this.imgSmallPrizeBox = imgSmallPrizeBox;
        this.ivBack = ivBack;
        this.llGold = llGold;
        this.llType1 = llType1;
        this.progressPrizeBox = progressPrizeBox;
        this.rlReceive = rlReceive;
        this.textPrizeBox = textPrizeBox;
        this.textPrizeBoxGoldTitle = textPrizeBoxGoldTitle;
        this.tvGold = tvGold;
        this.tvPrice = tvPrice;
        this.tvReceive = tvReceive;
        this.tvTitle = tvTitle;
    }

    //--------------------
    // Inflate & Bind Methods
    //--------------------
    @NonNull
    public static DialogGoldPrizeBinding inflate(
         @NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default component. That overload
        // inflates with no parent and attachToRoot false, so the caller must add the root, for
        // example as the dialog content.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogGoldPrizeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same default-component fallback. When root is non-null and attachToRoot is false,
        // LayoutInflater still takes layout params from root without adding the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogGoldPrizeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast is to the abstract type, and the concrete object comes from the library's
        // lookup by layout id.
        return (DialogGoldPrizeBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_gold_prize, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static DialogGoldPrizeBinding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent means the root view gets no layout params from a parent during inflation.
        return (DialogGoldPrizeBinding)ViewDataBinding.inflateInternal(inflater, com.lanrorex.habity.R.layout.dialog_gold_prize,
                    null, false, bindingComponent);
    }
    /**
     * Expects a tree inflated from dialog_gold_prize, since the layout id passed below is what
     * selects the binding.
     */
    public static DialogGoldPrizeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogGoldPrizeBinding bind(@NonNull android.view.View view,
        @Nullable Object bindingComponent) {
        // Both bind overloads end here, and the cast relies on the library returning a binding for
        // this layout.
        return (DialogGoldPrizeBinding)bind(bindingComponent, view, com.lanrorex.habity.R.layout.dialog_gold_prize);
    }
}
