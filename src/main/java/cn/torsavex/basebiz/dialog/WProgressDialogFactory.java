/*
 * Creates WProgressDialogWithNoBg loading dialogs in the DialogNobg theme. The plain variant only
 * sets a background. The message variant shows the text, uses another background and shrinks the
 * spinner to 17dp. createByBack builds the message variant and lets the back key cancel it, but
 * not a touch outside.
 */
package cn.torsavex.basebiz.dialog;

import android.content.Context;

import cn.torsavex.bizlib.R;

public class WProgressDialogFactory {
    public static WProgressDialogWithNoBg create(Context context) {
        WProgressDialogWithNoBg progressDialog =
                new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        progressDialog.setBackground(R.drawable.sharp_toast_day);
        return progressDialog;
    }

    public static WProgressDialogWithNoBg create(Context context, String msg) {
        WProgressDialogWithNoBg progressDialog = new WProgressDialogWithNoBg(context, R.style.DialogNobg);
        progressDialog.setMessage(msg);
        progressDialog.setBackground(R.drawable.bg_soild_70000000);
        progressDialog.setProgressImageParams();
        return progressDialog;
    }

    public static WProgressDialogWithNoBg createByBack(Context context, String msg) {
        WProgressDialogWithNoBg progressDialog = create(context, msg);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }
}
