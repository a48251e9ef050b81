/*
 * Builds a NoBgProgressDialog with the DialogNobg style and the sharp_toast_day background;
 * callers still need to show it.
 */
package app.dialog;

import android.content.Context;

import com.lanrorex.bizlib.R;

public class ToastDialogFactory {

    public static NoBgProgressDialog create(Context context) {
        NoBgProgressDialog dialog =  new NoBgProgressDialog(context, R.style.DialogNobg);
        dialog.setBackgroundRes(com.lanrorex.habity.R.drawable.sharp_toast_day);
        return dialog;
    }
}
