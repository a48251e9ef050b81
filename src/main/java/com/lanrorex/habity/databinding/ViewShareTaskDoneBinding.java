/*
 * Declares the binding type for the task-done share layout, holding its three ImageViews as final
 * fields set once by the constructor. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.view_share_task_done, and the shorter ones
 * fill in DataBindingUtil's default component.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class ViewShareTaskDoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView imgSharePicLogo;

  @NonNull
  public final ImageView imgShareQrCode;

  /**
   * The local field count tells the base class how many observable fields to track;
   * ViewShareTaskDoneBindingImpl passes 0.
   */
  public ViewShareTaskDoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ImageView imgSharePicLogo, ImageView imgShareQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.imgSharePicLogo = imgSharePicLogo;
    this.imgShareQrCode = imgShareQrCode;
  }

  @NonNull
  public static ViewShareTaskDoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShareTaskDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root, yet the binding still wraps
    // the layout's own root view, not the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShareTaskDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewShareTaskDoneBinding>inflateInternal(inflater, R.layout.view_share_task_done, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewShareTaskDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewShareTaskDoneBinding>inflateInternal(inflater, R.layout.view_share_task_done, null, false, component);
  }

  public static ViewShareTaskDoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShareTaskDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches the view against this layout id; the cast assumes the result is of this binding
    // type.
    return (ViewShareTaskDoneBinding)bind(component, view, R.layout.view_share_task_done);
  }
}
