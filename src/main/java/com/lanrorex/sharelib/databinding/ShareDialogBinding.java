package com.lanrorex.sharelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.sharelib.R;

/**
 * Binding for R.layout.share_dialog.
 */
public abstract class ShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout bottomContainer;

  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutConst;

  @NonNull
  public final android.widget.Space spaceShareDialogHelper;

  @NonNull
  public final android.widget.FrameLayout topContainer;

  @NonNull
  public final android.widget.LinearLayout weixinFriendGroupLay;

  @NonNull
  public final android.widget.LinearLayout weixinLay;

  protected ShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout bottomContainer,
      android.widget.TextView cancelBtn,
      androidx.constraintlayout.widget.ConstraintLayout layoutConst,
      android.widget.Space spaceShareDialogHelper,
      android.widget.FrameLayout topContainer,
      android.widget.LinearLayout weixinFriendGroupLay,
      android.widget.LinearLayout weixinLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.cancelBtn = cancelBtn;
    this.layoutConst = layoutConst;
    this.spaceShareDialogHelper = spaceShareDialogHelper;
    this.topContainer = topContainer;
    this.weixinFriendGroupLay = weixinFriendGroupLay;
    this.weixinLay = weixinLay;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShareDialogBinding>inflateInternal(inflater, R.layout.share_dialog, null, false, component);
  }

  public static ShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShareDialogBinding)bind(component, view, R.layout.share_dialog);
  }
}
