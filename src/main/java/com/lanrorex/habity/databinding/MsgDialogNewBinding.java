/*
 * Gives typed access to the four text views and two line views of the msg_dialog_new layout. The
 * inflate overloads differ only in whether a parent, an attach flag and a component are given, and
 * all of them end in inflateInternal with R.layout.msg_dialog_new. bind wraps a view that was
 * already inflated. A concrete subclass receives the six views through the constructor.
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

public abstract class MsgDialogNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  /**
   * The views must arrive in the order tvLeft, tvMsg, tvRight, tvTitle, vLine, vLine2. A subclass
   * that swaps two TextViews would compile but wire the wrong text.
   */
  public MsgDialogNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvMsg, TextView tvRight, TextView tvTitle, View vLine, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvMsg = tvMsg;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vLine2 = vLine2;
  }

  @NonNull
  public static MsgDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgDialogNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root, while the returned binding still
    // refers to the dialog's own views.
    return ViewDataBinding.<MsgDialogNewBinding>inflateInternal(inflater, R.layout.msg_dialog_new, root, attachToRoot, component);
  }

  @NonNull
  public static MsgDialogNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MsgDialogNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so layout params declared on the root are not applied until the caller adds
    // it somewhere.
    return ViewDataBinding.<MsgDialogNewBinding>inflateInternal(inflater, R.layout.msg_dialog_new, null, false, component);
  }

  public static MsgDialogNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MsgDialogNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view should come from msg_dialog_new.
    return (MsgDialogNewBinding)bind(component, view, R.layout.msg_dialog_new);
  }
}
