/*
 * Builds share dialogs whose preview and shared image are rendered from an off-screen card layout.
 * Each public builder finds the BaseActivity behind the context, fills the card (QR code, and for
 * invites the user's avatar, name and code) and measures it at fixed dp bounds. It then loads a
 * background with Glide. Only when that load succeeds is the card drawn to a bitmap, the preview
 * attached, the share actor wrapped through initShareInterActor and the dialog shown. The dialog
 * is therefore returned before it is visible, and is never shown if no background is given or the
 * load fails.
 */
package com.lanrorex.habity.share;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.baselib.util.ViewUtil;
import com.lanrorex.habity.R;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ViewInviteFriendBinding;
import com.lanrorex.habity.databinding.ViewShareTaskDoneBinding;
import com.lanrorex.qrcode.RxQRCode;
import com.lanrorex.sharelib.platform.TPlatform;
import com.lanrorex.sharelib.share.ShareContent;
import com.lanrorex.sharelib.share.ShareInterActor;
import com.lanrorex.sharelib.share.WrappedShareInterActor;
import com.lanrorex.sharelib.ui.ShareDialog;

public class AppSharer {

    /**
     * Wraps the caller's share actor so that its content always wins, and builds image content
     * only when that content is null.
     */
    public static void initShareInterActor(ShareDialog shareDialog, Bitmap bitmap, ShareInterActor shareInterActor) {
        shareDialog.setShareInterActor(new WrappedShareInterActor(shareInterActor) {
            @Override
            public ShareContent build(TPlatform platform, Object param) {
                ShareContent content = super.build(platform, param);
                if (content == null) {
                    content = new ShareContent();
                    //图片分享
                    content.setShareType(2);
                    // One factor is applied to both axes, so the width becomes 720 px and the
                    // aspect ratio holds. For a 1080 × 3000 bitmap, per = 720 / 1080 ≈ 0.667,
                    // which gives about 720 × 2000.
                    final float per = 720f / (float) bitmap.getWidth();
                    content.setImageData(ImageUtils.scale(bitmap, per, per, false));
                }
                return content;
            }
        });
    }

