/*
 * Full-screen dialog that shows one picture, loaded from a URL with Glide or set later as a
 * Bitmap, with a close button. Taps on the picture go to an optional listener, which receives the
 * dialog; the close button notifies the listener, marks the close through setUserClose and
 * dismisses. Touching outside does not cancel it.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.DialogAdaptivePictureBinding;

/**
 * 自适应屏幕的图片弹窗
 */
public class AdaptivePictureDialog extends BaseDialog {

    /**
     * Optional; read at click time, so a listener set after construction still gets later taps.
     */
    public OnAdaptivePictureClickListener onAdaptivePictureClickListener = null;

    // 主 view
    public DialogAdaptivePictureBinding binding;

    /**
     * Stored here, while initView loads from the constructor argument directly.
     */
    public String imgUrl;

    public AdaptivePictureDialog(@NonNull Context context, String imgUrl) {
        this(context, imgUrl, null);
    }

    public AdaptivePictureDialog(@NonNull Context context, String imgUrl, OnAdaptivePictureClickListener onAdaptivePictureClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_adaptive_picture, null, false);
        this.onAdaptivePictureClickListener = onAdaptivePictureClickListener;
        this.imgUrl = imgUrl;
        setContentView(binding.getRoot());
        changeDialogStyle();
        initDialog(context, imgUrl);
    }

    /**
     * 改变样式
     */
    private void changeDialogStyle() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    @Override
    public void show() {
        super.show();
    }

    private void initDialog(Context context, String imgUrl) {
        initView(context, imgUrl);
        setCanceledOnTouchOutside(false);//点击背景不取消
    }

    private void initView(Context context, String imgUrl) {
        // Loads with the application context, so the request is not tied to an activity's
        // lifecycle; the image appears asynchronously.
        Glide.with(AppManager.getApp()).load(imgUrl).into(binding.ivBg);
        // The dialog stays open; the listener gets the dialog and decides whether to dismiss it.
        binding.ivBg.setOnClickListener(v -> {
            if (onAdaptivePictureClickListener != null) {
                onAdaptivePictureClickListener.onPictureClickListener(this);
            }
        });

        // Order: the listener's onClose runs first, then setUserClose, then dismiss.
        binding.ivBack.setOnClickListener(v -> {
            if (onAdaptivePictureClickListener != null) {
                onAdaptivePictureClickListener.onClose();
            }
            setUserClose(true);
            dismiss();
        });

    }

    public OnAdaptivePictureClickListener getOnPictureClickListener() {
        return onAdaptivePictureClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setOnPictureClickListener(OnAdaptivePictureClickListener onAdaptivePictureClickListener) {
        this.onAdaptivePictureClickListener = onAdaptivePictureClickListener;
    }

    /**
     * Wraps the bitmap with the context's resources and replaces whatever ivBg shows; returns this
     * for chaining.
     */
    public AdaptivePictureDialog setPicture(Bitmap bitmap) {
        binding.ivBg.setImageDrawable(new BitmapDrawable(getContext().getResources(), bitmap));
        return this;
    }

    /**
     * Implemented by callers to react to a tap on the picture or on the close button.
     */
    public interface OnAdaptivePictureClickListener {

        /**
         * 图片被点击了
         *
         * @param dialog
         */
        void onPictureClickListener(AdaptivePictureDialog dialog);

        /**
         * 关闭弹窗
         */
        void onClose();
    }
}
