/*
 * Exposes the eight views of the dialog_rookie_award layout (three ImageViews, a LinearLayout and
 * four GradientTextViews) as final fields, plus static bind and inflate factories for that layout.
 * Each factory that lacks a component argument uses DataBindingUtil's default component and
 * delegates to the overload that takes one. That overload calls ViewDataBinding.bind or
 * inflateInternal with R.layout.dialog_rookie_award and casts the result.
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

import com.lanrorex.baselib.view.GradientTextView;
import com.lanrorex.habity.R;

public abstract class DialogRookieAwardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final LinearLayout llTextNumber;

  @NonNull
  public final GradientTextView tvNumber;

  @NonNull
  public final GradientTextView tvNumberText;

  @NonNull
  public final GradientTextView tvTitleHb;

  @NonNull
  public final GradientTextView tvTitleHb1;

  /**
   * Fields are set once, in parameter order. DialogRookieAwardBindingImpl picks each argument from
   * its mapped bindings array.
   */
  public DialogRookieAwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivBg, ImageView ivOpen, LinearLayout llTextNumber,
      GradientTextView tvNumber, GradientTextView tvNumberText, GradientTextView tvTitleHb,
      GradientTextView tvTitleHb1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivOpen = ivOpen;
    this.llTextNumber = llTextNumber;
    this.tvNumber = tvNumber;
    this.tvNumberText = tvNumberText;
    this.tvTitleHb = tvTitleHb;
    this.tvTitleHb1 = tvTitleHb1;
  }

  public static DialogRookieAwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRookieAwardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout. The cast assumes the library returned a
    // binding for dialog_rookie_award.
    return (DialogRookieAwardBinding)bind(component, view, R.layout.dialog_rookie_award);
  }

  @NonNull
  public static DialogRookieAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRookieAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root, if given, supplies layout parameters, and attachToRoot decides whether the new view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRookieAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRookieAwardBinding)inflateInternal(inflater, R.layout.dialog_rookie_award, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogRookieAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent to size the root.
    return (DialogRookieAwardBinding)inflateInternal(inflater, R.layout.dialog_rookie_award, null, false, component);
  }
}
