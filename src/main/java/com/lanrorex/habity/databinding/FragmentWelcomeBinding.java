/*
 * Binds the fragment_welcome layout and exposes a WelcomeCountDownView, two TextViews and a start
 * Button as final fields. Because the class is abstract, callers obtain instances through the
 * static methods. Each one either inflates R.layout.fragment_welcome through
 * ViewDataBinding.inflateInternal or attaches to an existing root through the base bind. When no
 * component is given, it uses DataBindingUtil's default component.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.splash.WelcomeCountDownView;

public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final WelcomeCountDownView countDownView;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final Button startBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Arguments are stored exactly in the order given. Swapping the two TextView parameters would
   * still compile, but it would wire infoTv and titleTv to each other's views.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WelcomeCountDownView countDownView, TextView infoTv, Button startBtn, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDownView = countDownView;
    this.infoTv = infoTv;
    this.startBtn = startBtn;
    this.titleTv = titleTv;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate with the default component. The resulting root has no parent until the
    // caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the component is the only thing that
    // varies on this path.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses fragment_welcome as the layout id, matching both inflate paths, so the cast yields
    // the same four view fields either way.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
