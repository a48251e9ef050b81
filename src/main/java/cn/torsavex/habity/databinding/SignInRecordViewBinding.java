/*
 * Exposes the progress bar and record container of the sign_in_record_view layout as final fields.
 * The binding is built either by inflation or from a root view that is already inflated. Every
 * public method either supplies DataBindingUtil.getDefaultComponent() and delegates, or is a
 * component-taking overload. So each path ends in inflateInternal or the base bind with
 * R.layout.sign_in_record_view.
 */
package cn.torsavex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.torsavex.habity.R;

public abstract class SignInRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recordContainerLl;

  /**
   * The views arrive already resolved from the layout, so the binding does no lookup of its own.
   * The base only receives the component, the root and the count of local fields to observe.
   */
  protected SignInRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, LinearLayout recordContainerLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recordContainerLl = recordContainerLl;
  }

  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInRecordViewBinding>inflateInternal(inflater, R.layout.sign_in_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate goes through the overload that passes a null root and false. It
    // returns a detached view, which the caller must add to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SignInRecordViewBinding>inflateInternal(inflater, R.layout.sign_in_record_view, null, false, component);
  }

  @NonNull
  public static SignInRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as both inflate paths, so a binding obtained here covers the same
    // two views as one from inflate.
    return (SignInRecordViewBinding)bind(component, view, R.layout.sign_in_record_view);
  }
}
