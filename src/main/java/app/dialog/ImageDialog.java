/*
 * Wraps a SafeDialog around an inflated image layout with a title, a close icon and a tappable
 * button area. Call build() first: it creates the dialog and wires both clicks, and show() only
 * displays what build() made. Each click notifies the optional listener, then dismisses. The
 * lambdas read the listener field at click time, so setListener works before or after build().
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.habity.R;

public class ImageDialog {
    public Context context;

    public ImageView closeButton;
    public LinearLayout buttonLayout;
    public TextView titleText;
    public Dialog dialog;
    public ImageDialogListener listener;

    public ImageDialog(Context context) {
        this.context = context;
    }

    public interface ImageDialogListener {
        void onClose();
        void onConfirm();
    }



    public ImageDialog build() {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.show_img_dialog_new, null);
        closeButton = dialogView.findViewById(com.lanrorex.bizlib.R.id.iv_close);
        titleText = dialogView.findViewById(R.id.title_tv);
        buttonLayout = dialogView.findViewById(R.id.ll_bnt);
        dialog = new SafeDialog(context, com.lanrorex.bizlib.R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams layoutParam = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(dialogView, layoutParam);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);

        // The listener is called before dismissDialog, so onClose fires while the dialog is still
        // showing.
        closeButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onClose();
            }
            dismissDialog();
        });

        buttonLayout.setOnClickListener(view -> {
            if (listener != null) {
                listener.onConfirm();
            }
            dismissDialog();
        });

        return this;
    }




    /**
     * Can be called before build() or more than once: a null dialog is skipped and any exception
     * from dismiss is swallowed.
     */
    public void dismissDialog() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        }catch (Exception ignore){}

    }

    public ImageDialog setListener(ImageDialogListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * Returns null without showing anything when build() was never called.
     */
    public Dialog show() {
        if (dialog != null) {
            dialog.show();
        }
        return dialog;
    }

}
