/*
 * A full-screen new-user reward dialog on a fixed layout, reached through findViewById. The
 * constructor sets the content, stretches the window and wires the back and open images; back
 * calls onDismiss and closes, while open only calls onOpen. showAward shows the title text and
 * pulses the open image with an AnimatorSet. showNumber cancels that set and switches to the
 * number view, with a pulse on a frame stored in viewId. show() first switches to the opened state
 * when review mode is on, and dismiss stops both animations.
 */
package app.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrorex.habity.R;

import app.promo.CloudSwitches;
import base.util.AnimationUtil;

/**
 * 新手奖励弹窗
 */
public class RookieAwardHomeDialog extends SafeDialog {

    public AnimatorSet animatorSet;

    public interface RookieAwardHomeListener {
        void onOpen(RookieAwardHomeDialog dialog);

        void onDismiss();
    }

    public RookieAwardHomeListener listener = null;
    public View viewId;


    public RookieAwardHomeDialog(@NonNull Context context, RookieAwardHomeListener listener) {
        super(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        this.listener = listener;
        setContentView(R.layout.dialog_rookie_award_home);
        setFullscreen();
        init(context);

    }

    /**
     * 设置全屏比例
     */
    public final void setFullscreen() {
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
     * 弹跳动画
     */
    public final void startPulseAnimation(View target) {
        // Each call stores a new set in animatorSet, which dismiss and showNumber cancel. The
        // set's 600 ms duration applies to both child animators, so each cycle grows the view from
        // 1.0 to 1.1 and back in 600 ms, repeating until cancelled.
        animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.1f, 1.0f);

        scaleX.setRepeatCount(ValueAnimator.INFINITE); // 设置无限次重复
        scaleY.setRepeatCount(ValueAnimator.INFINITE); // 设置无限次重复

        animatorSet.play(scaleX).with(scaleY); // 同时执行横向和纵向缩放

        animatorSet.setDuration(600).start(); // 设置动画执行时长并开始动画

    }


    /**
     * 初始化监听事件
     */
    public final void setupListeners(Context context) {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (listener != null) {
                listener.onDismiss();
            }
            this.dismiss();
        });

        // Does not dismiss; the listener receives the dialog and decides what to do.
        findViewById(R.id.iv_open).setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpen(RookieAwardHomeDialog.this);
            }
        });


    }

    @Override
    public void dismiss() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        // viewId is only set by showNumber; before that, no view animation is cleared here.
        if (viewId != null && viewId.getAnimation() != null) {
            viewId.clearAnimation();
        }
        super.dismiss();
    }

    /**
     * 开启状态
     */

    public int state = 1;

    /**
     * Hides the play icon, sets state to 3 and swaps the open image; the show override calls this
     * in review mode.
     */
    public void showOpenedState() {
        ImageView open = findViewById(R.id.iv_open);
        findViewById(R.id.iv_open_play).setVisibility(View.GONE);
        state = 3;
        open.setImageResource(R.drawable.ic_rookie_award_ljsx);
    }

    /**
     * Returns this for chaining. Both title views get the same text, and the number layout is
     * hidden so only the title shows.
     */
    public RookieAwardHomeDialog showAward(String text){
        ImageView bg = findViewById(R.id.iv_bg);
        TextView title = findViewById(R.id.tv_title_hb);
        TextView title2 = findViewById(R.id.tv_title_hb1);
        title.setVisibility(View.VISIBLE);
        title.setText(text);
        title2.setText(text);
        ImageView open = findViewById(R.id.iv_open);
        findViewById(R.id.ll_text_number).setVisibility(View.GONE);

        startPulseAnimation(open);

        return this;
    }

    /**
     * Stops any pulse from showAward first so the open image no longer scales, then shows the
     * number layout; for example, number 88 is written as the text "88" beside
     * CloudSwitches.rookieAwardTip.
     */
    public RookieAwardHomeDialog showNumber(int number) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ImageView bg = findViewById(R.id.iv_bg);
        bg.setImageResource(R.drawable.img_rookie_award_bg);

        TextView title = findViewById(R.id.tv_title_hb);
        View textLayout = findViewById(R.id.ll_text_number);
        textLayout.setVisibility(View.VISIBLE);

        TextView text = findViewById(R.id.tv_number_text);
        TextView num = findViewById(R.id.tv_number);

        title.setVisibility(View.GONE);
        findViewById(R.id.img_title_hb1).setVisibility(View.VISIBLE);

        num.setText(number + "");
        text.setText(CloudSwitches.rookieAwardTip);

        ImageView open = findViewById(R.id.iv_open);
        open.setImageResource(R.drawable.ic_rookie_award_ljfb);
        // Kept in viewId so dismiss can clear this view's animation.
        viewId = findViewById(R.id.fl_sign_award_open);
        AnimationUtil.pulse(viewId, 600, 1.2f);
        return this;

    }

    @Override
    public void show() {
        // Checked on every show and before super.show, so the opened state is in place when the
        // dialog appears.
        if (CloudSwitches.isReviewMode()) {
            showOpenedState();
        }
        super.show();
    }
}
