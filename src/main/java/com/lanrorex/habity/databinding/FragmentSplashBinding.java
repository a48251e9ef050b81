package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Base for R.layout.fragment_splash. It exposes only the ad container, which is never null once
 * built.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.shadow.view.LequAdContainer flAdv;

    public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.shadow.view.LequAdContainer flAdv
    ) {
        // The local field count comes from the subclass, and it passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdv = flAdv;
    }

    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates fragment_splash into root only when attachToRoot is true. A null root leaves
        // the view detached.
        return (FragmentSplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

}
