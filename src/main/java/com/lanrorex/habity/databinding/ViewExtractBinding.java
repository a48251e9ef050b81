/*
 * Gives typed access to six views of the view_extract layout: two images, two RelativeLayouts and
 * two TextViews. The inflate overloads pass R.layout.view_extract to inflateInternal, each with
 * its own mix of parent, attach flag and component. The bind overloads cast the binding the
 * library creates for an existing view. A concrete subclass receives the six views through the
 * constructor.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Fields are set once in the constructor, so to reach the views of a different inflation you must
 * use a different binding.
 */
public abstract class ViewExtractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTopf;

  @NonNull
  public final ImageView ivTopg;

  @NonNull
  public final RelativeLayout rlPrice;

  @NonNull
  public final RelativeLayout rlRedpack;

  @NonNull
  public final TextView tvBnt;

  @NonNull
  public final TextView tvPrice;

  /**
   * The view arguments must follow the order ivTopf, ivTopg, rlPrice, rlRedpack, tvBnt, tvPrice.
   * Passing the two RelativeLayouts or the two TextViews in swapped order would compile but wire
   * the fields wrongly.
   */
  public ViewExtractBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTopf, ImageView ivTopg, RelativeLayout rlPrice, RelativeLayout rlRedpack,
      TextView tvBnt, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopf = ivTopf;
    this.ivTopg = ivTopg;
    this.rlPrice = rlPrice;
    this.rlRedpack = rlRedpack;
    this.tvBnt = tvBnt;
    this.tvPrice = tvPrice;
  }

  @NonNull
  public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the component set as default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates view_extract under root. The new root view is attached there only if attachToRoot
    // is true.
    return ViewDataBinding.<ViewExtractBinding>inflateInternal(inflater, R.layout.view_extract, root, attachToRoot, component);
  }

  @NonNull
  public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewExtractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent, so the root's layout params are not resolved until the caller adds it to
    // a container.
    return ViewDataBinding.<ViewExtractBinding>inflateInternal(inflater, R.layout.view_extract, null, false, component);
  }

  public static ViewExtractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewExtractBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view cast to this type, which expects a view_extract root.
    return (ViewExtractBinding)bind(component, view, R.layout.view_extract);
  }
}
