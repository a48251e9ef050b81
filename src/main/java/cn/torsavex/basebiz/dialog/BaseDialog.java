/*
 * Dialog that refuses to show over an Activity that is finishing or destroyed. On dismiss it drops
 * itself from RunningDialogManager's list, keyed by its context, unless the manager itself is
 * closing it. Exceptions thrown by the framework dismiss are swallowed.
 */
package cn.torsavex.basebiz.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

public class BaseDialog extends Dialog {
    Context context;
    /**
     * Set by RunningDialogManager.clearDialogs before it dismisses, so dismiss does not remove
     * from the list the manager is looping over.
     */
    boolean isAuto = false;

    public BaseDialog(Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    @Override
    public void dismiss() {
        if (!isAuto) {
            RunningDialogManager.removeDialog(context, this);
        }
        try {

            super.dismiss();
        } catch (Exception e) {
        }
    }

    public void setIsAutoDismiss() {
        isAuto = true;
    }

    @Override
    public void show() {
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            // isDestroyed only exists from API 17, so older devices check isFinishing alone.
            if (activity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed())) {
                // 界面已被销毁
                return;
            }
        }
        super.show();
    }
}
