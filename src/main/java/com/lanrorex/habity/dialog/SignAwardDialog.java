/*
 * Displays a full-screen reward dialog whose single layout switches between sign-in, sign-in
 * amount, newcomer and newcomer red-pack looks by toggling views and swapping drawables. The
 * constructor applies the window style and wires the back and open buttons to the listener;
 * callers then pick one of the show methods before show(). Two animations can run: a pulsing
 * AnimatorSet started by showSign and a breathing animation on the open frame started by the int
 * showSignPrice, and dismiss() stops both. When CloudControl.getCloudControl() is true, show()
 * switches the open button to its alternate image first.
 */
package com.lanrorex.habity.dialog;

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

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.habity.R;
import com.lanrorex.habity.cloud.CloudControl;

public class SignAwardDialog extends BaseDialog {

    /**
     * Created only by showSign and null until then.
     */
    public AnimatorSet animatorSet;

    public OnRookieAwardClickListener onRookieAwardClickListener = null;
    /**
     * Set only by the int overload of showSignPrice, so dismiss knows which view carries the
     * breathing animation.
     */
    public View fl_open ;

    /**
     * Starts at 1 and becomes 3 in setLJSX; nothing else in this class changes it.
     */
    public int type = 1;

    public SignAwardDialog(@NonNull Context context, OnRookieAwardClickListener onRookieAwardClickListener) {
        super(context, R.style.ActionSheetDialogStyle);
        this.onRookieAwardClickListener = onRookieAwardClickListener;
        setContentView(R.layout.dialog_rookie_award_home);
        changeDialogStyle();
        initDialog(context);
    }

    /**
     * Fills the screen with bottom gravity.
     */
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

