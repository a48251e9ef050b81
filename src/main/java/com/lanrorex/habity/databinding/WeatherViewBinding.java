/*
 * Declares the binding type for the weather layout, exposing its icon ImageView and info TextView
 * as final fields. Static inflate and bind overloads route to ViewDataBinding with
 * R.layout.weather_view, substituting DataBindingUtil's default component when the caller passes
 * none.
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

import com.lanrorex.habity.R;

public abstract class WeatherViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView weatherInfoTv;

  public WeatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView weatherIconIv, TextView weatherInfoTv) {
    // _localFieldCount is how many observable fields the base class tracks; WeatherViewBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherIconIv = weatherIconIv;
    this.weatherInfoTv = weatherInfoTv;
  }

  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WeatherViewBinding>inflateInternal(inflater, R.layout.weather_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WeatherViewBinding>inflateInternal(inflater, R.layout.weather_view, null, false, component);
  }

  public static WeatherViewBinding bind(@NonNull View view) {
    // bind only attaches to a view that is already inflated; it does not inflate anything.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WeatherViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding built for weather_view.
    return (WeatherViewBinding)bind(component, view, R.layout.weather_view);
  }
}
