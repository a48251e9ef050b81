/*
 * Wraps a BaseDialog that shows a title and a tappable description, centred and sized to its
 * content. builder must run first because it inflates the layout, creates mDialog and looks up the
 * views that setTitle and setContent write to. Tapping the close icon or the description notifies
 * the listener and then dismisses.
 */
package com.lanrorex.habity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;

public class InfoDialog {
    public Context mContext;
    public BaseDialog mDialog;
    public TextView titleTv;
    public TextView tv_desc;
    public DialogClickListener mDialogClickListener;
    public ImageView iv_close;

    public InfoDialog(Context context) {
        this.mContext = context;
    }

    private void changeDialogStyle() {
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.width = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Inflates the layout, creates the dialog, applies the window style and wires both taps. The
     * listener is read at tap time, so it may be set before or after this call.
     */
    public InfoDialog builder() {
        // 获取Dialog布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.info_dialog_new, null);
        iv_close = view.findViewById(R.id.iv_close);
        // 获取自定义Dialog布局中的控件
        titleTv = view.findViewById(R.id.title_tv);
        tv_desc = view.findViewById(R.id.tv_desc);

        mDialog = new BaseDialog(mContext, R.style.ActionSheetDialogStyle);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The content asks for full width, but changeDialogStyle then makes the window wrap its
        // content.
        mDialog.setContentView(view, params);
        changeDialogStyle();
        iv_close.setOnClickListener(v -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.onClose();
            }
            dismiss();
        });
        // Tapping the description reports onNumber instead of onClose.
        tv_desc.setOnClickListener(v -> {
            if (mDialogClickListener != null) {
                mDialogClickListener.onNumber();
            }
            dismiss();
        });
        return this;
    }

    /**
     * Any exception from dismissing is swallowed, and calling this before builder does nothing.
     */
    public void dismiss() {
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    public InfoDialog setTitle(String message) {
        // The empty-string concatenation turns a null message into the text "null" instead of
        // failing.
        titleTv.setText("" + message);
        return this;
    }

    /**
     * Null or empty content leaves the description unchanged. Otherwise a fixed grey prefix is
     * followed by the content in amber.
     */
    public InfoDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tv_desc.setText(new SpanUtils()
                    .append("或添加QQ交流群")
                    .setForegroundColor(Color.parseColor("#505050"))
                    .append(content)
                    .setForegroundColor(Color.parseColor("#FFB901"))
                    .create());
        }
        return this;
    }

    public interface DialogClickListener {
        void onClose();

        void onNumber();
    }

    public InfoDialog setOnDialogClickListener(DialogClickListener dialogClickListener) {
        mDialogClickListener = dialogClickListener;
        return this;
    }


    /**
     * Returns null, and shows nothing, if builder was never called.
     */
    public Dialog show() {
        if (mDialog != null) {
            mDialog.show();
        }
        return mDialog;
    }


}
