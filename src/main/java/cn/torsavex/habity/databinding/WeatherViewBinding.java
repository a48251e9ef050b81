/*
 * Holds the weather icon ImageView and the info TextView of the weather_view layout. There are
 * three ways to get them: inflate under an optional parent, inflate detached, or bind an existing
 * root. Calls without a component use DataBindingUtil.getDefaultComponent(), which may be null,
 * and then reach the deprecated overload that carries the layout id.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.habity.R;

public abstract class WeatherViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView weatherIconIv;

  @NonNull
  public final TextView weatherInfoTv;

  /**
   * _localFieldCount is the number of observable fields the base should track. The two views are
   * stored once and stay fixed for the binding's life.
   */
  protected WeatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView weatherIconIv, TextView weatherInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weatherIconIv = weatherIconIv;
    this.weatherInfoTv = weatherInfoTv;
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
    // A non-null root with attachToRoot false still lets the inflater apply the layout's root
    // layout params, without adding the view to root.
    return ViewDataBinding.<WeatherViewBinding>inflateInternal(inflater, R.layout.weather_view, root, attachToRoot, component);
  }

  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed to null and attachToRoot to false, so this path always yields an unattached
    // view whose root layout params are not resolved against any parent.
    return ViewDataBinding.<WeatherViewBinding>inflateInternal(inflater, R.layout.weather_view, null, false, component);
  }

  @NonNull
  public static WeatherViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WeatherViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (WeatherViewBinding)bind(component, view, R.layout.weather_view);
  }
}
