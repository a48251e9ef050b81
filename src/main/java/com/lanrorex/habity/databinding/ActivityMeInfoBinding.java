/*
 * Typed references to six views of the activity_me_info layout: four SettingItemView rows, a plain
 * View and a TitleBar. The static inflate methods create the hierarchy from
 * R.layout.activity_me_info, optionally under a parent, and bind wraps a view that is already
 * inflated. The overloads without a component use the default component from DataBindingUtil.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.R;
import com.lanrorex.habity.view.SettingItemView;

public abstract class ActivityMeInfoBinding extends ViewDataBinding {
  @NonNull
  public final SettingItemView svHead;

  @NonNull
  public final SettingItemView svName;

  @NonNull
  public final SettingItemView svPhone;

  @NonNull
  public final SettingItemView svWx;

  @NonNull
  public final View topWhite;

  @NonNull
  public final TitleBar topbar;

  /**
   * Every field is final and assigned once here, in the order the subclass passes its mapped
   * slots.
   */
  public ActivityMeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingItemView svHead, SettingItemView svName, SettingItemView svPhone,
      SettingItemView svWx, View topWhite, TitleBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svHead = svHead;
    this.svName = svName;
    this.svPhone = svPhone;
    this.svWx = svWx;
    this.topWhite = topWhite;
    this.topbar = topbar;
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated hierarchy is added to root.
    return ViewDataBinding.<ActivityMeInfoBinding>inflateInternal(inflater, R.layout.activity_me_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller attaches the returned root view.
    return ViewDataBinding.<ActivityMeInfoBinding>inflateInternal(inflater, R.layout.activity_me_info, null, false, component);
  }

  public static ActivityMeInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_me_info, because the result is cast to this binding type.
    return (ActivityMeInfoBinding)bind(component, view, R.layout.activity_me_info);
  }
}
