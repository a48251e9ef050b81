/*
 * Declares the two TextView fields of the count_down_item layout, dateTv and numTv, along with the
 * static factories that give a binding for it. The inflate overloads without a parent pass null
 * and false, those without a component pass the default one, and all of them reach inflateInternal
 * with the count_down_item id. bind instead wraps a view already inflated from that layout. The
 * subclass passes the found views into the constructor, which stores them in final fields.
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

public abstract class CountDownItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView numTv;

  /**
   * Views must be passed in the declared order, dateTv before numTv, since both share the same
   * type and a swap would still compile.
   */
  public CountDownItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTv, TextView numTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTv = dateTv;
    this.numTv = numTv;
  }

  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot only takes effect when root is non-null; with a null root, the view is returned
    // unattached.
    return ViewDataBinding.<CountDownItemBinding>inflateInternal(inflater, R.layout.count_down_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CountDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CountDownItemBinding>inflateInternal(inflater, R.layout.count_down_item, null, false, bindingComponent);
  }

  public static CountDownItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountDownItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id lets the lookup confirm that the view belongs to count_down_item before the
    // cast.
    return (CountDownItemBinding)bind(bindingComponent, view, R.layout.count_down_item);
  }
}
