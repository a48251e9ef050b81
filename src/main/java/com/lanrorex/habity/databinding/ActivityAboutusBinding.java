/*
 * Typed access to the views of the activity_aboutus layout, with its two included item_setting
 * sections exposed as nested ItemSettingBinding objects. The constructor stores each reference
 * once and registers both included bindings as children. The static inflate methods create the
 * hierarchy from R.layout.activity_aboutus, and bind wraps a hierarchy that is already inflated.
 * The overloads without a component use the default component from DataBindingUtil.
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

import com.hjq.bar.TitleBar;
import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.habity.R;

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final ItemSettingBinding aboutusContainer;

  @NonNull
  public final ShapedImageView aboutusLogo;

  @NonNull
  public final ItemSettingBinding clearMemoryContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView itemBcTitleTv;

  @NonNull
  public final TextView itemBcTitleTv1;

  @NonNull
  public final TextView itemDesQq;

  @NonNull
  public final TextView itemDesTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final View topWhite;

  @NonNull
  public final TitleBar topbar;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final RelativeLayout wechatContainer;

  @NonNull
  public final RelativeLayout wechatContainer1;

  /**
   * Views arrive in field order, and the subclass maps its layout slots onto these parameters.
   * _localFieldCount gives the number of observed fields the base class reserves.
   */
  public ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemSettingBinding aboutusContainer, ShapedImageView aboutusLogo,
      ItemSettingBinding clearMemoryContainer, View divider2, TextView itemBcTitleTv,
      TextView itemBcTitleTv1, TextView itemDesQq, TextView itemDesTv, TextView itemTitleTv,
      RelativeLayout topContainer, View topWhite, TitleBar topbar, TextView versionTv,
      RelativeLayout wechatContainer, RelativeLayout wechatContainer1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutusContainer = aboutusContainer;
    // Registering the included binding as contained links it to this binding, so its rebinds are
    // driven through the parent rather than on their own.
    setContainedBinding(this.aboutusContainer);
    this.aboutusLogo = aboutusLogo;
    this.clearMemoryContainer = clearMemoryContainer;
    setContainedBinding(this.clearMemoryContainer);
    this.divider2 = divider2;
    this.itemBcTitleTv = itemBcTitleTv;
    this.itemBcTitleTv1 = itemBcTitleTv1;
    this.itemDesQq = itemDesQq;
    this.itemDesTv = itemDesTv;
    this.itemTitleTv = itemTitleTv;
    this.topContainer = topContainer;
    this.topWhite = topWhite;
    this.topbar = topbar;
    this.versionTv = versionTv;
    this.wechatContainer = wechatContainer;
    this.wechatContainer1 = wechatContainer1;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was set application-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new hierarchy is added to root or only uses root for layout
    // parameters.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_aboutus, because the result is cast to this binding type.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
