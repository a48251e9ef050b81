/*
 * Shows a centred text toast requested by the page and lets the page cancel the last one shown.
 * Only the title and duration decide what is shown, and the duration is reduced to Android's short
 * or long toast length.
 */
package com.lanrorex.basebiz.hybird.helper;

import android.view.Gravity;
import android.widget.Toast;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class H5ToastHelper {

    /**
     * Holds the last shown toast so hideToast can cancel it; a new toast replaces the reference
     * without cancelling the earlier one.
     */
    public Toast h5Toast;

    //toast内容，未指定时长时默认1500
    public void showToast(JSONObject object) {
        String title = object.optString("title");
        String icon = object.optString("icon");
        String image = object.optString("image");
        int duration = object.optInt("duration");
        // optInt returns 0 for a missing or non-numeric duration, which becomes 1500 ms.
        if (duration == 0) {
            duration = 1500;
        }
        long mask = object.optLong("mask");
        //toast内容不能为空
        if (ObjectUtils.isNotEmpty(title)) {
            // Durations over 2000 ms use LENGTH_LONG and the rest use LENGTH_SHORT, e.g. the 1500
            // default is short and 3000 is long.
            h5Toast = Toasty.custom(AppManager.getApp(), title, null, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, false);
            h5Toast.setGravity(Gravity.CENTER,0,0);
            h5Toast.show();
        }
    }

    public void hideToast(JSONObject object) {
        if (h5Toast != null) {
            // The argument is ignored; only the last toast created by showToast is cancelled.
            h5Toast.cancel();
        }
    }
}
