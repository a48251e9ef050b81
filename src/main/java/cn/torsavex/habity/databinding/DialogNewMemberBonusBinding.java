/*
 * Typed holder for the dialog_new_member_bonus layout, exposing its close button, image, amount
 * container and three text views. The static inflate and bind overloads create the concrete
 * binding or attach it to inflated views through ViewDataBinding. Each overload without a
 * component passes DataBindingUtil's default component and reaches the same internal call.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.baselib.view.NoSpaceTextView;
import cn.torsavex.habity.R;

/**
 * Abstract, so instances come only from the inflate and bind methods below.
 */
public abstract class DialogNewMemberBonusBinding extends ViewDataBinding {
  /**
   * Declared as a Button in the layout, so click handling for closing goes through this field.
   */
  @NonNull
  public final Button ivClose;

  @NonNull
  public final ImageView moneyOpenIv;

  @NonNull
  public final LinearLayout sumContainerLl;

  @NonNull
  public final TextView sumRedMostTv;

  /**
   * Typed as NoSpaceTextView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final NoSpaceTextView sumRedTv;

  @NonNull
  public final TextView titleRedTv;

  /**
   * Receives the six views in the order the layout was scanned. _localFieldCount sizes the base
   * class's observable-field tracking.
   */
  protected DialogNewMemberBonusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button ivClose, ImageView moneyOpenIv, LinearLayout sumContainerLl, TextView sumRedMostTv,
      NoSpaceTextView sumRedTv, TextView titleRedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.moneyOpenIv = moneyOpenIv;
    this.sumContainerLl = sumContainerLl;
    this.sumRedMostTv = sumRedMostTv;
    this.sumRedTv = sumRedTv;
    this.titleRedTv = titleRedTv;
  }

  @NonNull
  public static DialogNewMemberBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the dialog content joins the given parent or only takes layout
    // parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogNewMemberBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewMemberBonusBinding>inflateInternal(inflater, R.layout.dialog_new_member_bonus, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewMemberBonusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, for example to pass the root view to a dialog's setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogNewMemberBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewMemberBonusBinding>inflateInternal(inflater, R.layout.dialog_new_member_bonus, null, false, component);
  }

  /**
   * Attaches to views already inflated from dialog_new_member_bonus without inflating again.
   */
  public static DialogNewMemberBonusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogNewMemberBonusBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the dialog_new_member_bonus id and casts it to this type.
    return (DialogNewMemberBonusBinding)bind(component, view, R.layout.dialog_new_member_bonus);
  }
}
