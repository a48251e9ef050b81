/*
 * Picks which home-banner popups to show and builds them. showBannerDialogs returns early once
 * currentBannerList is set, moves to the main thread, puts an unjoined "eleven" banner first, then
 * fills up to two slots from the other banners in random order. Each pick goes to
 * showDialogForHomeBanner. For the eleven banner it fetches Double11Detail before calling
 * showDialogForDouble11, and it sends every other banner to showDialogForBanner. Both builders
 * create an AdaptivePictureDialog, log show, click and close events under an activity id, and hand
 * the dialog to AppDialogManager keyed by the banner sign. When the eleven dialog cannot be built,
 * null is passed under that tag instead.
 */
package com.lanrorex.habity.dialog;

import android.content.DialogInterface;
import android.util.ArrayMap;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.dialog.AppDialogManager;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.bean.Double11Detail;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;
import com.lanrorex.habity.biz.route.NavigatorHelper;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppDialogHelper {

    public static final String DIALOG_RECORD = "dialog_record";

    /**
     * These values are compared with each banner's sign, so they must equal the sign strings the
     * banners carry.
     */
    public static final String TAG_NEW_MEMBER = "new_member";
    public static final String TAG_DAILY = "daily";
    public static final String TAG_RED_RAIN = "red_sign";
    public static final String TAG_BATTERY = "battery";
    public static final String TAG_UPDATE = "update";
    public static final String TAG_ELEVEN = "eleven";

    /**
     * Maps a banner sign to the activity id passed to AppActLogger; signs with no entry, such as
     * new_member or update, give a null id in showDialogForBanner.
     */
    public static volatile ArrayMap<String, String> actidMap = new ArrayMap<>();

    static {
        actidMap.put(TAG_BATTERY, "10000041");
        actidMap.put(TAG_DAILY, "10000042");
        actidMap.put(TAG_RED_RAIN, "10000043");
    }

    /**
     * Returns the first banner whose sign equals sign, or null if none matches; ObjectUtils.equals
     * accepts null on either side, but the list itself must not be null.
     */
    public static HomeBannerData.BannerBean findBannerBySign(@NonNull List<HomeBannerData.BannerBean> banners,
                                                             String sign) {
        for (HomeBannerData.BannerBean banner : banners) {
            if (ObjectUtils.equals(banner.getSign(), sign)) {
                return banner;
            }
        }
        return null;
    }

    /**
     * 已处理过的横幅列表，不为空时不再重复弹框
     */
    public static List<HomeBannerData.BannerBean> currentBannerList;

    public static synchronized void showBannerDialogs(List<HomeBannerData.BannerBean> bannerBeanList) {
        if (currentBannerList != null) {
            return;
        }
        // Off the main thread the call posts itself to the UI thread and returns, and the guard
        // above is checked again when the posted call runs.
        if (!ThreadUtils.isMainThread()) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showBannerDialogs(bannerBeanList);
                }
            });
            return;
        }
        // The field is set before the emptiness check, so an empty list also blocks later calls,
        // while a null list leaves the field null.
        currentBannerList = bannerBeanList;
        if (ObjectUtils.isNotEmpty(bannerBeanList)) {
            List<HomeBannerData.BannerBean> normalList = new ArrayList<>();
            normalList.addAll(bannerBeanList);
            List<HomeBannerData.BannerBean> curBannerList = new ArrayList<>();
            //11点活动未报名时必须排进去
            HomeBannerData.BannerBean elevenBean = findBannerBySign(bannerBeanList, TAG_ELEVEN);
            // Status 0 means the eleven activity is not joined yet, so it goes on
            // AppDialogManager's must list and takes the first slot. A joined eleven banner is
            // only dropped from the pool and gets no popup here.
            if (elevenBean != null && elevenBean.getStatus() == 0) {
                AppDialogManager.get().addToMustList(TAG_ELEVEN);
                normalList.remove(elevenBean);
                curBannerList.add(elevenBean);
            } else if (elevenBean != null) {
                normalList.remove(elevenBean);
            }
            // Shuffling makes the choice among the other banners random each time instead of
            // following list order.
            Collections.shuffle(normalList);
            for (HomeBannerData.BannerBean bannerBean : normalList) {
                // At most two dialogs are queued. Example: an unjoined eleven banner plus five
                // others, three of which pass canShowBannerDialog, gives the eleven banner and the
                // first passing banner after the shuffle. With eleven joined, the first two
                // passing banners are taken.
                if (curBannerList.size() < 2) {
                    if (bannerBean.canShowBannerDialog()) {
                        curBannerList.add(bannerBean);
                        if (curBannerList.size() >= 2) {
                            break;
                        }
                    }
                }
            }
            for (HomeBannerData.BannerBean bannerBean : curBannerList) {
                showDialogForHomeBanner(bannerBean);
            }
        }
    }

    /**
     * 非11点
     */
    public static void showDialogForBanner(HomeBannerData.BannerBean bannerBean) {
        String actid = actidMap.get(bannerBean.getSign());
        // Starts loading the popup image into Glide's cache with the application context, so the
        // dialog's own load of the same URL can reuse it.
        Glide.with(AppManager.getApp())
                .load(bannerBean.getPop())
                .preload();
        AdaptivePictureDialog dialog = new AdaptivePictureDialog(ActivityUtils.getTopActivity(), bannerBean.getPop());
        dialog.setStopIfClose(true);
        dialog.setOnPictureClickListener(new AdaptivePictureDialog.OnAdaptivePictureClickListener() {
            @Override
            public void onClose() {
                LogUtils.d("showDialogForBanner", "onClose " + actid);
                AppActLogger.portActionLog(actid, "", "close", false);
            }

            @Override
            public void onPictureClickListener(AdaptivePictureDialog clickedDialog) {
                LogUtils.d("showDialogForBanner", "onClick " + actid);
                AppActLogger.portActionLog(actid, "进入活动", "click", false);
                NavigatorHelper.handleRoute(bannerBean);
                dialog.dismiss();
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                LogUtils.d("showDialogForBanner", "onShow " + actid);
                AppActLogger.portActionLog(actid, "", "show", false);
            }
        });

        AppDialogManager.get().showDialog(bannerBean.getSign(), dialog);
    }

    /**
     * 11点时
     */
    public static void showDialogForDouble11(HomeBannerData.BannerBean bannerBean, Double11Detail double11Detail) {
        String imageUrl;
        String actid;
        // Only an unjoined user with is_help set gets the newpop image and id 10000045; every
        // other state, joined users included, gets pop and 10000044.
        if (double11Detail.getStatus() == 0 && double11Detail.isIs_help()) {
            imageUrl = bannerBean.getNewpop();
            actid = "10000045";
        } else {
            imageUrl = bannerBean.getPop();
            actid = "10000044";
        }
        LogUtils.d("showDialogForBanner", "Double11 " + actid);
        AdaptivePictureDialog dialog = new AdaptivePictureDialog(ActivityUtils.getTopActivity(), imageUrl);
        dialog.setStopIfClose(true);
        dialog.setOnPictureClickListener(new AdaptivePictureDialog.OnAdaptivePictureClickListener() {
            @Override
            public void onClose() {
                LogUtils.d("showDialogForBanner", "onClose 11 " + actid);
                AppActLogger.portActionLog(actid, "", "close", false);
            }

            @Override
            public void onPictureClickListener(AdaptivePictureDialog clickedDialog) {
                LogUtils.d("showDialogForBanner", "onClick 11 " + actid);
                AppActLogger.portActionLog(actid, "进入活动", "click", false);
                // Not joined yet: the click first calls joinDouble11, and it routes and closes
                // only after the server reports success.
                if (double11Detail.getStatus() == 0) {
                    //请求报名
                    HabityApi.joinDouble11()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(null) {
                                // A failed join logs nothing and leaves the dialog open, so the
                                // user can tap again to retry.
                                @Override
                                public void onError(@NonNull ApiException throwable) {

                                }

                                @Override
                                public void onResult(@NonNull ApiResponse<EmptyData> objectApiResponse) {
                                    // On success bannerBean is marked status 1 before routing,
                                    // then the dialog closes; an unsuccessful response leaves it
                                    // open.
                                    if (objectApiResponse.isSucceed()) {
                                        //报名成功
                                        bannerBean.setStatus(1);
                                        NavigatorHelper.handleRoute(bannerBean);
                                        dialog.dismiss();
                                    }
                                }
                            });
                } else {
                    //已经报名了
                    NavigatorHelper.handleRoute(bannerBean);
                    dialog.dismiss();
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                AppActLogger.portActionLog(actid, "", "show", false);
                LogUtils.d("showDialogForBanner", "onShow 11 " + actid);
            }
        });

        AppDialogManager.get().showDialog(bannerBean.getSign(), dialog);
    }

    public static void showDialogForHomeBanner(HomeBannerData.BannerBean bannerBean) {
        // A banner that cannot show is skipped, but for the eleven sign null is still passed to
        // the manager under TAG_ELEVEN, as in the failure paths below.
        if (!bannerBean.canShowBannerDialog()) {
            if (ObjectUtils.equals(bannerBean.getSign(), TAG_ELEVEN)) {
                AppDialogManager.get().showDialog(TAG_ELEVEN, null);
            }
            return;
        }
        // The eleven dialog depends on live join status, so it is built only after
        // getDouble11Detail returns on the main thread.
        if (ObjectUtils.equals(bannerBean.getSign(), TAG_ELEVEN)) {
            //特殊处理一下11点活动
            HabityApi.getDouble11Detail()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiResultObserver<ApiResponse<Double11Detail>>(null) {
                        @Override
                        public void onError(@NonNull ApiException throwable) {
                            // A network error passes null under TAG_ELEVEN, the same as a response
                            // without data.
                            AppDialogManager.get().showDialog(TAG_ELEVEN, null);
                        }

                        @Override
                        public void onResult(@NonNull ApiResponse<Double11Detail> double11DetailApiResponse) {
                            if (double11DetailApiResponse.isSucceedWithData()) {
                                showDialogForDouble11(bannerBean, double11DetailApiResponse.getData());
                            } else {
                                AppDialogManager.get().showDialog(TAG_ELEVEN, null);
                            }
                        }
                    });
        } else {
            showDialogForBanner(bannerBean);
        }
    }
}
