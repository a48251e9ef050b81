/*
 * Typed holder for the count_down_item layout, a date text and a number text. CountDownViewBinding
 * holds four of these, one per time unit. Static inflate and bind overloads create or attach the
 * concrete binding, and those without a component pass DataBindingUtil's default.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.habity.R;

/**
 * Abstract, so instances come only from the inflate and bind methods or from a parent layout that
 * includes count_down_item.
 */
public abstract class CountDownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView numTv;

  /**
   * Receives both TextViews after the layout has been scanned. _localFieldCount sizes the base
   * class's observable-field tracking.
   */
  protected CountDownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView numTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.numTv = numTv;
  }

  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the item's root is added to the given parent or only takes
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountDownItemBinding>inflateInternal(inflater, R.layout.count_down_item, root, attachToRoot, component);
  }

  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller adds the item view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountDownItemBinding>inflateInternal(inflater, R.layout.count_down_item, null, false, component);
  }

  /**
   * Attaches to views inflated from count_down_item, for example one reached through an include.
   */
  public static CountDownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CountDownItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the count_down_item id and casts it.
    return (CountDownItemBinding)bind(component, view, R.layout.count_down_item);
  }
}
