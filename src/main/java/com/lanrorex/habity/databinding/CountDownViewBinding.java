/*
 * Declares the single MyClockView field of the count_down_view layout and the static ways to
 * obtain a binding for it. Every inflate overload reaches inflateInternal with
 * R.layout.count_down_view. Missing parent arguments become null and false, and a missing
 * component becomes the default one. bind(view) wraps a view tree that is already inflated, after
 * it is looked up against the same layout id. The concrete subclass supplies clockView through the
 * constructor, where it is stored once in a final field.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;
import com.lanrorex.habity.view.timeticker.MyClockView;

public abstract class CountDownViewBinding extends ViewDataBinding {
  @NonNull
  public final MyClockView clockView;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the subclass passes
   * 0.
   */
  public CountDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyClockView clockView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clockView = clockView;
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent may be null; attachToRoot decides whether the inflated root is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CountDownViewBinding>inflateInternal(inflater, R.layout.count_down_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root to a
    // parent.
    return ViewDataBinding.<CountDownViewBinding>inflateInternal(inflater, R.layout.count_down_view, null, false, bindingComponent);
  }

  public static CountDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountDownViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Fails at the cast if the view was inflated from a layout tied to a different binding type.
    return (CountDownViewBinding)bind(bindingComponent, view, R.layout.count_down_view);
  }
}
