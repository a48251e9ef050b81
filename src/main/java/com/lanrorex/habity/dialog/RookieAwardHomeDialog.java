/*
 * Shows a full-screen, bottom-anchored reward dialog whose layout is switched between modes by
 * chained calls. showNew reveals the new-user row and a title, and showSign shows the number in
 * both titles and starts a pulse on the open image. The two showSignPrice overloads stop the
 * pulse, swap the background, and show the amount row with a unit label and an open-image
 * drawable. animatorSet is the shared pulse handle: initShotAnim replaces it, and each mode switch
 * or the back tap cancels it. The back tap notifies onDismiss and closes the dialog, while the
 * open tap only notifies the listener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;
import com.lanrorex.habity.cloud.CloudControl;

@Deprecated
public class RookieAwardHomeDialog extends BaseDialog {
    public OnRookieAwardClickLisenter onRookieAwardClickLisenter = null;
    public int type = 1;

    public AnimatorSet animatorSet;

    public interface OnRookieAwardClickLisenter {
        void onRookieAwardClickLisenter(RookieAwardHomeDialog dialog);

        void onDismiss();
    }

    /**
     * Views are looked up by id on each call, so every mode method depends on the content view set
     * here.
     */
    public RookieAwardHomeDialog(@NonNull Context context, OnRookieAwardClickLisenter lisenter) {
        super(context, R.style.ActionSheetDialogStyle);
        onRookieAwardClickLisenter = lisenter;
        setContentView(R.layout.dialog_rookie_award_home);
        changeDialogStyle();
        initDialog(context);
    }


    private void changeDialogStyle() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (attributes == null) {
            return;
        }
        attributes.height = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.width = LinearLayout.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
    }

    private void initDialog(Context context) {
        initView(context);
        setCanceledOnTouchOutside(false);

    }

    private void initShotAnim(View view) {
        // Any earlier set is cancelled first, so a repeated showSign leaves only one pulse
        // running.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Both axes pulse together 1 → 1.1 → 1 over 600 ms and repeat forever until hintAnim,
        // showSignPrice, the back icon or a later showSign cancels the set.
        ObjectAnimator anim_m_xl = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.1f, 1f);
        ObjectAnimator anim_m_yl = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.1f, 1f);
        anim_m_xl.setRepeatCount(ValueAnimator.INFINITE);
        anim_m_yl.setRepeatCount(ValueAnimator.INFINITE);
        animatorSet.play(anim_m_xl).with(anim_m_yl);
        animatorSet.setDuration(600).start();
    }

    private void initView(Context context) {
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (onRookieAwardClickLisenter != null) {
                onRookieAwardClickLisenter.onDismiss();
            }
            // The pulse is stopped before dismissing, since it repeats indefinitely.
            if (animatorSet != null) {
                animatorSet.cancel();
            }
            dismiss();


        });
        findViewById(R.id.iv_open).setOnClickListener(v -> {
            if (onRookieAwardClickLisenter != null) {
                onRookieAwardClickLisenter.onRookieAwardClickLisenter(this);
            }

        });

    }


    /**
     * Relies on showSign having run first, because animatorSet is created only by initShotAnim.
     */
    public void hintAnim() {
        animatorSet.cancel();


    }


    /**
     * Hides the plain title, writes the number into the second title and reveals the new-user row.
     * The pulse and the background are left as they are.
     */
    public RookieAwardHomeDialog showNew(String number) {

        TextView tv_title_hb = findViewById(R.id.tv_title_hb);
        TextView tv_title_hb1 = findViewById(R.id.tv_title_hb1);
        tv_title_hb.setVisibility(View.GONE);
        tv_title_hb1.setVisibility(View.VISIBLE);
        tv_title_hb1.setText(number);

        findViewById(R.id.ll_new).setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Both titles get the number, so a later showSignPrice, which shows only the second title,
     * still displays it.
     */
    public RookieAwardHomeDialog showSign(String number) {

        ImageView iv_bg = findViewById(R.id.iv_bg);
        TextView tv_title_hb = findViewById(R.id.tv_title_hb);
        TextView tv_title_hb1 = findViewById(R.id.tv_title_hb1);
        tv_title_hb.setVisibility(View.VISIBLE);
        tv_title_hb.setText(number);
        tv_title_hb1.setText(number);
        ImageView iv_open = findViewById(R.id.iv_open);
        findViewById(R.id.ll_text_number).setVisibility(View.GONE);

        initShotAnim(iv_open);
        return this;
    }

    /**
     * Leaves the second title's text as it was; calling showSign first gives it the number. The
     * int is shown as decimal text, e.g. 20 → "20".
     */
    public RookieAwardHomeDialog showSignPrice(int number) {

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(R.drawable.img_rookie_award_bg);
        TextView tv_title_hb = findViewById(R.id.tv_title_hb);
        TextView tv_title_hb1 = findViewById(R.id.tv_title_hb1);

        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
        TextView tv_number_text = findViewById(R.id.tv_number_text);
        TextView tv_number = findViewById(R.id.tv_number);

        tv_title_hb.setVisibility(View.GONE);
        tv_title_hb1.setVisibility(View.VISIBLE);


        tv_number.setText(number + "");
        tv_number_text.setText("金币");

        ((ImageView) findViewById(R.id.iv_open)).setImageResource(R.drawable.ic_rookie_award_ljsx);
        return this;
    }

    /**
     * Same steps as the int overload, but it also hides the new-user row and takes the open-image
     * drawable id from CloudControl.img_home_ra. The string concatenation shows a null number as
     * the text "null".
     */
    public RookieAwardHomeDialog showSignPrice(String number) {

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        ((ImageView) findViewById(R.id.iv_bg)).setImageResource(R.drawable.img_rookie_award_bg);
        TextView tv_title_hb = findViewById(R.id.tv_title_hb);
        TextView tv_title_hb1 = findViewById(R.id.tv_title_hb1);

        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
        TextView tv_number_text = findViewById(R.id.tv_number_text);
        TextView tv_number = findViewById(R.id.tv_number);

        tv_title_hb.setVisibility(View.GONE);
        tv_title_hb1.setVisibility(View.VISIBLE);


        tv_number.setText(number + "");
        findViewById(R.id.ll_new).setVisibility(View.GONE);
        tv_number_text.setText("元");


        ((ImageView) findViewById(R.id.iv_open)).setImageResource(CloudControl.img_home_ra);
        return this;
    }

    public void showookieAward() {

        // Sets the award picture as the view background rather than its image source, unlike the
        // showSignPrice overloads. It shows the amount row without touching its texts or the
        // pulse.
        findViewById(R.id.iv_bg).setBackgroundResource(R.drawable.img_rookie_award_bg);
        findViewById(R.id.tv_title_hb).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.iv_open)).setImageResource(R.drawable.ic_rookie_award_ljsx);

        findViewById(R.id.ll_text_number).setVisibility(View.VISIBLE);
    }
}
