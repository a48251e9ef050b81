/*
 * Gives typed, final references to the four views of the fragment_goal layout: a nav bar with an
 * add button, a page indicator and a ViewPager2. It builds them either by inflating that layout or
 * by binding a root view that is already inflated. Each public method that takes no component
 * fills in DataBindingUtil's default component and forwards to a deprecated overload, which passes
 * R.layout.fragment_goal to the ViewDataBinding base.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.torsavex.habity.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGoalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goalNavBar;

  @NonNull
  public final ImageView navAddBtn;

  @NonNull
  public final MagicIndicator pageIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The base class receives the component, the inflated root and the number of observable local
   * fields it tracks. The four view fields are assigned once here and never change afterwards.
   */
  protected FragmentGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goalNavBar, ImageView navAddBtn, MagicIndicator pageIndicator,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalNavBar = goalNavBar;
    this.navAddBtn = navAddBtn;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With root null, LayoutInflater
    // has no parent against which to resolve the layout's root layout params.
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalBinding>inflateInternal(inflater, R.layout.fragment_goal, null, false, component);
  }

  @NonNull
  public static FragmentGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding for the layout id, so this cast relies on the
    // view's root belonging to fragment_goal.
    return (FragmentGoalBinding)bind(component, view, R.layout.fragment_goal);
  }
}
