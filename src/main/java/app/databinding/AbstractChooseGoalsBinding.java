/*
 * Holds the root, recycler, title text and title bar of the fragment_choose_goals layout and
 * offers static inflate methods. The three-argument inflate forwards to the four-argument one with
 * the default binding component, which inflates the layout and returns the binding created for it.
 */
package app.databinding;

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

public abstract class AbstractChooseGoalsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView goalsRecycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitleBar topBar;

  public AbstractChooseGoalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView goalsRecycler, TextView titleText,
      TitleBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.goalsRecycler = goalsRecycler;
    this.titleText = titleText;
    this.topBar = topBar;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static AbstractChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractChooseGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the result is whatever binding data binding creates for
    // fragment_choose_goals, cast to this type.
    return ViewDataBinding.<AbstractChooseGoalsBinding>inflateInternal(inflater, R.layout.fragment_choose_goals, root, attachToRoot, component);
  }
}
