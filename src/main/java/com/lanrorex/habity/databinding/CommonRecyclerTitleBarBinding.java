/*
 * Declares the typed view fields for the common_recycler_title_bar layout: a header, a loading
 * view, a RecyclerView, a refresh layout and a title bar. It also holds the static ways to get
 * such a binding. Each inflate overload ends in inflateInternal with that layout id. Overloads
 * without a parent pass null and false, and those without a component pass the default one. bind
 * wraps a view tree that is already inflated instead of creating one. A subclass hands in the
 * views through the constructor, so each field is final and set exactly once.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.view.LoadingView;
import com.lanrorex.baselib.view.refresh.CommonHeader;
import com.lanrorex.habity.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommonRecyclerTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeader commonHeader;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * _localFieldCount is how many observable fields the subclass watches; the views arrive already
   * located in the inflated tree.
   */
  public CommonRecyclerTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeader commonHeader, LoadingView loadingView, RecyclerView recycler,
      SmartRefreshLayout refreshLayout, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonHeader = commonHeader;
    this.loadingView = loadingView;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static CommonRecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload below, so the result has no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonRecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonRecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id ties the inflated tree to this binding type; the cast to the type argument
    // relies on that match.
    return ViewDataBinding.<CommonRecyclerTitleBarBinding>inflateInternal(inflater, R.layout.common_recycler_title_bar, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CommonRecyclerTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent, no parent layout params apply, and the root view comes back detached.
    return ViewDataBinding.<CommonRecyclerTitleBarBinding>inflateInternal(inflater, R.layout.common_recycler_title_bar, null, false, bindingComponent);
  }

  public static CommonRecyclerTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerTitleBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up the binding for an existing view by this layout id; the cast assumes the view came
    // from that layout.
    return (CommonRecyclerTitleBarBinding)bind(bindingComponent, view, R.layout.common_recycler_title_bar);
  }
}
