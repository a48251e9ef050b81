/*
 * Turns prize and award payloads sent by page scripts into native dialogs on the current top
 * activity. showPrizeDialog reads a lottery result: prizeType 2 shows a multi-item draw dialog,
 * and any other value shows a single-prize dialog whose reward can be doubled after a video ad
 * through the getDouble API. showAwardDialog picks one of two banner dialogs by type, reports the
 * user's button choice back to the page through the completion handler, optionally loads a
 * follow-up URL in the web view, and logs show, click and close actions. AppH5JsApi calls both on
 * the UI thread.
 */
package com.lanrorex.habity.biz.h5.helper;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.h5.AppH5WebView;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.bribe.bean.BaseQuickItemBean;
import com.lanrorex.habity.dialog.AdBannerBaseDialog;
import com.lanrorex.habity.dialog.ChargeAwardDialog;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.dialog.LotteryDrawDialog;
import com.lanrorex.habity.dialog.RedPackRainAwardDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class H5PrizeDialogHelper {


    /**
     * CLICK_TYPE_CONFIRM is compared against the value a dialog passes to click(), which is also
     * echoed to the page as "type".
     */
    public static final String CLICK_TYPE_CONFIRM = "confirm";
    public static final String CLICK_TYPE_CLOSE = "close";
    /**
     * Sign values matched by handleSingleAwardDialog; the gold kinds show an amount, while the
     * chip and red pocket kinds show a name.
     */
    public final String CHEST_CHIP = "chest-chip";
    public final String CHEST_GOLD = "chest-gold";
    public final String GOLD = "gold";
    public final String RED_POCKET = "red_pocket";


    public void showPrizeDialog(JSONObject params, CompletionHandler<ApiResponse> completionHandler) {
        LogUtils.e("----十连抽------" + params);
        try {
            // prizeType and prizeLog are read with throwing getters; a JSONException is caught and
            // printed below, so a malformed payload shows no dialog.
            int prizeType = params.getInt("prizeType");
            //先展示一个Dialog
            Activity topActivity = ActivityUtils.getTopActivity();
            if (prizeType == 2) {
                JSONArray prizeLog = params.getJSONArray("prizeLog");
                // Defaults to -1 when absent; in the single-draw branch the same key becomes the
                // unique id for getDouble, where -1 means doubling is not offered.
                int manyCount = params.optInt("manyCount", -1);

                // The dismiss callback is empty, so closing this dialog triggers nothing further
                // here.
                LotteryDrawDialog lotteryDrawDialog = new LotteryDrawDialog(topActivity,
                        dialog -> {

                        }, LotteryDrawDialog.CONTINUITY_LOTTERY);
                ArrayList<BaseQuickItemBean> list = new ArrayList<>();
                for (int i = 0; i < prizeLog.length(); i++) {
                    // Every entry needs all four fields; one missing field aborts the whole dialog
                    // through JSONException before anything is shown.
                    JSONObject jsonObject = (JSONObject) prizeLog.get(i);
                    list.add(new BaseQuickItemBean(jsonObject.getString("name"),
                            jsonObject.getInt("value"),
                            jsonObject.getString("sign"),
                            jsonObject.getString("icon")));
                }
                lotteryDrawDialog.initAdv(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW);
                lotteryDrawDialog.setData(list)
                        .showDouble(manyCount);
            } else {
                //单抽
                JSONObject prizeLog = params.getJSONObject("prizeLog");
                // Single-draw fields use opt getters, so missing ones become empty strings or 0
                // instead of aborting.
                BaseQuickItemBean val = new BaseQuickItemBean(prizeLog.optString("name"),
                        prizeLog.optInt("value"),
                        prizeLog.optString("sign"),
                        prizeLog.optString("icon"));
                handleSingleAwardDialog(val, params.optInt("manyCount", -1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取双倍
     */
    private void getDouble(int uniqueId, int goldNum) {
        // -1 is what handleSingleAwardDialog passes when the payload had no manyCount, so no
        // request is made.
        if (uniqueId == -1) {
            return;
        }
        // Captured once, so the loading dialog is dismissed on the same activity that showed it,
        // even if another activity is on top when the response arrives.
        Context context = ActivityUtils.getTopActivity();
        if (context instanceof WebPageActivity) {
            ((WebPageActivity) context).showLoadingDialog(5000L);
        }
        // Observed on the main thread because both callbacks touch dialogs and toasts.
        HabityApi.getDouble(uniqueId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<Object>>(null) {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<Object> response) {
                        if (context instanceof WebPageActivity) {
                            ((WebPageActivity) context).dismissLoadingDialog();
                        }
                        if (response.isSucceed()) {
                            ToastUtils.showLong("成功翻倍");
                            // goldNum arrives already doubled, e.g. a 50-gold prize shows 100
                            // here.
                            new GoldPrizeDialog(ActivityUtils.getTopActivity(),
                                    GoldPrizeDialog.PRIZE_BOX)
                                    .initBannerAdv(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)
                                    .setGold_num(String.valueOf(goldNum))
                                    .show();

                        } else {
                            ToastUtils.showLong("翻倍失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        ToastUtils.showLong("翻倍失败");
                        if (context instanceof WebPageActivity) {
                            ((WebPageActivity) context).dismissLoadingDialog();
                        }
                    }
                });
    }

    public void showAwardDialog(JSONObject params,
            CompletionHandler<String> completionHandler, AppH5WebView appH5WebView) {
        LogUtils.e("----showAwardDialog------" + params);
        // Every field uses an opt getter, so missing keys become 0, NaN or empty strings; a type
        // other than 1 or 2 returns without showing anything.
        int type = params.optInt("type");
        double amount = params.optDouble("amount");
        String subTitle = params.optString("subTitle");
        String backgroundImage = params.optString("backgroundImage");
        String button = params.optString("button");
        String redirectTo = params.optString("redirectTo");
        String actentryid = params.optString("actentryid");
        String bannerId = params.optString("bannerId");
        String videoId = params.optString("videoId");
        //先展示一个Dialog
        Activity topActivity = ActivityUtils.getTopActivity();
        AdBannerBaseDialog dialog;
        switch (type) {
            case 1:
                String title = params.optString("title");
                String text = params.optString("message");
                // The show event is logged before the dialog is built, for type 1 only.
                AppActLogger.portActionLog(actentryid, "", AppActConstants.ACT_ID, "", "",
                        "show");
                dialog = new RedPackRainAwardDialog(topActivity, bannerId).setData(title,
                        subTitle, text, button, backgroundImage).setAdVideoCallback(videoId,
                        new AdBannerBaseDialog.ADBannerDialogCallback() {
                            @Override
                            public void click(String type) {
                                try {
                                    // The page receives a JSON string such as {"type":"confirm"}
                                    // for each click, before any redirect happens.
                                    JSONObject json = new JSONObject();
                                    json.putOpt("type", type);
                                    completionHandler.complete(json.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Type 1 logs a click on any confirm, with or without redirectTo,
                                // and loads the URL only when it is non-empty.
                                if (CLICK_TYPE_CONFIRM.equals(type)) {
                                    if (ObjectUtils.isNotEmpty(redirectTo)) {
                                        appH5WebView.loadUrl(redirectTo);
                                    }
                                    AppActLogger.portActionLog(actentryid, "",
                                            AppActConstants.ACT_ID, "", "1", "click");
                                } else {
                                    AppActLogger.portActionLog(actentryid, "",
                                            AppActConstants.ACT_ID, "", "", "close");
                                }
                            }

                            @Override
                            public void videoAdFinished() {
                            }

                            @Override
                            public void adVideoFail() {

                            }
                        });
                break;
            case 2:
                // amount is shown through Double.toString, e.g. 1.5 stays "1.5", a whole 2 becomes
                // "2.0" and a missing amount shows "NaN".
                dialog = new ChargeAwardDialog(topActivity, bannerId).setData(
                        Double.toString(amount), subTitle, button, backgroundImage)
                        .setAdVideoCallback(videoId,
                                new AdBannerBaseDialog.ADBannerDialogCallback() {
                                    @Override
                                    public void click(String type) {
                                        try {
                                            JSONObject json = new JSONObject();
                                            json.putOpt("type", type);
                                            completionHandler.complete(json.toString());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Here a confirm without redirectTo is logged as close,
                                        // unlike the type 1 dialog.
                                        if (CLICK_TYPE_CONFIRM.equals(type)
                                                && ObjectUtils.isNotEmpty(redirectTo)) {
                                            //点击了确认且有跳转地址
                                            appH5WebView.loadUrl(redirectTo);
                                            AppActLogger.portActionLog(actentryid, "",
                                                    AppActConstants.ACT_ID, "", "1",
                                                    "click");
                                        } else {
                                            AppActLogger.portActionLog(actentryid, "",
                                                    AppActConstants.ACT_ID, "", "",
                                                    "close");
                                        }
                                    }

                                    @Override
                                    public void videoAdFinished() {
                                    }

                                    @Override
                                    public void adVideoFail() {

                                    }
                                });
                break;
            default:
                // Nothing is shown and the completion handler is not called for other types.
                return;
        }
        dialog.show();
    }

    /**
     * 单抽结果
     */
    private void handleSingleAwardDialog(BaseQuickItemBean bean, int uniqueId) {

        GoldPrizeDialog goldPrizeDialog = null;
        switch (bean.sign) {
            case GOLD:
            case CHEST_GOLD:
                // The double button is offered only when a uniqueId was supplied, so an id of 50
                // gets DOUBLE and -1 gets NO_DOUBLE.
                goldPrizeDialog = new GoldPrizeDialog(ActivityUtils.getTopActivity(),
                        uniqueId == -1 ? GoldPrizeDialog.NO_DOUBLE : GoldPrizeDialog.DOUBLE)
                        .setGold_num(String.valueOf(bean.value));
                break;
            case RED_POCKET:
            case CHEST_CHIP:
                // Chip and red pocket prizes show the item name and are never doubled.
                goldPrizeDialog = new GoldPrizeDialog(ActivityUtils.getTopActivity(),
                        GoldPrizeDialog.NO_DOUBLE).setChipName(bean.name);
                break;
            default:
                // Unknown signs return without a dialog.
                return;
        }
        if (goldPrizeDialog != null) {
            goldPrizeDialog
                    .initBannerAdv(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)
                    .setDoubleClickListener(new GoldPrizeDialog.DoubleClickListener() {
                        @Override
                        public void onClose() {
                            GoldPrizeDialog.DoubleClickListener.super.onClose();
                        }

                        @Override
                        public void videoAdFinished() {
                            // Runs after the rewarded video finishes and sends uniqueId with twice
                            // the prize value, e.g. 30 becomes 60; with an id of -1, getDouble
                            // returns at once.
                            getDouble(uniqueId, bean.value * 2);
                        }

                        @Override
                        public void adVideoFail() {

                        }
                    })
                    .show();
        }
    }

}
