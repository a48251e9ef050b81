/*
 * Gives typed access to the six views of the view_invite_friend layout: a background image, a
 * ShapedImageView avatar, an invite-code image and three TextViews for the name, the code and its
 * tip. Every inflate overload resolves to inflateInternal with R.layout.view_invite_friend.
 * Callers may give a parent, an attach flag or an explicit component, or take the defaults. The
 * bind overloads cast the binding the library builds for a view that is already inflated. The
 * constructor copies the six views into final fields.
 */
package com.lanrorex.habity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanrorex.baselib.view.ShapedImageView;
import com.lanrorex.habity.R;

/**
 * Each field is final and non-null once constructed, so callers can set the avatar image or the
 * invite-code text through them without lookups.
 */
public abstract class ViewInviteFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ShapedImageView userAvatarIv;

  @NonNull
  public final ImageView userInviteCodeIv;

  @NonNull
  public final TextView userInviteCodeTipTv;

  @NonNull
  public final TextView userInviteCodeTv;

  @NonNull
  public final TextView userNameTv;

  /**
   * The views must arrive in the order bgIv, userAvatarIv, userInviteCodeIv, userInviteCodeTipTv,
   * userInviteCodeTv, userNameTv. The three TextViews share a type, so a swapped order compiles
   * silently.
   */
  public ViewInviteFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgIv, ShapedImageView userAvatarIv, ImageView userInviteCodeIv,
      TextView userInviteCodeTipTv, TextView userInviteCodeTv, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.userAvatarIv = userAvatarIv;
    this.userInviteCodeIv = userInviteCodeIv;
    this.userInviteCodeTipTv = userInviteCodeTipTv;
    this.userInviteCodeTv = userInviteCodeTv;
    this.userNameTv = userNameTv;
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root joins root only when attachToRoot is true, but the returned fields refer to the new
    // views in both cases.
    return ViewDataBinding.<ViewInviteFriendBinding>inflateInternal(inflater, R.layout.view_invite_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller adds binding.getRoot() to a container and supplies
    // its layout params.
    return ViewDataBinding.<ViewInviteFriendBinding>inflateInternal(inflater, R.layout.view_invite_friend, null, false, component);
  }

  public static ViewInviteFriendBinding bind(@NonNull View view) {
    // Binds using the default component. The view is expected to be the root of a
    // view_invite_friend inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInviteFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for view to this type, which needs that view to come from
    // view_invite_friend.
    return (ViewInviteFriendBinding)bind(component, view, R.layout.view_invite_friend);
  }
}
