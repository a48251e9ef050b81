/*
 * Extends Android's Dialog with the state AppDialogManager needs: a tag for looking dialogs up in
 * the queue, stop-if-close and user-close flags, and a stored copy of the caller's dismiss
 * listener. setOnDismissListener stores that listener so the manager can read and wrap it.
 * setWrappedDismissListener installs the wrapper on the platform dialog without overwriting the
 * stored listener. show() returns without showing when the owning Activity is finishing or
 * destroyed.
 */
package com.lanrorex.basebiz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

public class BaseDialog extends Dialog {


    public OnDismissListener onDismissListener;
    /**
     * Every dialog starts with this same tag; the manager's showDialog replaces it before
     * queueing.
     */
    public String tag = "default";
    public boolean stopIfClose = false;
    /**
     * Read by the manager on dismiss; together with stopIfClose, a true value makes the manager
     * drop the rest of the queue.
     */
    public boolean userClose = false;
    public Context context;

    public BaseDialog(final Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(final Context context, final int theme) {
        super(context, theme);
        this.context = context;
    }

    public BaseDialog(Context context, final boolean cancelable, final OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // Exceptions from the platform dismiss are swallowed, so calling dismiss more than once,
        // or on a dialog that is not attached, does not throw.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public String getTag() {
        return tag;
    }

    public boolean isUserClose() {
        return userClose;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        super.setOnDismissListener(onDismissListener);
    }

    public void setStopIfClose(boolean stopIfClose) {
        this.stopIfClose = stopIfClose;
    }

    public BaseDialog setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public void setUserClose(boolean userClose) {
        this.userClose = userClose;
    }

    public void setWrappedDismissListener(@NonNull AppDialogManager.WrappedDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            Activity activity = ((Activity) context);
            if (activity.isFinishing()) {
                return;
            }
            // Activity.isDestroyed exists only from API 17, which is why the version check comes
            // first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {

                return;
            }
        }
        super.show();
    }

    public boolean stopIfClose() {
        return stopIfClose;
    }
}
