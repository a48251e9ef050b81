/*
 * Shows the loading dialog of the topmost BaseActivity and remembers that activity. The matching
 * dismiss then targets it even if another activity has since come to the top.
 */
package com.lanrorex.habity.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.habity.core.BaseActivity;

public class LoadingUtil {

    public BaseActivity activity;

    public LoadingUtil showLoading(){
        Activity topActivity = ActivityUtils.getTopActivity();
        // If the top activity is not a BaseActivity, nothing is shown and the stored activity is
        // left as it was.
        if (topActivity instanceof BaseActivity){
            BaseActivity baseActivity = (BaseActivity) topActivity;
            baseActivity.showLoadingDialog(5000L);
            activity = baseActivity;
        }
        return this;
    }

    public void dismissLoading(){
        if (activity != null){
            activity.dismissLoadingDialog();
        }
    }



}
