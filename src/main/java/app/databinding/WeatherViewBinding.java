/*
 * Declares the icon and info views of the weather_view layout, plus static inflate entry points
 * that build a binding for it. The three-argument inflate supplies the default binding component
 * and forwards to the deprecated four-argument form. That form inflates the layout through
 * inflateInternal and casts the result. The constructor stores the two views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

public abstract class WeatherViewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView infoText;

    public WeatherViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconImage, android.widget.TextView infoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.infoText = infoText;
    }

    @NonNull
    public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WeatherViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal producing the binding for R.layout.weather_view,
        // which must be a WeatherViewBinding subtype.
        return (WeatherViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.weather_view, root, attachToRoot, bindingComponent);
    }

}
