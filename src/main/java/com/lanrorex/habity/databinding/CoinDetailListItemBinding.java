/*
 * Typed holder for coin_detail_list_item, exposing date, amount and title text views, with layout
 * ids taken from the com.lanrorex.habity R class. Static inflate and bind overloads create or
 * attach the concrete binding, and those without a component pass DataBindingUtil's default
 * component.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.habity.R;

/**
 * Abstract, so instances come only from the inflate and bind methods below.
 */
public abstract class CoinDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView sumTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Receives the three text views found when the item layout was scanned. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected CoinDetailListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView sumTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.sumTv = sumTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the parent with attachToRoot false so the row gets the parent's layout
    // parameters and the list adds it itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoinDetailListItemBinding>inflateInternal(inflater, R.layout.coin_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving layout parameters to whoever adds the
    // row.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CoinDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoinDetailListItemBinding>inflateInternal(inflater, R.layout.coin_detail_list_item, null, false, component);
  }

  /**
   * Attaches to a row view already inflated from coin_detail_list_item.
   */
  public static CoinDetailListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CoinDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by the coin_detail_list_item id and casts it to this type.
    return (CoinDetailListItemBinding)bind(component, view, R.layout.coin_detail_list_item);
  }
}
