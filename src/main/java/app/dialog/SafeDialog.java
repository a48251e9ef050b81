/*
 * Extends Dialog so that dismiss removes the dialog from DialogRegistry unless skipCleanup is set
 * and swallows dismiss failures, while show does nothing when its Activity is finishing or
 * destroyed.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;

public class SafeDialog extends Dialog {
    
    public boolean skipCleanup = false;
    public Context context;

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    public void dismiss() {
        if (!skipCleanup) {
            DialogRegistry.unregister(context, this);
        }
        try {
            super.dismiss();
        } catch (Exception ignored) {
            // 忽略关闭时的异常
        }
    }


    @Override
    public void show() {
        // Non-Activity contexts always show; isDestroyed is checked only on API 17 and later.
        if (context != null && context instanceof Activity) {
            if (((Activity) context).isFinishing() || 
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && 
                 ((Activity) context).isDestroyed())) {
                return;
            }
        }
        super.show();
    }
}
