/*
 * Shows a centred toast for an H5 page from JSON parameters. The title is the text, and the
 * requested duration in milliseconds is mapped onto the platform's short or long toast length.
 */
package cn.torsavex.basebiz.hybird.helper;

import android.view.Gravity;
import android.widget.Toast;

import cn.torsavex.basebiz.AppManager;

import com.blankj.utilcode.util.ObjectUtils;

import es.dmoral.toasty.Toasty;

import org.json.JSONObject;

public class H5ToastHelper {

    /**
     * The last toast shown; each call that shows a toast replaces it.
     */
    private Toast h5Toast;

    public void showToast(JSONObject params) {
        String title = params.optString("title");
        String icon = params.optString("icon");
        String image = params.optString("image");
        int duration = params.optInt("duration"); //ms

        // A missing or zero duration becomes 1500 ms, which maps to the short length.
        if (duration == 0) {
            duration = 1500;
        }

        long mask = params.optLong("mask");

        // Nothing is shown when the title is missing or empty.
        if (ObjectUtils.isNotEmpty(title)) {
            // Only durations above 2000 ms, such as 3000, pick the long length; 2000 or less picks
            // the short one.
            h5Toast = Toasty.custom(AppManager.getApp(), title, null, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, false);
            h5Toast.setGravity(Gravity.CENTER, 0, 0);
            h5Toast.show();
        }
    }

    public void hideToast(JSONObject params) {
    }
}
