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
 * Binding for R.layout.fragment_h5.
 */
public abstract class FragmentH5Binding extends ViewDataBinding {
  @NonNull
  public final com.lanrorex.habity.biz.h5.AppH5WebView h5Webview;

  @NonNull
  public final android.widget.LinearLayout llEmty;

  @NonNull
  public final android.widget.TextView tvReset;

  protected FragmentH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      com.lanrorex.habity.biz.h5.AppH5WebView h5Webview,
      android.widget.LinearLayout llEmty,
      android.widget.TextView tvReset) {
    super(_bindingComponent, _root, _localFieldCount);
    this.h5Webview = h5Webview;
    this.llEmty = llEmty;
    this.tvReset = tvReset;
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentH5Binding>inflateInternal(inflater, R.layout.fragment_h5, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentH5Binding>inflateInternal(inflater, R.layout.fragment_h5, null, false, component);
  }

  public static FragmentH5Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentH5Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentH5Binding)bind(component, view, R.layout.fragment_h5);
  }
}
