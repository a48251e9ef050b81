/*
 * Exposes the goal screen's navigation bar, loading view, add button, page indicator and pager as
 * final fields, and inflates the fragment_goal layout into an instance. A subclass, such as the
 * goal implementation in this package, locates the views and supplies them to the constructor.
 * Callers normally use the one-argument inflate, which forwards the default binding component to
 * the deprecated overload.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.habity.R;
import com.lanrorex.habity.view.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGoalBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout goalNavBar;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    public final ImageView navAddBtn;
    @NonNull
    public final MagicIndicator pageIndicator;
    @NonNull
    public final ViewPager2 viewPager;

    public FragmentGoalBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout goalNavBar, LoadingView loadingView, ImageView navAddBtn, MagicIndicator pageIndicator, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goalNavBar = goalNavBar;
        this.loadingView = loadingView;
        this.navAddBtn = navAddBtn;
        this.pageIndicator = pageIndicator;
        this.viewPager = viewPager;
    }

    /**
     * Inflates the layout with the given binding component.
     */
    @Deprecated
    @NonNull
    public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false for attaching, so the inflated root is not added to any
        // view group. The caller must place it, for example by returning it from a fragment's view
        // creation.
        return (FragmentGoalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goal, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
}
