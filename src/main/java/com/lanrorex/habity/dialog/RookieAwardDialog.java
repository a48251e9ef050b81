/*
 * Shows a full-width, bottom-anchored reward dialog with an amount and a pulsing open image. The
 * constructor inflates the binding, sets it as content, resizes the window, wires the back and
 * open taps and starts the breathing animation, then writes the amount text. The listener hears
 * about both taps, but only the back tap dismisses. After an open tap, the caller decides what to
 * do with the dialog passed to it.
 */
package com.lanrorex.habity.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.DialogRookieAwardBinding;

public class RookieAwardDialog extends BaseDialog {

    public AnimatorSet animatorSet;

    public OnRookieAwardClickListener onRookieAwardClickListener = null;

    public DialogRookieAwardBinding binding;

    public interface OnRookieAwardClickListener {
        void onRookieAwardClickListener(RookieAwardDialog dialog);

        void onDismiss();
    }

    /**
     * The listener may be null; both tap handlers check it before calling.
     */
    public RookieAwardDialog(@NonNull Context context, String sumOfMoney, OnRookieAwardClickListener lisenter) {
        super(context, R.style.ActionSheetDialogStyle);
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rookie_award, null, false);
        onRookieAwardClickListener = lisenter;
        setContentView(binding.getRoot());
        changeDialogStyle();
        initDialog(context);

        showSignPrice(sumOfMoney);
    }


    private void changeDialogStyle() {
        Window window = getWindow();
        // Returns early, leaving the size unchanged, when the window or its attributes are absent.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes == null) {
            return;
        }
        // The window fills the screen in both directions, with its content anchored to the bottom
        // edge.
        attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private void initDialog(Context context) {
        initView(context);
        // Only the back icon can close the dialog, not an outside tap.
        setCanceledOnTouchOutside(false);

    }

    private void initShotAnim(View view) {
        AnimationHelper.startBreathAnim(view, 600, 1.2f);
    }

    private void initView(Context context) {

        binding.ivBack.setOnClickListener(v -> {
            if (onRookieAwardClickListener != null) {
                // The listener is told before dismiss runs.
                onRookieAwardClickListener.onDismiss();
            }
            dismiss();


        });
        binding.ivOpen.setOnClickListener(v -> {
            if (onRookieAwardClickListener != null) {
                onRookieAwardClickListener.onRookieAwardClickListener(this);
            }

        });

        initShotAnim(binding.ivOpen);

    }


    private void showSignPrice(String sumOfMoney) {

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        binding.tvNumber.setText(sumOfMoney);
    }




    @Override
    public void dismiss() {
        // Clears any view Animation on the open image before closing.
        if (binding.ivOpen.getAnimation() != null) {
            binding.ivOpen.clearAnimation();
        }
        super.dismiss();
    }
}
