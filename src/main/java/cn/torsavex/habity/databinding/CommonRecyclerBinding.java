/*
 * Typed holder for the common_recycler layout, exposing its single RecyclerView. Static inflate
 * and bind overloads create the concrete binding or attach it to inflated views, and the ones
 * without a component pass DataBindingUtil's default.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.habity.R;

/**
 * Abstract, so instances come only from the inflate and bind methods below.
 */
public abstract class CommonRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * Stores the RecyclerView found in the inflated layout. _localFieldCount tells the base class
   * how many observable fields to watch.
   */
  protected CommonRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters, and the root is added to it only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerBinding>inflateInternal(inflater, R.layout.common_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller decides where the root view goes.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CommonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerBinding>inflateInternal(inflater, R.layout.common_recycler, null, false, component);
  }

  /**
   * Wraps views already inflated from common_recycler, such as an existing list screen, without
   * inflating again.
   */
  public static CommonRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CommonRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the common_recycler id and casts it to this type.
    return (CommonRecyclerBinding)bind(component, view, R.layout.common_recycler);
  }
}
