/*
 * Exposes twelve views of the fragment_goal layout as final fields, plus static bind and inflate
 * factories. The views include a SmartRefreshLayout with its CommonHeader and ClassicsFooter, a
 * RecyclerView, a ViewPager2 with a MagicIndicator, a LoadingView and several ImageViews.
 * Overloads without a component argument use DataBindingUtil's default component and delegate.
 * Every factory therefore ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.fragment_goal and casts the result to this type. The fields are set once by the
 * constructor and never reassigned.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lanrorex.basebiz.view.LoadingView;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGoalBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goalNavBar;

  @NonNull
  public final ImageView imgHomeFront;

  @NonNull
  public final ImageView imgHomeNext;

  @NonNull
  public final ImageView linerHabbitMore;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ImageView navAddBtn;

  @NonNull
  public final MagicIndicator pageIndicator;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ClassicsFooter refreshFooter;

  @NonNull
  public final CommonHeader refreshHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Each view is stored as passed, and _localFieldCount goes to ViewDataBinding to size its
   * observed-field tracking.
   */
  public FragmentGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout goalNavBar, ImageView imgHomeFront, ImageView imgHomeNext,
      ImageView linerHabbitMore, LoadingView loadingView, ImageView navAddBtn,
      MagicIndicator pageIndicator, RecyclerView recycler, ClassicsFooter refreshFooter,
      CommonHeader refreshHeader, SmartRefreshLayout refreshLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalNavBar = goalNavBar;
    this.imgHomeFront = imgHomeFront;
    this.imgHomeNext = imgHomeNext;
    this.linerHabbitMore = linerHabbitMore;
    this.loadingView = loadingView;
    this.navAddBtn = navAddBtn;
    this.pageIndicator = pageIndicator;
    this.recycler = recycler;
    this.refreshFooter = refreshFooter;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  public static FragmentGoalBinding bind(@NonNull View view) {
    // Delegates with the app-wide default component, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library select the binding class, and the cast narrows the result to
    // this type.
    return (FragmentGoalBinding)bind(component, view, R.layout.fragment_goal);
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false leaves the view unattached while it still takes layout parameters from
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding rather than the view; its getRoot() is the inflated layout root.
    return (FragmentGoalBinding)inflateInternal(inflater, R.layout.fragment_goal, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root is inflated standalone and is not attached.
    return (FragmentGoalBinding)inflateInternal(inflater, R.layout.fragment_goal, null, false, component);
  }
}
