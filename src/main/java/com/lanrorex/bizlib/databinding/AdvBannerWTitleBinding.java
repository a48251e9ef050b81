package com.lanrorex.bizlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.bizlib.R;

/**
 * Binding for R.layout.adv_banner_w_title.
 */
public abstract class AdvBannerWTitleBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.shadow.view.LequAdContainer flAdImg;

  @NonNull
  public final android.widget.ImageView ivAdvBack;

  @NonNull
  public final android.widget.ImageView ivAdvImg;

  @NonNull
  public final android.widget.LinearLayout llAdv;

  @NonNull
  public final android.widget.TextView tvAdTitle;

  @NonNull
  public final android.widget.TextView tvCsj;

  @NonNull
  public final android.widget.TextView tvGdt;

  protected AdvBannerWTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.shadow.view.LequAdContainer flAdImg,
      android.widget.ImageView ivAdvBack,
      android.widget.ImageView ivAdvImg,
      android.widget.LinearLayout llAdv,
      android.widget.TextView tvAdTitle,
      android.widget.TextView tvCsj,
      android.widget.TextView tvGdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdImg = flAdImg;
    this.ivAdvBack = ivAdvBack;
    this.ivAdvImg = ivAdvImg;
    this.llAdv = llAdv;
    this.tvAdTitle = tvAdTitle;
    this.tvCsj = tvCsj;
    this.tvGdt = tvGdt;
  }

  @NonNull
  public static AdvBannerWTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvBannerWTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvBannerWTitleBinding>inflateInternal(inflater, R.layout.adv_banner_w_title, root, attachToRoot, component);
  }

  @NonNull
  public static AdvBannerWTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvBannerWTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvBannerWTitleBinding>inflateInternal(inflater, R.layout.adv_banner_w_title, null, false, component);
  }

  public static AdvBannerWTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvBannerWTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdvBannerWTitleBinding)bind(component, view, R.layout.adv_banner_w_title);
  }
}
