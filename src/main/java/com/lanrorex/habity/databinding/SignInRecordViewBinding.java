/*
 * Gives typed access to the sign_in_record_view layout: a background image, a records container
 * with its RecyclerView, a button and a tip TextView. Inflation always goes through
 * inflateInternal with R.layout.sign_in_record_view, with or without a parent and an explicit
 * component. bind casts the binding built for an existing view. A concrete subclass fills the five
 * fields through the constructor.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrorex.habity.R;

/**
 * The fields are final, so swapping an adapter or a listener is done on recordsRecycler or
 * signInBtn themselves, never by replacing a field.
 */
public abstract class SignInRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recordsContainerLay;

  @NonNull
  public final RecyclerView recordsRecycler;

  @NonNull
  public final ImageView signInBgIv;

  @NonNull
  public final Button signInBtn;

  @NonNull
  public final TextView signInTipIv;

  /**
   * The arguments must follow the order recordsContainerLay, recordsRecycler, signInBgIv,
   * signInBtn, signInTipIv. _localFieldCount is the number of observable fields the base class
   * listens to.
   */
  public SignInRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout recordsContainerLay, RecyclerView recordsRecycler, ImageView signInBgIv,
      Button signInBtn, TextView signInTipIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recordsContainerLay = recordsContainerLay;
    this.recordsRecycler = recordsRecycler;
    this.signInBgIv = signInBgIv;
    this.signInBtn = signInBtn;
    this.signInTipIv = signInTipIv;
  }

  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so most callers can ignore components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The root is attached to root only when attachToRoot is true, and either way the binding's
    // fields point at the new views.
    return ViewDataBinding.<SignInRecordViewBinding>inflateInternal(inflater, R.layout.sign_in_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, leaving attachment to the caller.
    return ViewDataBinding.<SignInRecordViewBinding>inflateInternal(inflater, R.layout.sign_in_record_view, null, false, component);
  }

  public static SignInRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the library's binding for view cast to this type. The cast needs a view from
    // sign_in_record_view.
    return (SignInRecordViewBinding)bind(component, view, R.layout.sign_in_record_view);
  }
}
