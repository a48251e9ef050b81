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
 * Binding for R.layout.fragment_me.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.shadow.view.BannerAdv badv;

  @NonNull
  public final com.youth.banner.Banner banner;

  @NonNull
  public final androidx.appcompat.widget.shadow.view.LequAdContainer flAdCentreMy;

  @NonNull
  public final android.widget.TextView inviteCodeTv;

  @NonNull
  public final android.widget.ImageView moneyMoreIv;

  @NonNull
  public final android.widget.ImageView mySettingIv;

  @NonNull
  public final android.widget.TextView nickNameTv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycleMenus;

  @NonNull
  public final android.widget.RelativeLayout rlItem1;

  @NonNull
  public final android.widget.TextView showMoneyTv;

  @NonNull
  public final android.widget.TextView showMoneyTv2;

  @NonNull
  public final android.widget.ImageView userHeadIv;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.shadow.view.BannerAdv badv,
      com.youth.banner.Banner banner,
      androidx.appcompat.widget.shadow.view.LequAdContainer flAdCentreMy,
      android.widget.TextView inviteCodeTv,
      android.widget.ImageView moneyMoreIv,
      android.widget.ImageView mySettingIv,
      android.widget.TextView nickNameTv,
      androidx.recyclerview.widget.RecyclerView recycleMenus,
      android.widget.RelativeLayout rlItem1,
      android.widget.TextView showMoneyTv,
      android.widget.TextView showMoneyTv2,
      android.widget.ImageView userHeadIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badv = badv;
    this.banner = banner;
    this.flAdCentreMy = flAdCentreMy;
    this.inviteCodeTv = inviteCodeTv;
    this.moneyMoreIv = moneyMoreIv;
    this.mySettingIv = mySettingIv;
    this.nickNameTv = nickNameTv;
    this.recycleMenus = recycleMenus;
    this.rlItem1 = rlItem1;
    this.showMoneyTv = showMoneyTv;
    this.showMoneyTv2 = showMoneyTv2;
    this.userHeadIv = userHeadIv;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }

  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }
}
