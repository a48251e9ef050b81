/*
 * Builds WProgressDialogWithNoBg instances on the no-background style with a preset background.
 * The variants that take a message also adjust the progress image, and createByBack allows
 * cancelling with a back press but not with an outside touch.
 */
package com.lanrorex.basebiz.dialog;

import android.content.Context;

import com.lanrorex.bizlib.R;

public class WProgressDialogFactory {

    /**
     * This no-message variant uses a different background and leaves the progress image's
     * parameters unchanged.
     */
    public static WProgressDialogWithNoBg create(Context context) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        dialog.setBackground(R.drawable.sharp_toast_day);
        return dialog;
    }

    public static WProgressDialogWithNoBg create(Context context, String msg) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        dialog.setMessage(msg);
        dialog.setBackground(R.drawable.bg_soild_70000000);
        dialog.setProgressImageParams();
        return dialog;
    }

    public static WProgressDialogWithNoBg createByBack(Context context, String msg) {
        WProgressDialogWithNoBg dialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        dialog.setMessage(msg);
        dialog.setBackground(R.drawable.bg_soild_70000000);
        dialog.setProgressImageParams();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
