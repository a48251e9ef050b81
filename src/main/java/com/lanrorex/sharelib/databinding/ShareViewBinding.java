package com.lanrorex.sharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.sharelib.R;

/**
 * Binding for R.layout.share_view.
 */
public abstract class ShareViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout shareQq;

  protected ShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout shareQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareQq = shareQq;
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareViewBinding>inflateInternal(inflater, R.layout.share_view, root, attachToRoot, component);
  }

  @NonNull
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareViewBinding>inflateInternal(inflater, R.layout.share_view, null, false, component);
  }

  public static ShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareViewBinding)bind(component, view, R.layout.share_view);
  }
}
