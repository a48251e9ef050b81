package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Binding for R.layout.include_banner_ad.
 */
public abstract class IncludeBannerAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.shadow.view.LequAdContainer flAdImg;

  @NonNull
  public final androidx.appcompat.widget.shadow.view.LequAdContainer flAdImgGdt;

  @NonNull
  public final android.widget.ImageView imgAdImg;

  @NonNull
  public final android.widget.ImageView ivAdBg;

  @NonNull
  public final android.widget.ImageView ivAdvBack;

  @NonNull
  public final android.widget.LinearLayout llAdv;

  @NonNull
  public final android.widget.RelativeLayout rlLook;

  @NonNull
  public final android.widget.TextView tvAdDesc;

  @NonNull
  public final android.widget.TextView tvAdTitle;

  @NonNull
  public final android.widget.TextView tvCsj;

  @NonNull
  public final android.widget.TextView tvGdt;

  protected IncludeBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.shadow.view.LequAdContainer flAdImg,
      androidx.appcompat.widget.shadow.view.LequAdContainer flAdImgGdt,
      android.widget.ImageView imgAdImg,
      android.widget.ImageView ivAdBg,
      android.widget.ImageView ivAdvBack,
      android.widget.LinearLayout llAdv,
      android.widget.RelativeLayout rlLook,
      android.widget.TextView tvAdDesc,
      android.widget.TextView tvAdTitle,
      android.widget.TextView tvCsj,
      android.widget.TextView tvGdt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdImg = flAdImg;
    this.flAdImgGdt = flAdImgGdt;
    this.imgAdImg = imgAdImg;
    this.ivAdBg = ivAdBg;
    this.ivAdvBack = ivAdvBack;
    this.llAdv = llAdv;
    this.rlLook = rlLook;
    this.tvAdDesc = tvAdDesc;
    this.tvAdTitle = tvAdTitle;
    this.tvCsj = tvCsj;
    this.tvGdt = tvGdt;
  }

  @NonNull
  public static IncludeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeBannerAdBinding>inflateInternal(inflater, R.layout.include_banner_ad, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeBannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeBannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeBannerAdBinding>inflateInternal(inflater, R.layout.include_banner_ad, null, false, component);
  }

  public static IncludeBannerAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeBannerAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeBannerAdBinding)bind(component, view, R.layout.include_banner_ad);
  }
}
