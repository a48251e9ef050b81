/*
 * Gives typed access to the eight views of the goal_list_header layout. Several are the app's own
 * widgets, such as CountDownWidget, ITProgressWidget, BubbleContainerView and WeatherView. The
 * constructor keeps each view in a final field. The static inflate and bind methods produce
 * instances either by inflating R.layout.goal_list_header or by binding a view already inflated
 * from it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones that do the work.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;
import com.lanrorex.basebiz.view.CountDownWidget;
import com.lanrorex.habity.skin.SkinLottieAnimationView;
import com.lanrorex.habity.view.BubbleContainerView;
import com.lanrorex.habity.view.ExtractView;
import com.lanrorex.habity.view.ITProgressWidget;
import com.lanrorex.habity.view.WeatherView;

public abstract class GoalListHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView amendAttendanceTv;

  @NonNull
  public final BubbleContainerView bubbleInfoView;

  @NonNull
  public final ExtractView extractView;

  /**
   * Here getBonusBtn is a CountDownWidget, while GoalListItemBinding uses the same name for a
   * TextView. Code shared between the two bindings cannot rely on one type.
   */
  @NonNull
  public final CountDownWidget getBonusBtn;

  @NonNull
  public final RelativeLayout getBonusRl;

  @NonNull
  public final SkinLottieAnimationView goalAnimView;

  /**
   * This progressBar is an ITProgressWidget, not android.widget.ProgressBar as in
   * SignInRecordViewBinding and ItPbBarBinding. Only methods of the app's widget apply to it.
   */
  @NonNull
  public final ITProgressWidget progressBar;

  @NonNull
  public final WeatherView weatherView;

  /**
   * The eight views come in alphabetical order of field name and are stored as given. Because
   * several share a type, a misordered call would bind views silently to the wrong fields.
   */
  protected GoalListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amendAttendanceTv, BubbleContainerView bubbleInfoView, ExtractView extractView,
      CountDownWidget getBonusBtn, RelativeLayout getBonusRl, SkinLottieAnimationView goalAnimView,
      ITProgressWidget progressBar, WeatherView weatherView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amendAttendanceTv = amendAttendanceTv;
    this.bubbleInfoView = bubbleInfoView;
    this.extractView = extractView;
    this.getBonusBtn = getBonusBtn;
    this.getBonusRl = getBonusRl;
    this.goalAnimView = goalAnimView;
    this.progressBar = progressBar;
    this.weatherView = weatherView;
  }

  @NonNull
  public static GoalListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches this method, and the one-argument path calls it with a null root
    // and attachToRoot false.
    return ViewDataBinding.<GoalListHeaderBinding>inflateInternal(inflater, R.layout.goal_list_header, root, attachToRoot, component);
  }

  @NonNull
  public static GoalListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calling this with a null root means LayoutInflater does not resolve the header's root layout
    // params against any parent.
    return ViewDataBinding.<GoalListHeaderBinding>inflateInternal(inflater, R.layout.goal_list_header, null, false, component);
  }

  @NonNull
  public static GoalListHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GoalListHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to GoalListHeaderBinding holds only for a view inflated from goal_list_header,
    // since that id is what the base bind receives.
    return (GoalListHeaderBinding)bind(component, view, R.layout.goal_list_header);
  }
}
