/*
 * A RecyclerView that fetches a server list of red packs, shows up to six in one grid row, and
 * lets the user open the ready ones. `init()` must run first: it builds the grid and adapter, then
 * starts the fetch. Each cell is either waiting, with a running timer and no clicks, or ready,
 * showing "开启" with a swing animation. A click on a ready cell plays a video ad, and its close
 * opens the pack on the server. Success reloads the list and shows a prize dialog whose video can
 * double the prize through a second call. Every server result is handled on the main thread.
 */
package com.lanrorex.habity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.arch.core.util.Function;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.LoadingUtil;
import com.lanrorex.basebiz.view.CountTimeWidget;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.bean.BannerItemRedPack;
import com.lanrorex.habity.biz.home.goal.bean.GoldBean;
import com.lanrorex.habity.dialog.GoldPrizeDialog;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.util.HabbitLoadingUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BannerItemRedPacksView extends RecyclerView {

    /**
     * Caps the list length and sets the grid's column count, so every shown pack fits in a single
     * row.
     */
    public final int MAX_SIZE = 6;
    /**
     * Formats seconds as m:ss with the seconds zero-padded and the minutes unpadded, e.g. 125
     * gives sec 5, "05", minutes 2, "2:05", and 3725 gives "62:05".
     */
    public Function<Integer, String> timeFormatter = integer -> {
        int sec = integer % 60;
        String secStr = sec + "";
        if (sec < 10) {
            secStr = "0" + secStr;
        }
        int minuter = integer / 60;
        return minuter + ":" + secStr;
    };
    /**
     * Stays null until `intViews()` runs, which is why `getData()` checks it before filling the
     * list.
     */
    public BaseQuickAdapter<BannerItemRedPack, BaseViewHolder> adapter;

    public BannerItemRedPacksView(@NonNull Context context) {
        super(context);
    }

    public BannerItemRedPacksView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerItemRedPacksView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The views must exist first, so the adapter is in place when the asynchronous fetch returns.
     */
    public void init() {
        intViews();
        getData();
    }

    private void getData() {

        // The result is moved to the main thread because `setList` rebinds views, and a failure
        // leaves the current cells as they are.
        HabityApi.getBannerRedPacks().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<List<BannerItemRedPack>>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<List<BannerItemRedPack>> response) {
                        // A longer list is cut to its first MAX_SIZE items, e.g. 8 packs become
                        // items 0–5, while a shorter one is shown whole.
                        if(adapter != null && response.isSucceedWithData()){
                           adapter.setList(
                                   response.getData().size()> MAX_SIZE?response.getData().subList(0,MAX_SIZE):response.getData()
                           );

                        }
                    }
                });
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private void intViews() {
        // With fewer than six packs, the cells keep a one-sixth width rather than stretching to
        // fill the row.
        setLayoutManager(new GridLayoutManager(getContext(), MAX_SIZE));
        setBackgroundResource(R.drawable.banner_item_redpack_bg);
        adapter = new BaseQuickAdapter<BannerItemRedPack, BaseViewHolder>(R.layout.item_banner_redpack) {
            @Override
            public void convert(@NotNull BaseViewHolder baseViewHolder, BannerItemRedPack bannerItemRedPack) {
                // Holders are recycled, so each bind resets the widget's timer, listener,
                // background and clickability, and a count_down of 0 picks the ready state.
                CountTimeWidget redpack = (CountTimeWidget) baseViewHolder.getView(R.id.text_banner_item_redpack);

                if (bannerItemRedPack.getCount_down() == 0) {
                    setRedPackTextNor(redpack, bannerItemRedPack);
                } else {
                    setRedPackTextWait(redpack, bannerItemRedPack);
                }
            }
        };
        this.setAdapter(adapter);
    }

    /**
     * Runs the timer from the item's count_down, and when it finishes the listener switches the
     * same cell to the ready state. Any swing left over from an earlier ready binding of this
     * recycled view is cancelled.
     */
    private void setRedPackTextWait(CountTimeWidget redpack, BannerItemRedPack item) {
        LogUtils.d("setRedPackTextWait", "setRedPackTextWait");
        redpack.setBackgroundResource(R.drawable.banner_item_redpack_open);
        // The listener is set before the countdown starts, so the finish callback is already in
        // place.
        redpack.setCountDownListener(countTimeWidget -> setRedPackTextNor(redpack, item));
        redpack.startCountDown(item.getCount_down(), timeFormatter);
        redpack.setClickable(false);
        if (redpack.getAnimation() != null) {
            LogUtils.d("getAnimation", "cancel");
            redpack.getAnimation().cancel();
        }
    }

    /**
     * Stops any running timer first so it cannot overwrite the "开启" label. The cell then becomes
     * clickable and starts swinging.
     */
    private void setRedPackTextNor(CountTimeWidget redpack, BannerItemRedPack item) {
        LogUtils.d("setRedPackTextWait", "setRedPackTextNor");
        redpack.stop();
        redpack.setText("开启");
        redpack.setBackgroundResource(R.drawable.banner_item_redpack_nor);
        redpack.setClickable(true);
        redpack.setOnClickListener(new HabbitClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // The action is logged on each click before the ad is requested.
                AppActLogger.portActionLog("10000007", "刮红包活动", "click", false);

                LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
                // The pack is opened only after the video ad closes. The loading indicator is
                // dismissed then, or when no video can be shown.
                AdvManager.showVideo(ADPosDefine.ADV_VIDEO_BANNER_RED_PACK, new AdShowListener() {
                    @Override
                    public void onADClose() {
                        loadingUtil.dismissLoading();
                        openRedPack(redpack, item);
                    }

                    @Override
                    public void showOnError() {
                        loadingUtil.dismissLoading();
                    }
                });
            }
        });
        swingRotationAnim(redpack);
    }

    /**
     * Shows a fresh loading indicator for the server call. On success it reloads the list, then
     * shows a DOUBLE-mode prize dialog with the gold won, and finishing that dialog's video leads
     * to `doubleRedPack`.
     */
    private void openRedPack(CountTimeWidget redpack, BannerItemRedPack item) {
        LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
        HabityApi.openBannerRedPack(item.getNo()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiResultObserver<ApiResponse<GoldBean>>(null) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        loadingUtil.dismissLoading();
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<GoldBean> response) {
                        loadingUtil.dismissLoading();

                        if (response.isSucceedWithData()) {
                            LogUtils.d("setRedPackTextWait", redpack + "" + item);

                            // Reloading rebinds every cell from the server's current data rather
                            // than changing the opened cell here.
                            getData();
                            new GoldPrizeDialog(
                                    getContext(), GoldPrizeDialog.DOUBLE
                            ).initBannerAdv(
                                    ADPosDefine.ADV_INSTALL_BANNER_RED_PACK
                            ).initVideoAdv(
                                    ADPosDefine.ADV_VIDEO_BANNER_RED_PACK_DOUBLE
                            ).setGold_num(
                                    Integer.toString(response.getData().getGold())
                            ).setDoubleClickListener(new GoldPrizeDialog.DoubleClickListener() {
                                @Override
                                public void adVideoFail() {
                                }

                                @Override
                                public void videoAdFinished() {
                                    doubleRedPack(redpack, item);
                                }
                            }).show();

                        }
                    }
                });
    }

    /**
     * Requests the doubled reward for the same pack number and, on success, shows a PRIZE_BOX
     * dialog with the returned gold. The list is not reloaded here.
     */
    private void doubleRedPack(CountTimeWidget redpack, BannerItemRedPack item) {

        LoadingUtil loadingUtil = new HabbitLoadingUtil().showLoading();
        HabityApi.doubleBannerRedPack(item.getNo())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiResultObserver<ApiResponse<GoldBean>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {
                loadingUtil.dismissLoading();
            }

            @Override
            public void onResult(@NonNull ApiResponse<GoldBean> response) {
                // Logged on any response that reaches onResult, whether or not it reports success.
                AppActLogger.portActionLog("10000007", "刮红包活动翻倍",
                        "click", false);

                loadingUtil.dismissLoading();
                if (response.isSucceedWithData()) {
                    new GoldPrizeDialog(
                            getContext(), GoldPrizeDialog.PRIZE_BOX
                    ).setGold_num(
                            Integer.toString(response.getData().getGold())
                    ).initBannerAdv(
                            ADPosDefine.ADV_INSTALL_BANNER_RED_PACK
                    ).show();
                }
            }
        });
    }

    private void swingRotationAnim(View view) {
        // Swings from -5 to +5 degrees about the view's centre, 500 ms per sweep, repeating
        // forever and reversing so it rocks back and forth until the animation is cancelled.
        RotateAnimation animation = new RotateAnimation(-5, 5, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);//设置动画持续时间
        animation.setRepeatCount(-1);//设置重复次数
        animation.setRepeatMode(Animation.REVERSE);//反转
        animation.setInterpolator(new AccelerateDecelerateInterpolator());//加速减速
        // Draws the view on a hardware layer while it animates.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);//LAYER_TYPE_NONE:无, LAYER_TYPE_SOFTWARE :软件（即关闭 View 加速）,LAYER_TYPE_HARDWARE:硬件（即开启 View 加速）
        view.startAnimation(animation);
    }


}
