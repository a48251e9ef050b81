/*
 * Shows an award notice built on BaseBindingDialog. bindAwardData fills in the image, a
 * "¥"-prefixed amount, a description and the confirm label, and each button reports "close" or
 * "confirm" to the result listener before dismissing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.habity.R;

import app.databinding.ChargeAwardBinding;

import d.d.a.a.s;

/**
 * 到账提示弹框
 */
public class ChargeAwardDialog extends BaseBindingDialog<ChargeAwardBinding> implements View.OnClickListener {


    public ChargeAwardDialog(@NonNull Context context, String adBannerType) {
        super(context, adBannerType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_charge_award;
    }




    @Override
    public void attachContent(ViewGroup container) {
        // Runs from the base constructor, so the binding already exists but fields of this class
        // are not yet initialized.
        getBinding().confirmButton.setOnClickListener(this);
        getBinding().closeButton.setOnClickListener(this);
    }

    public ChargeAwardDialog bindAwardData(String amount, String desText, String declarationText, String image) {
        if (s.f(image)) {
            d.e.a.b.v(getContext()).q(image).p0(getBinding().awardImage);
        }

        // One-character amounts get larger values than longer ones: "5" gives 26 and 36, while
        // "12" gives 20 and 28. The first value goes with the "¥" part and the second with the
        // amount. amount must be non-null.
        int moneySize = amount.length() == 1 ? 26 : 20;
        int textSize = amount.length() == 1 ? 36 : 28;
        TextView amountText = getBinding().amountText;
        amountText.setText(new SpanUtils()
                .a("¥")
                .g(moneySize, true)
                .i(2)
                .a(amount)
                .g(textSize, true)
                .d());
        getBinding().descText.setText(desText);
        getBinding().confirmButton.setText(declarationText);
        return this;
    }

    @Override
    public void onClick(View v) {
        // A listener must be set before either button is clicked, because getResultListener is
        // used without a null check.
        if (v.getId() == R.id.img_charge_close) {
            getResultListener().onResult("close");
            dismiss();
        } else if (v.getId() == R.id.btn_charge_dialog) {
            getResultListener().onResult("confirm");
            dismiss();
        }
    }
}
