/*
 * Static helpers that build CommonDialogs and report the user's choice to an OnCallback, together
 * with the dialogFrom string passed in. Each helper sets the title and installs a
 * DialogClickListener that, on confirm or cancel, dismisses the dialog and then calls onDetermine
 * or onCancel. The variants differ in whether a back press can cancel the dialog, which button and
 * content texts they set, and whether the close icon is passed on to the callback. Every helper
 * returns the dialog without showing it, so the caller decides when and how to show it.
 */
package com.lanrorex.basebiz.dialog;

import android.content.Context;

public class CommonDialogFactory {
    /**
     * String values that callers can pass as dialogFrom so that one shared OnCallback can tell
     * dialogs apart.
     */
    public static final String DIALOG_FROM_UPDATE_APP = "dialog_from_update_app";
    public static final String DIALOG_FROM_EXIT_LOGIN = "dialog_from_exit_login";
    public static final String DIALOG_RELOGIN = "dialog_relogin";
    public static final String DIALOG_VISITOR = "dialog_visitor";
    public static final String DIALOG_FROM_BIND_TELPHONE = "dialog_from_bind_telphone";
    public static final String DIALOG_FROM_UNBIND_WEIXIN = "dialog_from_Unbind_Weixin";
    public static final String DIALOG_FROM_UNBIND_QQ = "dialog_from_Unbind_Qq";
    public static final String DIALOG_FROM_CLEAR_CACHE = "dialog_from_clear_cache";


    /**
     * This dialog stays cancelable, so a back press goes through CommonDialog's cancel listener
     * into onCancel here. A button press calls dismiss twice, once here and once in CommonDialog,
     * and BaseDialog's dismiss accepts the repeat.
     */
    public static CommonDialog create(Context context, String title, String dialogFrom, OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitle(title).setOnClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialogFrom);
                }
            }

            // The close icon still dismisses the dialog through CommonDialog's own handler, but no
            // callback is sent.
            @Override
            public void onClose() {

            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDetermine(dialogFrom);
                }
            }
        });
        return dialog;
    }

    /**
     * Like create, but not cancelable, so a back press does nothing and the user must press a
     * button or the close icon.
     */
    public static CommonDialog createForClick(Context context, String title, String dialogFrom, OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setDialogCancelable(false).setTitle(title).setOnClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialogFrom);
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDetermine(dialogFrom);
                }
            }
        });
        return dialog;
    }

    /**
     * Like the other createForClick, with custom texts for the left and right buttons.
     */
    public static CommonDialog createForClick(Context context, String title, String leftButton, String rightButton, String dialogFrom, OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setDialogCancelable(false).setTitle(title).setLeftButton(leftButton).setRightButton(rightButton).setOnClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialogFrom);
                }
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDetermine(dialogFrom);
                }
            }
        });
        return dialog;
    }

    /**
     * Sets the content and the right button only. This is the one helper that passes the close
     * icon on to onClose; the dismiss for that path comes from CommonDialog's close handler, not
     * from here.
     */
    public static CommonDialog createForClickNew(Context context, String title,String content,String button, String dialogFrom, OnCallback callback) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setDialogCancelable(false).setTitle(title).setContent(content).setRightButton(button).setOnClickListener(new CommonDialog.DialogClickListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCancel(dialogFrom);
                }
            }

            @Override
            public void onClose() {
                if (callback != null) {
                    callback.onClose(dialogFrom);
                }
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                if (callback != null) {
                    callback.onDetermine(dialogFrom);
                }
            }
        });
        return dialog;
    }

    /**
     * Each method receives the dialogFrom string given to the factory helper.
     */
    public interface OnCallback {
        void onClose(String dialogFrom);

        void onDetermine(String dialogFrom);

        void onCancel(String dialogFrom);
    }
}
