/*
 * Gives typed access to the five views of the item_setting_vg layout and the static ways to get
 * that access. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_setting_vg. Each bind overload casts the binding the library builds for a view
 * that is already inflated. A concrete subclass supplies the five view references through the
 * constructor.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.habity.R;

/**
 * The view fields are final and set once, so they always refer to the views of the one inflated
 * instance this binding was made for.
 */
public abstract class ItemSettingVgBinding extends ViewDataBinding {
  @NonNull
  public final ShapedImageView ivHead;

  @NonNull
  public final ImageView ivTo;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The view arguments must come in the order ivHead, ivTo, tvHint, tvTitle, vLine.
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  public ItemSettingVgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapedImageView ivHead, ImageView ivTo, TextView tvHint, TextView tvTitle, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivTo = ivTo;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static ItemSettingVgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, so callers that
    // never set one need not pass anything.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingVgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSettingVgBinding>inflateInternal(inflater, R.layout.item_setting_vg, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingVgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingVgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root gets no parent layout params and
    // the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<ItemSettingVgBinding>inflateInternal(inflater, R.layout.item_setting_vg, null, false, component);
  }

  public static ItemSettingVgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingVgBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an item_setting_vg inflation so that the binding the library
    // builds can be cast to this type.
    return (ItemSettingVgBinding)bind(component, view, R.layout.item_setting_vg);
  }
}
