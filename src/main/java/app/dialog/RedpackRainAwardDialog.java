/*
 * Shows a redpack rain award dialog whose layout comes from getLayoutId and whose close icon and
 * button are wired in attachContent. Callers fill it through fillContent. Each click reports
 * "close" or "confirm" to the result listener and then dismisses.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.lanrorex.habity.R;

import common.util.ListUtils;
import app.databinding.AbstractRedpackRainBinding;

public class RedpackRainAwardDialog extends BaseBindingDialog<AbstractRedpackRainBinding> implements View.OnClickListener {

    public RedpackRainAwardDialog(@NonNull Context context, String title) {
        super(context, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_redpack_rain_award;
    }

    @Override
    public void attachContent(ViewGroup vgContent) {
        getBinding().btnRedpackRain.setOnClickListener(this);
        getBinding().imgRedpackRainClose.setOnClickListener(this);
    }

    /**
     * The background image loads only when imgUrl has text. The button, number, tips and title
     * texts are always set, even when null is passed.
     */
    public RedpackRainAwardDialog fillContent(String number, String title, String content, String buttonText, String imgUrl) {
        if (ListUtils.hasText(imgUrl)) {
            d.e.a.b.v(getContext()).q(imgUrl).p0(getBinding().imgRedpackRainBg);
        }
        getBinding().btnRedpackRain.setText(buttonText);
        getBinding().textRedpackRainNum.setText(number);
        getBinding().textRedpackRainTips.setText(content);
        getBinding().textRedpackRainTitle.setText(title);
        return this;
    }

    @Override
    public void onClick(View v) {
        // Ids other than the two wired in attachContent are ignored. The result is reported before
        // dismiss() runs.
        switch (v.getId()) {
            case R.id.img_redpack_rain_close:
                getResultListener().onResult("close");
                dismiss();
                break;
            case R.id.btn_redpack_rain:
                getResultListener().onResult("confirm");
                dismiss();
                break;
        }
    }

}
