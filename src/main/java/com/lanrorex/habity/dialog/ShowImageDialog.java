/*
 * Shows a small centred dialog with a title, a number text and a confirm button. builder()
 * inflates the layout and wires the buttons, so it must come before the setters and show(). The
 * close icon and the button both notify the optional listener first, with onClose or onDefine, and
 * then dismiss.
 */
package com.lanrorex.habity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;

public class ShowImageDialog {
    public Context mContext;
    public TextView titleTv;
    public TextView tv_number;
    public ImageView iv_close;
    public LinearLayout ll_bnt ;
    public BaseDialog mDialog;

    public DialogClickListener mDialogClickListener;

    public interface DialogClickListener {
        void onClose();
        void onDefine();
    }

    public ShowImageDialog(Context context) {
        mContext = context;
    }

    public ShowImageDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.show_img_dialog_new,
                null);

        // 获取自定义Dialog布局中的控件
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        titleTv = (TextView) view.findViewById(R.id.title_tv);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        ll_bnt= (LinearLayout) view.findViewById(R.id.ll_bnt);


        mDialog = new BaseDialog(mContext, R.style.ActionSheetDialogStyle);
        // The content wraps its size, unlike the full-screen dialogs, and the window is centred.
        mDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);


        iv_close.setOnClickListener(view1 -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.onClose();
            }
            dismiss();
        });
        ll_bnt.setOnClickListener(view1 -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.onDefine();
            }
            dismiss();
        });

        return this;
    }

    /**
     * Any exception from dismissing is caught and ignored; before builder() this does nothing.
     */
    public void dismiss() {
        try {
            if (null != mDialog) {
                mDialog.dismiss();
            }
        } catch (Exception e) {

        }
    }

    public ShowImageDialog setTitle(String title) {
        // String concatenation turns a null title into the text "null".
        titleTv.setText(""+title);
        return this;
    }

    public ShowImageDialog setContent(String content) {
        // Null or empty content leaves the current number text unchanged.
        if (!TextUtils.isEmpty(content)) {
            tv_number.setText(""+content);
        }
        return this;
    }
    public ShowImageDialog setOnDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
        return this;
    }

    /**
     * Returns null if builder() was never called.
     */
    public Dialog show() {
        if (null != mDialog) {
            mDialog.show();
        }
        return mDialog;
    }
}
