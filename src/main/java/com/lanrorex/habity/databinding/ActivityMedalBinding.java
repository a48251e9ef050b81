package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Binding for R.layout.activity_medal.
 */
public abstract class ActivityMedalBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final android.widget.ImageView imgMedalBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @NonNull
  public final android.widget.TextView textItemMedalNum;

  @NonNull
  public final android.widget.TextView textMedalTitleBar;

  protected ActivityMedalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      android.widget.ImageView imgMedalBack,
      androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.TextView textItemMedalNum,
      android.widget.TextView textMedalTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgMedalBack = imgMedalBack;
    this.recycler = recycler;
    this.textItemMedalNum = textItemMedalNum;
    this.textMedalTitleBar = textMedalTitleBar;
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMedalBinding>inflateInternal(inflater, R.layout.activity_medal, null, false, component);
  }

  public static ActivityMedalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMedalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMedalBinding)bind(component, view, R.layout.activity_medal);
  }
}
