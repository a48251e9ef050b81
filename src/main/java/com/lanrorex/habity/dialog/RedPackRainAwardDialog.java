/*
 * Displays a red-pack reward on an ad-banner dialog base, with a countdown that hides the close
 * icon until it finishes. setData fills the texts and an optional background. show resets the
 * countdown state and starts it before the dialog appears. Taps on the action button or the close
 * icon report "confirm" or "close" to the ad callback and then dismiss.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.habity.R;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.databinding.DialogRedpackRainAwardBinding;

public class RedPackRainAwardDialog extends AdBannerBaseDialog<DialogRedpackRainAwardBinding> implements View.OnClickListener {

    public RedPackRainAwardDialog(@NonNull Context context, String pageName) {
        super(context, pageName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_redpack_rain_award;
    }

    @Override
    public void initView(ViewGroup adContainer) {
        getDialogBinding().btnRedpackRain.setOnClickListener(this);
        getDialogBinding().imgRedpackRainClose.setOnClickListener(this);
        // When the countdown ends, the timer view is hidden and the close icon becomes visible, so
        // the user can close the dialog only after the wait.
        getDialogBinding().countDownView.setCountDownListener(new Consumer<Void>() {
            @Override
            public void accept(Void unused) {
                getDialogBinding().countDownView.setVisibility(View.GONE);
                getDialogBinding().imgRedpackRainClose.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_redpack_rain) {
            getAdShowCallback().click("confirm");
        } else if (id == R.id.img_redpack_rain_close) {
            getAdShowCallback().click("close");
        } else {
            // Any other id returns here without reporting a click or dismissing.
            return;
        }
        dismiss();
    }

    public RedPackRainAwardDialog setData(String money, String title, String desc, String action, String bgUrl) {
        // A null or empty URL keeps the layout's own background; otherwise Glide loads the image
        // into it.
        if (ObjectUtils.isNotEmpty(bgUrl)) {
            Glide.with(getContext())
                    .load(bgUrl)
                    .into(getDialogBinding().imgRedpackRainBg);
        }
        getDialogBinding().btnRedpackRain.setText(action);
        getDialogBinding().textRedpackRainNum.setText(money);
        getDialogBinding().textRedpackRainTips.setText(desc);
        getDialogBinding().textRedpackRainTitle.setText(title);
        return this;
    }

    @Override
    public void show() {
        // Visibility is reset on every show, so a reused dialog again starts with the timer
        // showing and the close icon hidden. The formatter turns each remaining count into its
        // decimal text, e.g. 3 → "3".
        getDialogBinding().countDownView.setVisibility(View.VISIBLE);
        getDialogBinding().imgRedpackRainClose.setVisibility(View.GONE);
        getDialogBinding().countDownView.startCountDown(CloudControl.getDialogCountDownTime(), integer -> integer + "");
        super.show();
    }
}
