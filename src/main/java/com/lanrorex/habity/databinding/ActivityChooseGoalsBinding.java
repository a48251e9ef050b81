package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Binding for R.layout.activity_choose_goals. The field root is the layout's ConstraintLayout and
 * is not the inflate parameter of the same name.
 */
public abstract class ActivityChooseGoalsBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The generated subclass passes 0 for _localFieldCount, because no observable fields are used.
   */
  public ActivityChooseGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseBtn, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBtn = chooseBtn;
    this.root = root;
  }

  /**
   * Inflates the view hierarchy represented by this binding under the provided parent. After
   * inflation, all data-bound views within the hierarchy will have valid bindings, and
   * invalidateAll() is guaranteed never to be necessary.
   */
  @NonNull
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by this binding under the provided parent. After
   * inflation, all data-bound views within the hierarchy will have valid bindings, and
   * invalidateAll() is guaranteed never to be necessary.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component may be null, which binds without a DataBindingComponent.
    return ViewDataBinding.<ActivityChooseGoalsBinding>inflateInternal(inflater, R.layout.activity_choose_goals, root, attachToRoot, component);
  }

  /**
   * Inflates the view hierarchy represented by this binding. After inflation, all data-bound views
   * within the hierarchy will have valid bindings, and invalidateAll() is guaranteed never to be
   * necessary.
   */
  @NonNull
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the view hierarchy represented by this binding. After inflation, all data-bound views
   * within the hierarchy will have valid bindings, and invalidateAll() is guaranteed never to be
   * necessary.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseGoalsBinding>inflateInternal(inflater, R.layout.activity_choose_goals, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_choose_goals layout, because the result is cast
   * to this type.
   */
  public static ActivityChooseGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the lookup can check that view belongs to this layout.
   */
  @Deprecated
  public static ActivityChooseGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseGoalsBinding)bind(component, view, R.layout.activity_choose_goals);
  }
}
