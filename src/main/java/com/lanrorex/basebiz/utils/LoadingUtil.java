package com.lanrorex.basebiz.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.dialog.WProgressDialogFactory;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;

/**
 * Shows a progress dialog on an activity until dismissLoading. Both calls may come from any
 * thread; the dialog is handled on the main thread.
 */
public class LoadingUtil {

    public WProgressDialogWithNoBg dialog;

    /**
     * Shows nothing for a null, finishing or destroyed activity.
     */
    public LoadingUtil showLoading(Activity activity) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = WProgressDialogFactory.create(activity);
                dialog.show();
            }
        });
        return this;
    }

    public void dismissLoading() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog = null;
            }
        });
    }
}
