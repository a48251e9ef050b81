package com.lanrorex.habity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one setting row. The row's root layout is kept as mboundView0.
 */
public abstract class ItemSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemDesTv;

  @NonNull
  public final ImageView itemNextIv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * The root layout comes first in the arguments but is stored as mboundView0.
   */
  public ItemSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout root, TextView itemDesTv, ImageView itemNextIv, TextView itemTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mboundView0 = root;
    this.itemDesTv = itemDesTv;
    this.itemNextIv = itemNextIv;
    this.itemTitleTv = itemTitleTv;
  }
}
