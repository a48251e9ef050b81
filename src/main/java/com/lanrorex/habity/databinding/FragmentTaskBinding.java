/*
 * Wraps the fragment_task layout, whose only exposed view is a RecyclerView. The binding is
 * created by inflating that layout or by binding a root view already inflated from it. The public
 * overloads without a component fill in the default component and forward. As a result, the layout
 * id appears only in the three component-taking methods.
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

import com.lanrorex.habity.R;

public abstract class FragmentTaskBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  /**
   * The constructor stores the RecyclerView once, so the same instance is returned for the
   * binding's whole lifetime. Everything else goes to the ViewDataBinding base.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The component is looked up on every call, so a default component set later through
    // DataBindingUtil applies to bindings inflated after that point.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root inflated from fragment_task, because the layout id given
    // to the base bind is fixed to that layout.
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
