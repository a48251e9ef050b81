/*
 * Gives typed access to the seven views of the dialog_redpack_rain_award layout. It also supplies
 * static factories that either wrap an already inflated view tree (bind) or inflate the layout and
 * wrap the result (inflate). Overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the overload that takes one. Every path therefore ends in
 * ViewDataBinding.bind or inflateInternal with this layout id. The view fields are final and are
 * filled once, by the constructor that the concrete subclass calls.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.habity.R;

public abstract class DialogRedpackRainAwardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnRedpackRain;

  @NonNull
  public final CountTimeWidget countDownView;

  @NonNull
  public final ImageView imgRedpackRainBg;

  @NonNull
  public final ImageView imgRedpackRainClose;

  @NonNull
  public final TextView textRedpackRainNum;

  @NonNull
  public final TextView textRedpackRainTips;

  @NonNull
  public final TextView textRedpackRainTitle;

  /**
   * Stores each view exactly as passed. The subclass decides which mapped view lands in which
   * field, and _localFieldCount tells ViewDataBinding how many observable fields to track.
   */
  public DialogRedpackRainAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnRedpackRain, CountTimeWidget countDownView, ImageView imgRedpackRainBg,
      ImageView imgRedpackRainClose, TextView textRedpackRainNum, TextView textRedpackRainTips,
      TextView textRedpackRainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRedpackRain = btnRedpackRain;
    this.countDownView = countDownView;
    this.imgRedpackRainBg = imgRedpackRainBg;
    this.imgRedpackRainClose = imgRedpackRainClose;
    this.textRedpackRainNum = textRedpackRainNum;
    this.textRedpackRainTips = textRedpackRainTips;
    this.textRedpackRainTitle = textRedpackRainTitle;
  }

  /**
   * The default component is null unless the app has set one through
   * DataBindingUtil.setDefaultComponent.
   */
  public static DialogRedpackRainAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedpackRainAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library choose the binding class for this layout, and the result is
    // cast to this abstract type.
    return (DialogRedpackRainAwardBinding)bind(component, view, R.layout.dialog_redpack_rain_award);
  }

  @NonNull
  public static DialogRedpackRainAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedpackRainAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRedpackRainAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRedpackRainAwardBinding)inflateInternal(inflater, R.layout.dialog_redpack_rain_award, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRedpackRainAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root gets no parent layout
    // parameters and stays detached.
    return (DialogRedpackRainAwardBinding)inflateInternal(inflater, R.layout.dialog_redpack_rain_award, null, false, component);
  }
}