    private void initDialog(Context context) {
        initView(context);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 动画
     *
     * @param view
     */
    private void initShotAnim(View view) {
        // Both scale animations pulse 1 → 1.1 → 1 and repeat forever; setDuration(600) on the set
        // applies to each child, so one pulse lasts 600 ms.
        animatorSet = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.1f, 1);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.1f, 1);
        animatorX.setRepeatCount(ValueAnimator.INFINITE);
        animatorY.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet.play(animatorX).with(animatorY);
        animatorSet.setDuration(600);
        animatorSet.start();
    }

    private void initView(Context context) {
        // Back notifies onDismiss and closes. The open button only hands this dialog to the
        // listener, which decides whether to close it.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (onRookieAwardClickListener != null) {
                onRookieAwardClickListener.onDismiss();
            }
            dismiss();
        });
        findViewById(R.id.iv_open).setOnClickListener(v -> {
            if (onRookieAwardClickListener != null) {
                onRookieAwardClickListener.onRookieAwardClickListener(this);
            }
        });
    }

    @Override
    public void dismiss() {
        // Clears the view animation and cancels the pulse, so neither keeps running after the
        // dialog closes.
        if (fl_open != null && fl_open.getAnimation() != null){
            fl_open.clearAnimation();
        }
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.dismiss();
    }

    /**
     * animatorSet exists only after showSign, so this expects showSign to have run.
     */
    public void hintAnim() {
        animatorSet.cancel();
    }

    /**
     * Hides the play icon, records type 3 and shows the alternate open image.
     */
    public void setLJSX() {
        ImageView ivOpen = (ImageView) findViewById(R.id.iv_open);
        findViewById(R.id.iv_open_play).setVisibility(View.GONE);

        type = 3;
        ivOpen.setImageResource(R.drawable.ic_rookie_award_ljsx);
    }

    @Override
    public void show() {
        if (CloudControl.getCloudControl()) {
            setLJSX();
        }
        super.show();
    }

    public interface OnRookieAwardClickListener {
        void onRookieAwardClickListener(SignAwardDialog dialog);

        void onDismiss();
    }

    /**
     * 签到
     *
     * @param title
     */
    public SignAwardDialog showSign(String title) {
        ImageView ivBg = findViewById(R.id.iv_bg);
        TextView tvTitleHb = (TextView) findViewById(R.id.tv_title_hb);
        TextView tvTitleHb1 = (TextView) findViewById(R.id.tv_title_hb1);
        tvTitleHb.setVisibility(View.VISIBLE);
        tvTitleHb.setText(title);
        tvTitleHb1.setText(title);

        ImageView ivOpen = (ImageView) findViewById(R.id.iv_open);
        findViewById(R.id.ll_text_number).setVisibility(View.GONE);
        initShotAnim(ivOpen);
        return this;
    }


    /**
     * 签到金额
     *
     * @param title
     */
    public SignAwardDialog showSignPrice(String title) {
        // Stops the pulse from showSign because the layout switches to the amount view.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ImageView ivBg = findViewById(R.id.iv_bg);
        //红包背景
        ivBg.setImageResource(R.drawable.img_rookie_award_bg);

        TextView tvTitleHb = (TextView) findViewById(R.id.tv_title_hb);
        TextView tvTitleHb1 = (TextView) findViewById(R.id.tv_title_hb1);
        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
        TextView tvNumberText = (TextView) findViewById(R.id.tv_number_text);
        TextView tvNumber = (TextView) findViewById(R.id.tv_number);
        tvTitleHb.setVisibility(View.GONE);
        tvTitleHb1.setVisibility(View.VISIBLE);
        // For example, "0.3" shows as "0.3" followed by the unit "元"; the newcomer block is also
        // hidden.
        tvNumber.setText(""+title);

        findViewById(R.id.ll_new).setVisibility(View.GONE);

        tvNumberText.setText("元");

        ImageView ivOpen = (ImageView) findViewById(R.id.iv_open);
        ivOpen.setImageResource(R.drawable.ic_rookie_award_ljsx);


        return this;
    }
    /**
     * Unlike the String overload, this shows img_title_hb1 instead of the text title, takes the
     * unit from CloudControl.txt_str_gold, uses the other open image and starts a breathing
     * animation on the open frame with 600 and 1.2F. For 100 the number reads "100".
     */
    public SignAwardDialog showSignPrice(int title) {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ImageView ivBg = findViewById(R.id.iv_bg);
        //红包背景
        ivBg.setImageResource(R.drawable.img_rookie_award_bg);

        TextView tvTitleHb = (TextView) findViewById(R.id.tv_title_hb);
        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
        TextView tvNumberText = (TextView) findViewById(R.id.tv_number_text);
        TextView tvNumber = (TextView) findViewById(R.id.tv_number);
        tvTitleHb.setVisibility(View.GONE);
        findViewById(R.id.img_title_hb1).setVisibility(View.VISIBLE);
        tvNumber.setText(""+title);

        tvNumberText.setText(CloudControl.txt_str_gold);

        ImageView ivOpen = (ImageView) findViewById(R.id.iv_open);
        ivOpen.setImageResource(R.drawable.ic_rookie_award_ljfb);
        fl_open= findViewById(R.id.fl_sign_award_open);

        AnimationHelper.startBreathAnim(fl_open,600,1.2F);

        return this;
    }


    /**
     * 新人
     *
     * @param content
     */
    public SignAwardDialog showNew(String content) {
        TextView tvTitleHb = (TextView) findViewById(R.id.tv_title_hb);
        TextView tvTitleHb1 = (TextView) findViewById(R.id.tv_title_hb1);
        tvTitleHb.setVisibility(View.GONE);
        tvTitleHb1.setVisibility(View.VISIBLE);
        tvTitleHb1.setText(content);
        findViewById(R.id.ll_new).setVisibility(View.VISIBLE);

        return this;
    }

    /**
     * 新人红包
     */
    public void showookieAward() {
        // Sets the background drawable of iv_bg, whereas the showSignPrice overloads set its image
        // source. It neither stops animations nor changes title text.
        findViewById(R.id.iv_bg).setBackgroundResource(R.drawable.img_rookie_award_bg);
        TextView tv = findViewById(R.id.tv_title_hb);
        tv.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_open)).setImageResource(R.drawable.ic_rookie_award_ljfb);
        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
    }
}
