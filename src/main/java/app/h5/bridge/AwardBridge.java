/*
 * Shows reward popups requested by the web page. showAwardDialog picks a dialog by "type": 1 is a
 * red-packet-rain award with show, click and close tracking, and 2 is a charge award. Both can
 * load "redirectTo" into the calling web view on confirm, and any other type shows nothing.
 * showTenDrawResult builds LotteryDrawDialog items from "prizeLog", which is an array when
 * "prizeType" is 2 and a single object otherwise. It then loads an ad into the dialog and shows it
 * with "manyCount". Neither method calls its callback.
 */
package app.h5.bridge;

import android.app.Activity;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.h5.AppH5WebView;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;

import d.d.a.a.s;
import d.k.a.d.b.JsCallback;
import app.dialog.BaseBindingDialog;
import app.dialog.ChargeAwardDialog;
import app.dialog.LotteryDrawDialog;
import app.dialog.RedpackRainAwardDialog;
import app.stats.labels.EventLabels;
import d.k.d.i.a.d.EventTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardBridge {

    public void showAwardDialog(JSONObject jsonObject, final JsCallback<String> callback,
                                final AppH5WebView webView) {
        LogUtils.m("----showAwardDialog------" + jsonObject);
        // The opt getters do not throw. A missing "type" becomes 0 and falls to the default case,
        // a missing "amount" becomes NaN, and missing strings become empty.
        final int type = jsonObject.optInt("type");
        final double amount = jsonObject.optDouble("amount");
        final String subTitle = jsonObject.optString("subTitle");
        final String backgroundImage = jsonObject.optString("backgroundImage");
        final String button = jsonObject.optString("button");
        final String redirectTo = jsonObject.optString("redirectTo");

        Activity activity = d.d.a.a.a_2.i();

        BaseBindingDialog dialog;
        BaseBindingDialog.ResultListener resultListener;
        // Each handled case assigns both dialog and resultListener, and the default returns early,
        // so the lines after the switch never use them unset.
        switch (type) {
            case 1: {
                final String title = jsonObject.optString("title");
                final String message = jsonObject.optString("message");

                // Show, click and close for this dialog all use id "10000031"; only the click
                // passes "1" as the fifth argument.
                EventTracker.report("10000031", "",
                        EventLabels.tag, "", "", "show");

                RedpackRainAwardDialog redpackRainAwardDialog = new RedpackRainAwardDialog(activity,
                        AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW);
                redpackRainAwardDialog.fillContent(title, subTitle, message, button, backgroundImage);
                dialog = redpackRainAwardDialog;
                resultListener = new BaseBindingDialog.ResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Any result other than "confirm" is tracked as a close.
                        if ("confirm".equals(result)) {
                            if (s.f(redirectTo)) {
                                webView.loadUrl(redirectTo);
                            }
                            EventTracker.report("10000031", "",
                                    EventLabels.tag, "", "1", "click");
                        } else {
                            EventTracker.report("10000031", "",
                                    EventLabels.tag, "", "", "close");
                        }
                    }
                };
            }
            break;
            case 2: {
                ChargeAwardDialog chargeAwardDialog =
                        new ChargeAwardDialog(activity, AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW);
                // The amount is formatted with Double.toString, so 5 becomes "5.0" and a missing
                // amount becomes "NaN".
                chargeAwardDialog.bindAwardData(Double.toString(amount), subTitle, button, backgroundImage);
                dialog = chargeAwardDialog;
                resultListener = new BaseBindingDialog.ResultListener() {
                    @Override
                    public void onResult(String result) {
                        // Unlike type 1, results other than confirm do nothing here, and no events
                        // are tracked.
                        if ("confirm".equals(result)) {
                            if (s.f(redirectTo)) {
                                webView.loadUrl(redirectTo);
                            }
                        }
                    }
                };
            }
            break;
            default:
                return;
        }
        // The listener is attached before show(), so the first result from the dialog already
        // reaches it.
        dialog.setResultListener(null, resultListener);
        dialog.show();

    }

    public void showTenDrawResult(JSONObject jsonObject, JsCallback<ApiResponse> callback) {
        LogUtils.m("----十连抽------" + jsonObject);

        try {
            // getInt, getJSONArray and getJSONObject throw when a key is missing or has the wrong
            // type. The catch only prints the error, and no dialog appears.
            int prizeType = jsonObject.getInt("prizeType");
            Activity activity = d.d.a.a.a_2.i();
            if (prizeType == 2) {
                //十连抽
                JSONArray prizeLog = jsonObject.getJSONArray("prizeLog");
                // When "manyCount" is absent, -1 is passed to showForReward.
                int count = jsonObject.optInt("manyCount", -1);
                // The list mode is built with PrizeListMode and 1001; the single mode below uses
                // PrizeSingleMode and 1002, plus an empty string and the one item.
                LotteryDrawDialog dialog = new LotteryDrawDialog(activity, PrizeListMode.INSTANCE, 1001);
                ArrayList<BaseQuickItemBean> itemList = new ArrayList<>();
                for (int i = 0; i < prizeLog.length(); i++) {
                    // Every element is cast to JSONObject and must hold name, value, sign and
                    // icon. One bad entry stops the loop, and the whole dialog is skipped.
                    JSONObject json = (JSONObject) prizeLog.get(i);
                    itemList.add(new BaseQuickItemBean(json.getString("name"), json.getInt("value")
                            , json.getString("sign"), json.getString("icon")));
                }
                // The ad is loaded and the items set before showForReward is called.
                dialog.loadAd(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW, 1);
                dialog.setItems(itemList);
                dialog.showForReward(count);
            } else {
                //单抽
                JSONObject prizeLog = jsonObject.getJSONObject("prizeLog");
                BaseQuickItemBean itemBean = new BaseQuickItemBean(prizeLog.getString("name")
                        , prizeLog.getInt("value")
                        , prizeLog.getString("sign"), prizeLog.getString("icon"));
                LotteryDrawDialog dialog = new LotteryDrawDialog(activity,
                        PrizeSingleMode.INSTANCE,
                        1002, "", itemBean);
                int count = jsonObject.optInt("manyCount", -1);
                dialog.loadAd(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW, 1);
                dialog.showForReward(count);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
