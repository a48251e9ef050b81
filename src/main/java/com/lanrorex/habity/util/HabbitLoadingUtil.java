/*
 * Shows a loading indicator over whichever activity is on top and keeps it in util, so
 * dismissLoading hides only the most recently shown one.
 */
package com.lanrorex.habity.util;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.lanrorex.basebiz.utils.LoadingUtil;

public class HabbitLoadingUtil {

    public LoadingUtil util;

    public void dismissLoading() {
        if (util != null) {
            util.dismissLoading();
        }
    }

    public LoadingUtil showLoading( ) {
        Activity topActivity = ActivityUtils.getTopActivity();
        util =  new LoadingUtil().showLoading(topActivity);

        return util;
    }
}
