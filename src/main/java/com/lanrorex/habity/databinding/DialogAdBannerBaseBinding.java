/*
 * Declares the three view fields of the dialog_ad_banner_base layout: abdv, an
 * AdvBannerDialogView, flContainer, a FrameLayout, and llType1, a LinearLayout. It also holds the
 * static factory methods that build or find a binding for that layout. Each inflate overload ends
 * in inflateInternal with that layout id. Overloads without a parent use null and false, and those
 * without a component use the default component. bind attaches to a view tree that already exists
 * instead of inflating. The subclass passes the located views into the constructor once, and the
 * fields stay final after that.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;
import com.lanrorex.habity.view.AdvBannerDialogView;

public abstract class DialogAdBannerBaseBinding extends ViewDataBinding {
  @NonNull
  public final AdvBannerDialogView abdv;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llType1;

  /**
   * The three views must be passed in the declared order; each has a distinct type, so a mix-up
   * fails at the casts in the subclass.
   */
  public DialogAdBannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvBannerDialogView abdv, FrameLayout flContainer, LinearLayout llType1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abdv = abdv;
    this.flContainer = flContainer;
    this.llType1 = llType1;
  }

  @NonNull
  public static DialogAdBannerBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdBannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults only the binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdBannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAdBannerBaseBinding>inflateInternal(inflater, R.layout.dialog_ad_banner_base, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogAdBannerBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false mean no parent layout params are applied, and the result is not
    // attached.
    return ViewDataBinding.<DialogAdBannerBaseBinding>inflateInternal(inflater, R.layout.dialog_ad_banner_base, null, false, bindingComponent);
  }

  public static DialogAdBannerBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdBannerBaseBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id is checked during lookup, and the cast assumes the view came from
    // dialog_ad_banner_base.
    return (DialogAdBannerBaseBinding)bind(bindingComponent, view, R.layout.dialog_ad_banner_base);
  }
}
