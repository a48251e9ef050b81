/*
 * Declares the two image fields of the dialog_adaptive_picture layout, ivBack, an ImageView, and
 * ivBg, a RatioImageView, together with static ways to obtain a binding for it. Each inflate
 * overload ends in inflateInternal with R.layout.dialog_adaptive_picture. Missing parent arguments
 * default to null and false, and a missing component defaults to DataBindingUtil's default
 * component. bind wraps a view tree that is already inflated, matched by the same layout id. A
 * concrete subclass passes the located views to the constructor, which stores them once in final
 * fields.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.RatioImageView;
import com.lanrorex.habity.R;

public abstract class DialogAdaptivePictureBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RatioImageView ivBg;

  /**
   * The views arrive already located and cast by the subclass; ivBack comes before ivBg.
   */
  public DialogAdaptivePictureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RatioImageView ivBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
  }

  @NonNull
  public static DialogAdaptivePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdaptivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here; the caller's parent and attach flag are passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAdaptivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAdaptivePictureBinding>inflateInternal(inflater, R.layout.dialog_adaptive_picture, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogAdaptivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root keeps no parent layout params, and the caller must attach the view
    // itself.
    return ViewDataBinding.<DialogAdaptivePictureBinding>inflateInternal(inflater, R.layout.dialog_adaptive_picture, null, false, bindingComponent);
  }

  public static DialogAdaptivePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAdaptivePictureBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from dialog_adaptive_picture.
    return (DialogAdaptivePictureBinding)bind(bindingComponent, view, R.layout.dialog_adaptive_picture);
  }
}
