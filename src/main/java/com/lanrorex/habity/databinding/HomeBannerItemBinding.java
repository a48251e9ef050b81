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
 * Binding for R.layout.home_banner_item.
 */
public abstract class HomeBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView oneLineIv;

  @NonNull
  public final com.lanrorex.habity.view.BannerItemRedPacksView recycleBannerRedpacks;

  @NonNull
  public final android.widget.LinearLayout redPacksOther;

  @NonNull
  public final android.widget.ImageView twoInOneLine1Iv;

  @NonNull
  public final android.widget.ImageView twoInOneLine2Iv;

  @NonNull
  public final android.widget.LinearLayout twoInOneLineGroup;

  protected HomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView oneLineIv,
      com.lanrorex.habity.view.BannerItemRedPacksView recycleBannerRedpacks,
      android.widget.LinearLayout redPacksOther,
      android.widget.ImageView twoInOneLine1Iv,
      android.widget.ImageView twoInOneLine2Iv,
      android.widget.LinearLayout twoInOneLineGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.oneLineIv = oneLineIv;
    this.recycleBannerRedpacks = recycleBannerRedpacks;
    this.redPacksOther = redPacksOther;
    this.twoInOneLine1Iv = twoInOneLine1Iv;
    this.twoInOneLine2Iv = twoInOneLine2Iv;
    this.twoInOneLineGroup = twoInOneLineGroup;
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBannerItemBinding>inflateInternal(inflater, R.layout.home_banner_item, null, false, component);
  }

  public static HomeBannerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBannerItemBinding)bind(component, view, R.layout.home_banner_item);
  }
}
