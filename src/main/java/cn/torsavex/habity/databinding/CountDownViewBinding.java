/*
 * Typed holder for the count_down_view layout, which includes count_down_item four times for days,
 * hours, minutes and seconds. Each included binding is stored in a field and registered as
 * contained in this one. Static inflate and bind overloads create or attach the concrete binding,
 * and those without a component pass DataBindingUtil's default.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.habity.R;

/**
 * Abstract, so instances come from inflate or bind, which produce CountDownViewBindingImpl.
 */
public abstract class CountDownViewBinding extends ViewDataBinding {
  @NonNull
  public final CountDownItemBinding itemDay;

  @NonNull
  public final CountDownItemBinding itemHour;

  @NonNull
  public final CountDownItemBinding itemMinute;

  @NonNull
  public final CountDownItemBinding itemSeconds;

  /**
   * Called with the four item bindings already created for the included layouts, in day, hour,
   * minute, seconds order.
   */
  protected CountDownViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountDownItemBinding itemDay, CountDownItemBinding itemHour, CountDownItemBinding itemMinute,
      CountDownItemBinding itemSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDay = itemDay;
    // Marks each item binding as contained by this one, so its rebinding is driven from this
    // parent instead of scheduled alone. Every included binding needs this call right after it is
    // assigned.
    setContainedBinding(this.itemDay);
    this.itemHour = itemHour;
    setContainedBinding(this.itemHour);
    this.itemMinute = itemMinute;
    setContainedBinding(this.itemMinute);
    this.itemSeconds = itemSeconds;
    setContainedBinding(this.itemSeconds);
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the countdown root joins the parent or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CountDownViewBinding>inflateInternal(inflater, R.layout.count_down_view, root, attachToRoot, component);
  }

  @NonNull
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller adds the countdown view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CountDownViewBinding>inflateInternal(inflater, R.layout.count_down_view, null, false, component);
  }

  /**
   * Attaches to views inflated from count_down_view, including its four included items.
   */
  public static CountDownViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CountDownViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by the count_down_view id and casts it.
    return (CountDownViewBinding)bind(component, view, R.layout.count_down_view);
  }
}
