/*
 * Binds the it_pb_bar layout, exposing a title TextView, left and right TextViews, a ProgressBar
 * and a segment LinearLayout as final fields. Instances come from the static methods, which either
 * inflate R.layout.it_pb_bar or bind a view already inflated from it. Methods without a component
 * use DataBindingUtil's default component and forward to the deprecated overloads.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class ItPbBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final LinearLayout segmentLay;

  @NonNull
  public final TextView titleMainTv;

  /**
   * Three TextView parameters sit among the five. Their positions decide whether leftTv, rightTv
   * and titleMainTv refer to the right views, since a swap would still compile.
   */
  protected ItPbBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftTv, ProgressBar progressBar, TextView rightTv, LinearLayout segmentLay,
      TextView titleMainTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftTv = leftTv;
    this.progressBar = progressBar;
    this.rightTv = rightTv;
    this.segmentLay = segmentLay;
    this.titleMainTv = titleMainTv;
  }

  @NonNull
  public static ItPbBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Root and attachToRoot are passed on untouched, together with the default component looked up
    // at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItPbBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItPbBarBinding>inflateInternal(inflater, R.layout.it_pb_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ItPbBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItPbBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so the bar is returned unattached, and its
    // root layout params are not resolved against any parent.
    return ViewDataBinding.<ItPbBarBinding>inflateInternal(inflater, R.layout.it_pb_bar, null, false, component);
  }

  @NonNull
  public static ItPbBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItPbBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given to the base bind is it_pb_bar, so the cast to ItPbBarBinding holds only
    // for a view inflated from that layout.
    return (ItPbBarBinding)bind(component, view, R.layout.it_pb_bar);
  }
}
