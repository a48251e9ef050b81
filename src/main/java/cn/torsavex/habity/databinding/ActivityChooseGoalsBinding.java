/*
 * Typed view holder for the activity_choose_goals layout, with fields that reach its button, list,
 * title text and title bar directly. The static inflate and bind methods create the concrete
 * binding or attach it to existing views through ViewDataBinding. Each overload without a
 * component passes DataBindingUtil's default component and ends in the same internal call.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.torsavex.habity.R;

import com.hjq.bar.TitleBar;

public abstract class ActivityChooseGoalsBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseBtn;

  @NonNull
  public final RecyclerView goalsRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TitleBar topbar;

  /**
   * The concrete binding calls this with views already located in the inflated layout.
   * _localFieldCount is how many observable fields the base class tracks for change notification.
   */
  protected ActivityChooseGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button chooseBtn, RecyclerView goalsRv, TextView titleTv, TitleBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseBtn = chooseBtn;
    this.goalsRv = goalsRv;
    this.titleTv = titleTv;
    this.topbar = topbar;
  }

  /**
   * When attachToRoot is false, the parent only supplies layout parameters and the caller adds the
   * root view itself.
   */
  @NonNull
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseGoalsBinding>inflateInternal(inflater, R.layout.activity_choose_goals, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, for callers that place the root view later, as with
   * setContentView.
   */
  @NonNull
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseGoalsBinding>inflateInternal(inflater, R.layout.activity_choose_goals, null, false, component);
  }

  /**
   * Attaches to views already inflated from activity_choose_goals instead of inflating new ones.
   */
  public static ActivityChooseGoalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityChooseGoalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by this layout's id, and the result is cast to this type.
    return (ActivityChooseGoalsBinding)bind(component, view, R.layout.activity_choose_goals);
  }
}
