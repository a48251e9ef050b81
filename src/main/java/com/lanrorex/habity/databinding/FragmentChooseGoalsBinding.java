/*
 * Typed handle to the four views of fragment_choose_goals: the ConstraintLayout container, a
 * RecyclerView, a TextView and a TitleBar. It also provides bind and inflate factories for that
 * layout. Factories without a component fetch DataBindingUtil's default component and forward, so
 * every call reaches ViewDataBinding.bind or inflateInternal with R.layout.fragment_choose_goals.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.lanrorex.habity.R;

public abstract class FragmentChooseGoalsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final RecyclerView goalsRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TitleBar topbar;

  /**
   * fragmentContainer is the layout's root. FragmentChooseGoalsBindingImpl passes bindings[0] for
   * it.
   */
  public FragmentChooseGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fragmentContainer, RecyclerView goalsRv, TextView titleTv, TitleBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.goalsRv = goalsRv;
    this.titleTv = titleTv;
    this.topbar = topbar;
  }

  public static FragmentChooseGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChooseGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts what the library binds for this layout id to this type.
    return (FragmentChooseGoalsBinding)bind(component, view, R.layout.fragment_choose_goals);
  }

  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and only attachToRoot true adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentChooseGoalsBinding)inflateInternal(inflater, R.layout.fragment_choose_goals, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters from a container are not applied to the
    // root.
    return (FragmentChooseGoalsBinding)inflateInternal(inflater, R.layout.fragment_choose_goals, null, false, component);
  }
}
