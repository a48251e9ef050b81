/*
 * Builds a centered message dialog on a data-bound layout with an optional title and up to two
 * buttons. builder() must run first, since it inflates the binding and creates the dialog that
 * every setter and show use. Setters return this for chaining and ignore empty text, yet
 * setLeftText and setRightText still make their button visible with the layout's default text.
 * show() reveals the divider between the buttons when both are visible, then shows the dialog.
 */
package com.lanrorex.habity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;
import com.lanrorex.habity.databinding.MsgDialogNewBinding;

public class MsgDialog {
    public Context mContext;
    public MsgDialogNewBinding msgDialogNewBinding;
    public BaseDialog mDialog;

    public MsgDialog(Context context) {
        mContext = context;
    }

    private void adjust() {
        // The second divider is only ever made visible here, never hidden, so it depends on both
        // buttons having been enabled before show.
        if (msgDialogNewBinding.tvLeft.getVisibility() == View.VISIBLE && msgDialogNewBinding.tvRight.getVisibility() == View.VISIBLE) {
            msgDialogNewBinding.vLine2.setVisibility(View.VISIBLE);
        }
    }

    public MsgDialog builder() {
        // 获取Dialog布局

        msgDialogNewBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.msg_dialog_new, null, false);
        mDialog = new BaseDialog(mContext, R.style.ActionSheetDialogStyle);

        // 调整dialog背景大小
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Content is sized to wrap its views, and the window is centered.
        mDialog.setContentView(msgDialogNewBinding.getRoot(), layoutParams);

        Window dialogWindow = mDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public void dismiss() {
        // Any exception from dismissing is swallowed, and nothing happens before builder() has
        // run.
        try {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        } catch (Exception ignored) {

        }
    }

    public MsgDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            msgDialogNewBinding.tvMsg.setText(content);
        }
        return this;
    }

    public MsgDialog setLeftText(String text, View.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            msgDialogNewBinding.tvLeft.setText(text);
        }

        msgDialogNewBinding.tvLeft.setVisibility(View.VISIBLE);
        // Without a listener the button just closes the dialog; a given listener replaces that, so
        // it has to close the dialog itself if needed.
        if (onClickListener != null) {
            msgDialogNewBinding.tvLeft.setOnClickListener(onClickListener);
        } else {
            msgDialogNewBinding.tvLeft.setOnClickListener(v -> mDialog.dismiss());
        }
        return this;
    }

    public MsgDialog setRightText(String text, DialogInterface.OnClickListener onClickListener) {
        if (!TextUtils.isEmpty(text)) {
            msgDialogNewBinding.tvRight.setText(text);
        }
        msgDialogNewBinding.tvRight.setVisibility(View.VISIBLE);
        if (onClickListener != null) {
            msgDialogNewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adapts the dialog-style listener, passing the dialog and the fixed value 2
                    // as the button argument.
                    onClickListener.onClick(mDialog, 2);

                }
            });
        } else {
            msgDialogNewBinding.tvRight.setOnClickListener(v -> mDialog.dismiss());
        }
        return this;
    }

    public MsgDialog setTitle(String title) {
        // The title view is made visible only for non-empty text.
        if (!TextUtils.isEmpty(title)) {
            msgDialogNewBinding.tvTitle.setVisibility(View.VISIBLE);
            msgDialogNewBinding.tvTitle.setText(title);
        }
        return this;
    }


    public Dialog show() {
        adjust();
        if (mDialog != null) {
            mDialog.show();
        }
        // Returns null when builder() was never called.
        return mDialog;
    }

}
