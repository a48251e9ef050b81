/*
 * Builds ready-to-show loading dialogs on the DialogNobg theme. There are three variants: a plain
 * one with only a background, a message one with a different background and a 17dp loading image,
 * and one built on the message variant that can also be closed with the back key.
 */
package com.lanrorex.habity.dialog;

import android.content.Context;

import com.lanrorex.habity.R;

/**
 * 类描述：提示框的工厂类
 *
 */

public class WProgressDialogFactory {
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
        WProgressDialogWithNoBg dialog = create(context, msg);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);// 得让弹框仍保持本页面不可操作
        return dialog;
    }

}
