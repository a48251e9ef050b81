/*
 * A full-screen new-user reward dialog built with data binding. The constructor inflates the
 * binding, stores the listener and sets the content. It then stretches the window, wires the back
 * and open images, starts a pulse on the open image and writes the message text. Back notifies
 * onDismiss and closes the dialog; open only calls onOpen, so the dialog stays up for the listener
 * to handle. Dismissing clears the open image's view animation first.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.lanrorex.bizlib.R;

import app.databinding.AbstractRedpackDialogBinding;
import base.util.AnimationUtil;

/**
 * 新手奖励弹窗
 */
public class RookieAwardDialog extends SafeDialog {

    public AnimatorSet set;
    public RookieAwardListener listener = null;

    public interface RookieAwardListener {
        void onOpen(RookieAwardDialog dialog);
        void onDismiss();
    }

    public AbstractRedpackDialogBinding binding;

    public RookieAwardDialog(@NonNull Context context, String message, RookieAwardListener listener) {
        super(context, R.style.ActionSheetDialogStyle);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.lanrorex.habity.R.layout.dialog_rookie_award, null, false);
        this.listener = listener;
        setContentView(binding.getRoot());
        setFullscreen();
        init(context);
        setMessage(message);
    }

    /**
     * 设置全屏比例
     */
    public final void setFullscreen() {
        // Returns early when there is no window or no attributes; otherwise the window fills the
        // screen in both directions with bottom gravity.
        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams params = window.getAttributes();
        if (params == null) return;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }


    public final void init(Context context) {
        setupListeners(context);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 初始化监听事件
     */
    public final void setupListeners(Context context) {
        binding.backImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
            this.dismiss();
        });

        // Unlike the back image, this does not dismiss; the listener gets the dialog instance and
        // decides what happens next.
        binding.openImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpen(RookieAwardDialog.this);
            }
        });

        // Started once, during construction, with 600 and 1.2f passed straight to
        // AnimationUtil.pulse.
        AnimationUtil.pulse(binding.openImage, 600, 1.2f);

    }

    @Override
    public void dismiss() {
        // Only clears when a view animation is attached to the open image; the dialog then closes
        // as usual.
        if (binding.openImage.getAnimation() != null) {
            binding.openImage.clearAnimation();
        }
        super.dismiss();
    }

    public final void setMessage(String message) {
        if (set != null) {
            set.cancel();
        }
        binding.numberText.setText(message);
    }

}
