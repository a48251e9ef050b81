/*
 * Shows a full-screen, bottom-anchored dialog announcing earned gold, in one of three modes chosen
 * at construction. DOUBLE offers a rewarded video that doubles the reward, NO_DOUBLE only shows
 * the amount, and PRIZE_BOX shows progress toward a mystery box that can be opened once complete.
 * Callers chain initBannerAdv, initVideoAdv, setGold_num and setDoubleClickListener before show,
 * as showDialog does. The banner position both gates the video and picks a fallback video
 * position. show starts a countdown that reveals the close icon and loads the wallet balance, and
 * dismiss stops animations, disposes subscriptions and destroys any loaded native ad object.
 */
package com.lanrorex.habity.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.arch.core.util.Function;
import androidx.core.util.Consumer;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.baselib.util.AnimationHelper;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.goal.bean.GoldBean;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxProgressBean;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.cloud.DfAdvManager;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.DialogGoldPrizeBinding;
import com.lanrorex.habity.util.AppViewHelper;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.text.DecimalFormat;

public class GoldPrizeDialog extends BaseDialog {
    /**
     * Mode constants passed to the constructor and checked in initView, initDialog, show and
     * setPrizeBoxProgressBean.
     */
    public static final int DOUBLE = 1001;
    public static final int PRIZE_BOX = 1002;
    public static final int NO_DOUBLE = 1003;
    public DialogGoldPrizeBinding dialogGoldPrizeBinding;

    public final boolean isTest = false;//测试
    public int type = DOUBLE;
    public String title = "";
    public String gold_num = "";
    /**
     * Receives the ad object through the banner view's callback in initBannerAdv; dismiss destroys
     * it when it is one of the two native ad classes it checks for.
     */
    public Object AdvBean = null;//广告的bean
    /**
     * Video ad position. If it is still empty when the double button is tapped, initAdvDoubleV
     * derives it from the banner position.
     */
    public String currentVideoAdvType;//现在的广告的类型
    /**
     * "-1" means no banner position has been set, and initAdvDoubleV refuses to start a video
     * while it holds.
     */
    public String currentBannerAdvType = "-1";
    public PrizeBoxProgressBean prizeBoxProgressBean;
    public DoubleClickListener doubleClickListener;
    /**
     * Holds the wallet request subscription so dismiss can cancel it. Once this container is
     * disposed, anything added later is disposed at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The binding must be inflated and set as content before changeDialogStyle and initDialog run,
     * because both work on the window and the bound views.
     */
    public GoldPrizeDialog(@NonNull Context context, int type) {
        super(context, R.style.TenCustomDialog);
        this.type = type;
        this.context = context;

        dialogGoldPrizeBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_gold_prize, null, false);
        setContentView(dialogGoldPrizeBinding.getRoot());

        changeDialogStyle();

