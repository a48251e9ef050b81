package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Base for R.layout.fragment_splash. It exposes only the frame layout, which is never null once
 * built.
 */
public abstract class SplashFragmentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
    ) {
        // The local field count comes from the subclass, and it passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
    }

    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // Inflates fragment_splash into root only when attachToRoot is true. A null root leaves
        // the view detached.
        return (SplashFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, root, attachToRoot, bindingComponent);
    }

}
