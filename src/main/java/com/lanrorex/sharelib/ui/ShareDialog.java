/*
 * Full-screen bottom dialog that offers WeChat and WeChat Moments sharing and delegates content
 * and results to a ShareInterActor. A platform click asks the interactor for data and dismisses
 * the dialog. About 1 ms later, on the UI thread, it builds the ShareContent, registers the
 * interactor as ShareSDK's listener and starts the share. Until setShareInterActor is called, a
 * platform click only dismisses.
 */
package com.lanrorex.sharelib.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.sharelib.R;
import com.lanrorex.sharelib.databinding.ShareDialogBinding;
import com.lanrorex.sharelib.platform.PlatformConstants;
import com.lanrorex.sharelib.platform.TPlatform;
import com.lanrorex.sharelib.share.ShareContent;
import com.lanrorex.sharelib.share.ShareInterActor;
import com.lanrorex.sharelib.share.ShareListener;

public class ShareDialog<T> extends Dialog {
    public ShareDialogBinding binding;
    public ShareInterActor<T> shareInterActor;
    public ShareListener shareListener;

    public ShareDialog(Context context) {
        this(context, R.style.ShareDialog);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public ShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context, cancelable, listener);
        initView();
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }


    private void initView() {
        shareListener = new ShareListener();
        binding = ShareDialogBinding.inflate(getLayoutInflater());
        // Sizes the root to the full screen in pixels, matching the MATCH_PARENT window set just
        // after.
        ViewGroup.LayoutParams contentLp = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        setContentView(binding.getRoot(), contentLp);
        changeDialogStyle();
        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interactor hears about a button cancel only when one is set; the dialog
                // closes either way.
                if (shareInterActor != null)
                    shareInterActor.onCancelByButton();
                dismiss();
            }
        });

        binding.weixinLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // doShare only queues the build-and-share step, so dismiss runs before the content
                // is built.
                doShare(PlatformConstants.WeChat);
                dismiss();
            }
        });

        binding.weixinFriendGroupLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doShare(PlatformConstants.WeChat_MOMENTS);
                dismiss();
            }
        });

        // Scales the top area from 80% to full size around its own centre over 300 ms.
        scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);
        binding.topContainer.setAnimation(scaleAnimation);

        // Slides the bottom area up from 200 pixels below its final position to 0 over 300 ms.
        translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200, 0.0f);
        translateAnimation.setDuration(300);
        binding.bottomContainer.setAnimation(translateAnimation);
    }


    /**
     * prepareShare runs at once on the caller's thread. Build, listener registration, share and
     * onShareFinish run together about 1 ms later on the UI thread, using the captured data.
     * Because the interactor is the platform listener, ShareSDK's results arrive through
     * ShareListener's final methods. onShareFinish fires right after share() returns, not when the
     * result arrives.
     */
    private void doShare(TPlatform tPlatform) {
        if (shareInterActor != null) {
            T data = shareInterActor.prepareShare(tPlatform);
            ThreadUtils.runOnUiThreadDelayed(
                    new Runnable() {
                        @Override
                        public void run() {

                            ShareContent shareContent = shareInterActor.build(tPlatform, data);

                            tPlatform.getPlatform().setPlatformActionListener(shareInterActor);
                            tPlatform.getPlatform().share(shareContent);
                            shareInterActor.onShareFinish(tPlatform);
                        }
                    }, 1);
        }
    }

    public ShareDialog setShareInterActor(ShareInterActor<T> shareInterActor) {
        this.shareInterActor = shareInterActor;
        return this;
    }

    public void addTopContent(View content) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        binding.topContainer.addView(content, params);
    }

    /**
     * 可以可以修改顶部布局的位置和高度
     */
    public void addTopContent(View content, int topPaddingDp) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // 两边空边15
        params.leftMargin = SizeUtils.dp2px(15);
        params.rightMargin = SizeUtils.dp2px(15);
        binding.topContainer.addView(content, params);

        // A value of 0 keeps the default layout. Otherwise, for example, 40 becomes
        // SizeUtils.dp2px(40) pixels of spacer height, which is 120 at density 3. The top
        // container and layoutConst then wrap their content, and the top container loses its top
        // margin.
        if (topPaddingDp != 0) {
            // The casts require the spacer and top container to hold ConstraintLayout params and
            // layoutConst to hold FrameLayout params, or a ClassCastException is thrown.
            ConstraintLayout.LayoutParams topLayout = (ConstraintLayout.LayoutParams) binding.spaceShareDialogHelper.getLayoutParams();
            topLayout.height = SizeUtils.dp2px(topPaddingDp);
            binding.spaceShareDialogHelper.setLayoutParams(topLayout);

            ConstraintLayout.LayoutParams topContainerLayout = (ConstraintLayout.LayoutParams) binding.topContainer.getLayoutParams();
            topContainerLayout.topMargin = 0;
            topContainerLayout.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            binding.topContainer.setLayoutParams(topContainerLayout);

            FrameLayout.LayoutParams layoutConstLayout = (FrameLayout.LayoutParams) binding.layoutConst.getLayoutParams();
            layoutConstLayout.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            binding.layoutConst.setLayoutParams(layoutConstLayout);
        }
    }

    /**
     * Set in initView and cleared by dismiss, so they hold values only until the first real
     * dismiss.
     */
    public ScaleAnimation scaleAnimation;
    public TranslateAnimation translateAnimation;

    /**
     * Starts the entry animations only while they are non-null. After a dismiss both are null, so
     * later calls just show the dialog.
     */
    public ShareDialog showDialog() {
        if (scaleAnimation != null) {
            scaleAnimation.start();
        }
        if (translateAnimation != null) {
            translateAnimation.start();
        }
        show();
        return this;
    }

    @Override
    public void dismiss() {
        // Calling dismiss on a hidden dialog does nothing, so the animations survive an extra
        // call. A real dismiss drops both references.
        if (isShowing()) {
            super.dismiss();
            translateAnimation = null;
            scaleAnimation = null;
        }
    }
}