        initDialog();
    }

    @Override
    public void show() {
        // In PRIZE_BOX mode with the cloud control flag on, show returns early, so the dialog
        // never appears and the balance is never loaded.
        if (type == PRIZE_BOX) {
            if (CloudControl.getCloudControl()) {
                return;
            }
        }
        // The countdown listener set in initView swaps the countdown for ivBack when it finishes.
        // Touches outside are also disabled, so until then the dialog offers no close icon.
        dialogGoldPrizeBinding.countDownView.startCountDown(CloudControl.getDialogCountDownTime(), timeFormatter);
        super.show();
        loadGold();

        AppViewHelper.sendNotifiMePrice();
    }

    private void changeDialogStyle() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    private void initAdvDoubleV(String posType) {
        // A video is played only after initBannerAdv has replaced the "-1" sentinel; otherwise a
        // toast is shown.
        if (!currentBannerAdvType.equals("-1")) {
            // The loading dialog opened here is closed in onADClose or showOnError.
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).showLoadingDialog(5000);
            }
            // Maps the banner position to a video position when none was supplied. For example,
            // ADV_INSTALL_TURNTABLE_LUCKDRAW gives ADV_VIDEO_TURNTABLE_LUCKDRAW_DOUBLE, and an
            // unmatched position falls back to ADV_VIDEO_SINGNIN.
            if (ObjectUtils.isEmpty(currentVideoAdvType)) {
                if (posType.equals(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_REDPACK_BUBBLE;
                } else if (posType.equals(ADPosDefine.ADV_INSTALL_SINGNIN_POPU)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_SINGNIN;
                } else if (posType.equals(ADPosDefine.ADV_INSTALL_HOME_SONTASK)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_HOME_SONTASK;
                } else if (posType.equals(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_TURNTABLE_LUCKDRAW_DOUBLE;
                } else {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_SINGNIN;
                }
            }

            // Only onADClose and showOnError add behaviour; every other callback just runs the
            // interface default.
            AdvManager.showVideo(currentVideoAdvType, new AdShowListener() {
                @Override
                public void onADEnd() {
                    AdShowListener.super.onADEnd();
                }

                @Override
                public void onADClean() {
                    AdShowListener.super.onADClean();
                }

                @Override
                public void loadSuccess(Object a) {
                    AdShowListener.super.loadSuccess(a);
                }

                @Override
                public void showMillisUntilFinished(long millisUntilFinished) {
                    AdShowListener.super.showMillisUntilFinished(millisUntilFinished);
                }

                @Override
                public void showOnCloudControl() {
                    AdShowListener.super.showOnCloudControl();
                }

                @Override
                public void getBannerEntity(BannerEntity bannerEntity) {
                    AdShowListener.super.getBannerEntity(bannerEntity);
                }

                @Override
                public void onADShow() {
                    AdShowListener.super.onADShow();
                }

                @Override
                public void onADClick() {
                    AdShowListener.super.onADClick();
                }

                // A close is treated as completed playback. The receive button is hidden, the
                // listener gets videoAdFinished, and then the dialog dismisses itself.
                @Override
                public void onADClose() {
                    LogUtils.e("播放正常结束");
                    dialogGoldPrizeBinding.rlReceive.setVisibility(View.GONE);
                    if(context instanceof WebPageActivity){
                        ((WebPageActivity)context).showLoadingDialog(5000);
                    }else if (context instanceof BaseActivity)
                        ((BaseActivity) context).dismissLoadingDialog();
                    if (doubleClickListener != null) doubleClickListener.videoAdFinished();
                    GoldPrizeDialog.this.dismiss();
                }

                @Override
                public void showOnError() {
                    if (doubleClickListener != null) {
                        doubleClickListener.adVideoFail();
                    }
                    LogUtils.e("播放异常");
                    if (context instanceof BaseActivity) ((BaseActivity) context).dismissLoadingDialog();
                }
            });
        } else {
            ToastUtils.showLong("广告未就绪");
        }
    }

    /**
     * For PRIZE_BOX mode with cloud control off, each construction asks the server to add one step
     * of box progress. The reply is observed on the main thread, so setPrizeBoxProgressBean can
     * touch views directly; errors are ignored and leave the layout defaults.
     */
    private void initDialog() {
        initView();
        setCanceledOnTouchOutside(false);
        if (type == PRIZE_BOX) {
            if (!CloudControl.getCloudControl()) {
                HabityApi.addPrizeBoxProgress().observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiResultObserver<ApiResponse<PrizeBoxProgressBean>>(null, false) {
                    @Override
                    public void onError(@NonNull ApiException e) {

                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<PrizeBoxProgressBean> response) {
                        if (response.isSucceedWithData()) {
                            setPrizeBoxProgressBean(response.getData());
                        }
                    }
                });
            }
        }
    }

    /**
     * Binds a locally managed ad into the given views. The visibility of adTagLL acts as a
     * once-only guard. For positions other than the three matched, the views are made visible but
     * nothing is bound, and a close click on a bound ad dismisses the dialog.
     */
    private void initLoacAdv(LinearLayout adTagLL, ImageView advImg1, ImageView advImg2, String posType, FrameLayout frameLayout) {
        if (adTagLL.getVisibility() != View.VISIBLE) {
            adTagLL.setVisibility(View.VISIBLE);
            advImg1.setVisibility(View.VISIBLE);
            advImg2.setVisibility(View.VISIBLE);

            View.OnClickListener advClose = v -> dismiss();

            if (posType.equals(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                DfAdvManager.getInstance().binding(advImg1, frameLayout, DfAdvManager.TYPE_2, advClose);
            } else if (posType.equals(ADPosDefine.ADV_INSTALL_SINGNIN_POPU) || posType.equals(ADPosDefine.ADV_INSTALL_HOME_SONTASK)) {
                DfAdvManager.getInstance().binding(advImg1, frameLayout, DfAdvManager.TYPE_4, advClose);
            } else if (posType.equals(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
                DfAdvManager.getInstance().binding(advImg1, frameLayout, DfAdvManager.TYPE_3, advClose);
            }
        }
    }

    /**
     * Sets which views each mode shows. In PRIZE_BOX mode the progress views stay as laid out and
     * only the receive button is hidden.
     */
    private void initView() {
        switch (type) {
            case GoldPrizeDialog.DOUBLE:
                dialogGoldPrizeBinding.flProgressBox.setVisibility(View.GONE);
                dialogGoldPrizeBinding.textPrizeBox.setVisibility(View.GONE);
                // With cloud control on, DOUBLE mode hides the receive button, so the video path
                // cannot be reached.
                if (CloudControl.getCloudControl()) {
                    dialogGoldPrizeBinding.rlReceive.setVisibility(View.GONE);
                } else {
                    // The click is debounced by HabbitClickListener, and it passes the banner
                    // position so initAdvDoubleV can both gate on it and map it to a video
                    // position.
                    dialogGoldPrizeBinding.rlReceive.setOnClickListener(new HabbitClickListener() {
                        @Override
                        public void onDebouncingClick(View view) {
                            initAdvDoubleV(currentBannerAdvType);
                        }
                    });
                }
                break;
            case NO_DOUBLE:
                dialogGoldPrizeBinding.rlReceive.setVisibility(View.GONE);
                dialogGoldPrizeBinding.flProgressBox.setVisibility(View.GONE);
                dialogGoldPrizeBinding.textPrizeBox.setVisibility(View.GONE);
                break;
            case PRIZE_BOX:
                dialogGoldPrizeBinding.rlReceive.setVisibility(View.GONE);
                break;
        }

        // Only the back icon calls onClose; dismissals after the ad closes or the banner closes do
        // not.
        dialogGoldPrizeBinding.ivBack.setOnClickListener(v -> {
            if (doubleClickListener != null) {
                doubleClickListener.onClose();
            }
            dismiss();
        });

        dialogGoldPrizeBinding.countDownView.setCountDownListener(new Consumer<Void>() {
            @Override
            public void accept(Void unused) {
                dialogGoldPrizeBinding.ivBack.setVisibility(View.VISIBLE);
                dialogGoldPrizeBinding.countDownView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Renders the remaining countdown value as a plain integer, for example 3 becomes "3".
     */
    public Function<Integer, String> timeFormatter = new Function<Integer, String>() {
        @Override
        public String apply(Integer integer) {
            return Integer.toString(integer);
        }
    };

    /**
     * Fetches the wallet and shows the balance with its currency estimate. The subscription is
     * registered in onSubscribe so dismiss can cancel a pending request.
     */
    private void loadGold() {
        HabityApi.getWallet().subscribe(new ApiResultObserver<ApiResponse<WalletBean>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResult(@NonNull ApiResponse<WalletBean> response) {
                if (response.isSucceedWithData()) {
                    int curGold = response.getData().getBalance();
                    // The balance is left unshown when title equals the str_llery_draw_dialog_no
                    // string.
                    if (!title.equals(context.getString(R.string.str_llery_draw_dialog_no))) {
                        // View updates are posted to the UI thread because this request is not
                        // given a main-thread observer, unlike the one in initDialog.
                        ThreadUtils.runOnUiThread(() -> {
                            dialogGoldPrizeBinding.tvGold.setText(curGold + StringUtils.getString(CloudControl.txt_str_gold));
                            dialogGoldPrizeBinding.textPrizeBoxGoldTitle.setText("我的"+StringUtils.getString(CloudControl.txt_str_gold));
                            if(!CloudControl.getCloudControl()){
                                dialogGoldPrizeBinding.llGold.setVisibility(View.VISIBLE);
                                // Converts gold to money at 10000 gold per unit with two decimals,
                                // for example 25000 gives 2.5, shown as "≈2.50" followed by the
                                // str_yuan text.
                                String price = new DecimalFormat("0.00").format(curGold / 10000.0);
                                dialogGoldPrizeBinding.tvPrice.setText("≈" + price + context.getString(R.string.str_yuan));
                            }
                        });
                    }
                }
            }

            @Override
            public void onSubscribe(@NonNull Disposable d) {
                compositeDisposable.add(d);
                super.onSubscribe(d);
            }
        });
    }

    /**
     * On success, this dialog is replaced by a new PRIZE_BOX dialog that shows the won gold and
     * reuses the same banner position. The new dialog's constructor requests another progress
     * step, and its show returns early if cloud control is on.
     */
    private void openPrizeBox() {
        HabityApi.openPrizeBox().subscribe(new ApiResultObserver<ApiResponse<GoldBean>>(null, true) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<GoldBean> response) {
                if (response != null && response.isSucceedWithData()) {
                    ThreadUtils.runOnUiThread(() -> {
                        GoldPrizeDialog.this.dismiss();
                        new GoldPrizeDialog(getContext(), GoldPrizeDialog.PRIZE_BOX)
                                .setGold_num(Integer.toString(response.getData().getGold()))
                                .initBannerAdv(currentBannerAdvType)
                                .show();
                    });
                }
            }
        });
    }

    /**
     * Applies the server's box status to the progress views. It is ignored outside PRIZE_BOX mode,
     * and the bean must be non-null because its status is read straight away.
     */
    private void setPrizeBoxProgressBean(PrizeBoxProgressBean prizeBoxProgressBean) {
        if (type != PRIZE_BOX) {
            return;
        }
        this.prizeBoxProgressBean = prizeBoxProgressBean;
        switch (prizeBoxProgressBean.getStatus()) {
            // In the complete state, the closed box shakes and is the only control that calls
            // openPrizeBox.
            case PrizeBoxProgressBean.COMPLETE:
                dialogGoldPrizeBinding.progressPrizeBox.thumbColor(ColorUtils.getColor(R.color.transparent));
                dialogGoldPrizeBinding.imgSmallPrizeBox.setImageResource(R.drawable.icon_prize_box_close);
                dialogGoldPrizeBinding.textPrizeBox.setText(StringUtils.getString(R.string.prize_box_complete));
                dialogGoldPrizeBinding.imgSmallPrizeBox.setOnClickListener(v -> openPrizeBox());
                AnimationHelper.startShakeByViewAnim(dialogGoldPrizeBinding.imgSmallPrizeBox);
                break;
            // In the already-received state, the box shows as open with no click listener.
            case PrizeBoxProgressBean.RECEIVE:
                dialogGoldPrizeBinding.progressPrizeBox.thumbColor(ColorUtils.getColor(R.color.transparent));
                dialogGoldPrizeBinding.imgSmallPrizeBox.setImageResource(R.drawable.icon_prize_box_open);
                dialogGoldPrizeBinding.textPrizeBox.setText(StringUtils.getString(R.string.prize_box_receive));
                break;
            // Any other status counts as in progress: a grey box and text that highlights the
            // required count.
            default:
                dialogGoldPrizeBinding.progressPrizeBox.thumbColor(ColorUtils.getColor(R.color.color_prize_box_progress));
                dialogGoldPrizeBinding.imgSmallPrizeBox.setImageResource(R.drawable.icon_prize_box_gray);
                dialogGoldPrizeBinding.textPrizeBox.setText(new SpanUtils()
                        .append("累计")
                        .append(Integer.toString(prizeBoxProgressBean.getLimit()))
                        .setForegroundColor(Color.parseColor("#FF9902"))
                        .setFontSize(22, true)
                        .append("次翻倍奖励获得神秘宝箱")
                        .create());
                break;
        }
        // Ticks are limit + 1 so both 0 and limit are marked. For example, limit 5 gives 6 ticks,
        // max 5, and addr_num 3 fills three of the five steps.
        dialogGoldPrizeBinding.progressPrizeBox.setTickCount(prizeBoxProgressBean.getLimit() + 1);
        dialogGoldPrizeBinding.progressPrizeBox.setMax(prizeBoxProgressBean.getLimit());
        dialogGoldPrizeBinding.progressPrizeBox.setProgress(prizeBoxProgressBean.getAddr_num());
    }

    /**
     * Attaches to the current top activity and returns the dialog even when show exits early in
     * PRIZE_BOX mode under cloud control.
     */
    public static GoldPrizeDialog showDialog(int type, int gold_num, String bannerType, String videoType, DoubleClickListener listener) {
        GoldPrizeDialog goldPrizeDialog = new GoldPrizeDialog(ActivityUtils.getTopActivity(), type)
                .initBannerAdv(bannerType)
                .initVideoAdv(videoType)
                .setGold_num(String.valueOf(gold_num))
                .setDoubleClickListener(listener);
        goldPrizeDialog.show();
        return goldPrizeDialog;
    }

    @Override
    public void dismiss() {
        // The shake animation is cleared before the window goes away; stopShake also stops
        // AnimationHelper's own shake.
        if (dialogGoldPrizeBinding.imgSmallPrizeBox.getAnimation() != null) {
            dialogGoldPrizeBinding.imgSmallPrizeBox.clearAnimation();
        }
        AnimationHelper.stopShake();
        super.dismiss();
        // Runs after super.dismiss. Because the container cannot be reused, a later show on this
        // instance would have its wallet request disposed immediately.
        compositeDisposable.dispose();
        if (AdvBean != null) {
            if (AdvBean instanceof NativeUnifiedADData) {
                ((NativeUnifiedADData) AdvBean).destroy();
            } else if (AdvBean instanceof TTNativeExpressAd) {
                ((TTNativeExpressAd) AdvBean).destroy();
            }
        }
    }

    /**
     * Stores the position and starts the banner load. The banner's close action dismisses this
     * dialog, and its loaded object goes into AdvBean for cleanup.
     */
    public GoldPrizeDialog initBannerAdv(String posType) {
        this.currentBannerAdvType = posType;
        dialogGoldPrizeBinding.abdv.initAdv(currentBannerAdvType, v -> dismiss(), adBasicBean -> AdvBean = adBasicBean);
        return this;
    }

    public GoldPrizeDialog initVideoAdv(String type) {
        this.currentVideoAdvType = type;
        return this;
    }

    /**
     * Writes the same title view as setGold_num, so whichever is called last sets the text.
     */
    public GoldPrizeDialog setChipName(String chipName) {
        dialogGoldPrizeBinding.tvTitle.setText(context.getString(R.string.str_gxhd) + chipName);
        return this;
    }

    public GoldPrizeDialog setDoubleClickListener(DoubleClickListener doubleClickListener) {
        this.doubleClickListener = doubleClickListener;
        return this;
    }

    /**
     * Builds the title as the str_gxhd prefix, the amount and the gold name, for example prefix +
     * "100" + gold name.
     */
    public GoldPrizeDialog setGold_num(String gold_num) {
        this.gold_num = gold_num;
        dialogGoldPrizeBinding.tvTitle.setText(context.getString(R.string.str_gxhd) + gold_num + getContext().getString(CloudControl.txt_str_gold));
        return this;
    }

    /**
     * Every callback defaults to a no-op, so callers override only the events they need.
     */
    public interface DoubleClickListener {
        default void onClose() {}

        default void videoAdFinished() {}

        default void adVideoFail() {}
    }
}
