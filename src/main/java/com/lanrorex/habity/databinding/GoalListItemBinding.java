/*
 * Exposes the six views of a goal_list_item row: title and bonus text, an image, a right-hand
 * button and two bonus controls. The binding is created by inflation or by binding an existing row
 * view. Public overloads without a component supply DataBindingUtil.getDefaultComponent(). They
 * then delegate to the deprecated component-taking methods, which give R.layout.goal_list_item to
 * inflateInternal or to the base bind.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class GoalListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView bonusTv;

  /**
   * A TextView here, whereas GoalListHeaderBinding declares getBonusBtn as a CountDownWidget. The
   * shared name does not imply a shared type.
   */
  @NonNull
  public final TextView getBonusBtn;

  @NonNull
  public final LinearLayout getBonusDoubleBtn;

  @NonNull
  public final ImageView modelIv;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Four of the six parameters are TextViews. Their order must match the field assignments below,
   * or the text views would be swapped without a compile error.
   */
  protected GoalListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bonusTv, TextView getBonusBtn, LinearLayout getBonusDoubleBtn, ImageView modelIv,
      TextView rightBtn, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusTv = bonusTv;
    this.getBonusBtn = getBonusBtn;
    this.getBonusDoubleBtn = getBonusDoubleBtn;
    this.modelIv = modelIv;
    this.rightBtn = rightBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the list's parent with attachToRoot false lets LayoutInflater resolve the row's root
    // layout params, while adding the view is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegated to by the three-argument inflate. Root and attachToRoot pass through unchanged.
    return ViewDataBinding.<GoalListItemBinding>inflateInternal(inflater, R.layout.goal_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoalListItemBinding>inflateInternal(inflater, R.layout.goal_list_item, null, false, component);
  }

  @NonNull
  public static GoalListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by goal_list_item, so the given view must be a root
    // inflated from that layout for the cast to hold.
    return (GoalListItemBinding)bind(component, view, R.layout.goal_list_item);
  }
}