    /**
     * Returns null when the context has no BaseActivity behind it. Otherwise it returns the
     * unshown dialog, which the Glide callback later shows.
     */
    public static <T> ShareDialog<T> shareInvite(final Context context, String bg, String inviteUrl,
                                                 final ShareInterActor shareInterActor) {

        BaseActivity baseActivity = (BaseActivity) ActivityUtils.getActivityByContext(context);
        if (baseActivity == null) {
            return null;
        }

        final ShareDialog shareDialog = new ShareDialog(baseActivity);
        final ViewInviteFriendBinding inviteFriendBinding = ViewInviteFriendBinding.inflate(LayoutInflater.from
                (baseActivity));
        final AccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        // Holds the preview placed above the share options; it receives the rendered card only
        // after the background has loaded.
        final ImageView topImageView = new ImageView(context);
        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // With no account info the card is never filled and nothing is loaded, so the returned
        // dialog is never shown.
        if (accountInfo != null) {
            Glide.with(baseActivity).load(accountInfo.getAvatar()).placeholder(R.drawable.my_photo).into(inviteFriendBinding.userAvatarIv);
            // The QR encodes the invite URL and the invite code joined by '#'. For example, URL
            // "u" and code "AB12" give "u#AB12".
            final String inviteQrContent = String.format("%s#%s", inviteUrl, accountInfo.getInvite_code());
            final Bitmap qrCodeBitmap = RxQRCode.INSTANCE.creatQRCode(inviteQrContent, SizeUtils.dp2px(60), SizeUtils.dp2px(60));
            inviteFriendBinding.userInviteCodeIv.setImageBitmap(qrCodeBitmap);
            inviteFriendBinding.userNameTv.setText(AccountManager.getInstance().getAccountInfo().getNickName());
            inviteFriendBinding.userInviteCodeTv.setText(accountInfo.getInvite_code());

            int shareImageW = SizeUtils.dp2px(315);
            int shareImageH = SizeUtils.dp2px(1500);

            // Measuring at 315 × 1500 dp before any image arrives uses the same bounds that
            // view2Bitmap renders at below.
            ViewUtil.measureView(inviteFriendBinding.getRoot(), shareImageW, shareImageH);

            // No background URL means no Glide request, so the dialog is returned without being
            // shown.
            if (ObjectUtils.isNotEmpty(bg)) {
                Glide.with(baseActivity).load(bg).error(R.drawable.invite_friend_bg).dontAnimate().addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide pass the failure on to the target, which
                        // shows the invite_friend_bg error drawable in bgIv; the dialog itself is
                        // not shown.
                        LogUtils.d("share", e);
                        ToastUtils.showShort("分享失败");
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("share", "onResourceReady", isFirstResource);
                        inviteFriendBinding.bgIv.setImageDrawable(resource);
                        final Bitmap bitmap = ViewUtil.view2Bitmap(inviteFriendBinding.getRoot(), shareImageW,
                                shareImageH);
                        // The preview shows the whole rendered card, and the same bitmap is passed
                        // on as the shared image.
                        topImageView.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        shareDialog.addTopContent(topImageView);
                        initShareInterActor(shareDialog, bitmap, shareInterActor);
                        shareDialog.showDialog();
                        return true;
                    }
                }).into(inviteFriendBinding.bgIv);
            }
        }
        shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        return shareDialog;
    }

    /**
     * Same flow as shareInvite but for a completed task. The QR encodes qrContent as given, the
     * card is 375 dp wide and there is no account check. It returns null only when no BaseActivity
     * is found.
     */
    public static <T> ShareDialog<T> shareTaskDone(final Context context, String bg, String qrContent,
                                                   final ShareInterActor shareInterActor) {
        BaseActivity baseActivity = (BaseActivity) ActivityUtils.getActivityByContext(context);
        if (baseActivity == null) {
            return null;
        }

        final ShareDialog shareDialog = new ShareDialog(baseActivity);
        final ViewShareTaskDoneBinding inviteFriendBinding = ViewShareTaskDoneBinding.inflate(LayoutInflater.from
                (baseActivity));

        final ImageView topImageView = new ImageView(context);
        topImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        final Bitmap qrCodeBitmap = RxQRCode.INSTANCE.creatQRCode(qrContent, SizeUtils.dp2px(60),
                SizeUtils.dp2px(60));
        inviteFriendBinding.imgShareQrCode.setImageBitmap(qrCodeBitmap);

        int shareImageW = SizeUtils.dp2px(375);
        int shareImageH = SizeUtils.dp2px(1500);

        ViewUtil.measureView(inviteFriendBinding.getRoot(), shareImageW, shareImageH);

        if (ObjectUtils.isNotEmpty(bg)) {
            // On failure Glide hands over to the target, which shows img_share_task_done; the
            // dialog stays hidden.
            Glide.with(baseActivity).load(bg).error(R.drawable.img_share_task_done).dontAnimate().addListener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    LogUtils.d("share", e);
                    ToastUtils.showShort("分享失败");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    LogUtils.d("share", "onResourceReady", isFirstResource);
                    inviteFriendBinding.bgIv.setImageDrawable(resource);
                    // Renders at 375 × 1500 dp, the same values held in shareImageW and
                    // shareImageH.
                    final Bitmap bitmap = ViewUtil.view2Bitmap(inviteFriendBinding.getRoot(), SizeUtils.dp2px(375),
                            SizeUtils.dp2px(1500));
                    // Unlike shareInvite, the preview is the loaded background drawable itself
                    // rather than the rendered card. adjustViewBounds lets the ImageView take that
                    // image's proportions, while the full card bitmap is still what gets shared.
                    topImageView.setImageDrawable(resource);
                    topImageView.setAdjustViewBounds(true);
                    shareDialog.addTopContent(topImageView, 37);
                    initShareInterActor(shareDialog, bitmap, shareInterActor);
                    shareDialog.showDialog();
                    return true;
                }
            }).into(inviteFriendBinding.bgIv);
        }
        shareDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }
        });

        return shareDialog;
    }
}
