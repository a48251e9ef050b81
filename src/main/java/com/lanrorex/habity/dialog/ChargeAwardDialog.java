/*
 * Reward popup built on AdBannerBaseDialog with a view binding. setData fills the amount, title,
 * button text and an optional background image. The confirm and close buttons report "confirm" or
 * "close" through the ad show callback, then dismiss the dialog.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.DialogChargeAwardBinding;

/**
 * 奖励弹窗
 */
public class ChargeAwardDialog extends AdBannerBaseDialog<DialogChargeAwardBinding>
        implements View.OnClickListener {

    public ChargeAwardDialog(@NonNull Context context, String adId) {
        super(context, adId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge_award;
    }

    @Override
    public void initView(ViewGroup adViewLayout) {
        getDialogBinding().btnChargeDialog.setOnClickListener(this);
        getDialogBinding().imgChargeClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A click from any other view returns early, without reporting or dismissing.
        switch (v.getId()) {
            case R.id.btn_charge_dialog:
                getAdShowCallback().click("confirm");
                break;
            case R.id.img_charge_close:
                getAdShowCallback().click("close");
                break;
            default:
                return;
        }
        dismiss();
    }

    /**
     * Returns the dialog for chaining. amount must be non-null because its length is read, and an
     * empty bg skips the image load.
     */
    public ChargeAwardDialog setData(String amount,String title, String buttonText, String bg) {
        //加载背景图
        if(ObjectUtils.isNotEmpty(bg)){
            Glide.with(getContext())
                    .load(bg)
                    .into(getDialogBinding().imgChargeBg);
        }
        // A one-character amount gets larger fonts: "5" gives 26 for the ¥ sign and 36 for the
        // digit, while "10" gives 20 and 28.
        int amountSize = amount.length()==1 ? 26 :20;
        int intSize = amount.length()==1 ? 36 :28;
        getDialogBinding().textChargeNum.setText(new SpanUtils()
                .append("¥").setFontSize(amountSize,true).setVerticalAlign(SpanUtils.ALIGN_CENTER)
                .append(amount).setFontSize(intSize, true)
                .create());
        getDialogBinding().textChargeTitle.setText(title);
        getDialogBinding().btnChargeDialog.setText(buttonText);
        return this;
    }
}
