/*
 * Base for full-screen, bottom-anchored dialogs that show a banner ad around a subclass's own
 * layout and can play a video ad. The constructor inflates the shared frame, asks the subclass for
 * its layout id, adds that layout into the frame's container, then starts the banner at the given
 * position. showVideoAd picks a video position from the banner position unless setAdVideoCallback
 * supplied one, reports finish or failure through ADBannerDialogCallback, and dismisses when the
 * video closes. dismiss disposes the shared CompositeDisposable and destroys the held banner ad
 * object.
 */
package com.lanrorex.habity.dialog;

import ad.listener.AdListenerHelper;
import ad.listener.AdShowHelper;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lanrorex.basebiz.dialog.BaseDialog;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.cloud.DfAdvManager;
import com.lanrorex.habity.databinding.DialogAdBannerBaseBinding;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * 有banner 广告和视频广告的弹窗基类
 */
public abstract class AdBannerBaseDialog<T extends ViewDataBinding> extends BaseDialog {

    /**
     * May be null; every use checks before calling it.
     */
    public ADBannerDialogCallback adShowCallback;

    /**
     * Stays null until setAdVideoCallback sets it or initAdvDoubleV derives it; once non-empty it
     * is kept for later plays.
     */
    public String currentVideoAdvType;//视频广告类型

    public DialogAdBannerBaseBinding baseBinding;
    public T dialogBinding;


    /**
     * Filled by the banner view's load callback; dismiss destroys it only if it is a
     * NativeUnifiedADData or a TTNativeExpressAd.
     */
    public Object AdvBean = null;//暂存广告对象，关闭时销毁

    /**
     * "-1" means no banner position; initAdv replaces it with the constructor argument, and while
     * it is still "-1" video playback is refused.
     */
    public String currentBannerAdvType = "-1";
    public AdBannerBaseDialog(@NonNull Context context,String adPosId) {
        super(context, R.style.TenCustomDialog);
        // Inflated first because initDialog adds the subclass layout into this frame's
        // flContainer.
        baseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_ad_banner_base, null, false);
        this.context = context;
        setContentView(baseBinding.getRoot());
        changeDialogStyle();
        // initDialog calls getLayoutId and initView from inside this constructor, before a
        // subclass's own field initializers run, so those overrides must not depend on subclass
        // fields.
        initDialog();
        initAdv(adPosId);
    }

    /**
     * 改变样式
     */
    private void changeDialogStyle() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.gravity = Gravity.BOTTOM;
                dialogWindow.setAttributes(lp);
            }
        }
    }

    /**
     * After dismiss disposes it, RxJava disposes anything later added to it at once, so this
     * instance does not carry over to a reopened dialog.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * 初始化广告
     */
    private AdBannerBaseDialog initAdv(String adPosId) {
        currentBannerAdvType = adPosId;
        // Closing the banner dismisses the whole dialog; the loaded ad object is kept so dismiss
        // can destroy it.
        baseBinding.abdv.initAdv(adPosId, view -> {
            //关闭的时候
            dismiss();
        }, advBean -> {
            AdvBean = advBean;
        });
        return this;
    }


    /**
     * 初始化广告双卡
     */
    private void initAdvDoubleV(String adPosId) {
        // Passes for any position except "-1", so the toast below fires only if the dialog was
        // built with "-1".
        if (!currentBannerAdvType.equals("-1")) {
            // Shows the host's loading dialog when the dialog was created from a WebPageActivity;
            // the error path dismisses it.
            if (context instanceof WebPageActivity) {
                ((WebPageActivity) context).showLoadingDialog(5000L);
            }
            // Only when no video position was set: for example banner
            // ADV_INSTALL_TURNTABLE_LUCKDRAW gives ADV_VIDEO_TURNTABLE_LUCKDRAW_DOUBLE, and an
            // unlisted banner falls back to ADV_VIDEO_SINGNIN.
            if (ObjectUtils.isEmpty(currentVideoAdvType)) {
                if (adPosId.equals(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_REDPACK_BUBBLE;

                } else if (adPosId.equals(ADPosDefine.ADV_INSTALL_SINGNIN_POPU)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_SINGNIN;
                } else if (adPosId.equals(ADPosDefine.ADV_INSTALL_HOME_SONTASK)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_HOME_SONTASK;
                } else if (adPosId.equals(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_TURNTABLE_LUCKDRAW_DOUBLE;
                } else {
                    currentVideoAdvType = ADPosDefine.ADV_VIDEO_SINGNIN;
                }
            }

            // Load, banner, timer, clean, end, show and click events are forwarded to
            // AdListenerHelper and cloud control to AdShowHelper; only error and close reach
            // adShowCallback.
            AdvManager.showVideo(currentVideoAdvType, new AdShowListener<Object>() {
                @Override
                public void loadSuccess(Object data) {
                    AdListenerHelper.notifyAdData(this, data);
                }

                @Override
                public void getBannerEntity(BannerEntity bannerEntity) {
                    AdListenerHelper.notifyBannerShown(this, bannerEntity);
                }

                @Override
                public void showOnError() {
                    // Failure is reported to the caller but leaves the dialog open.
                    if (adShowCallback != null) {
                        adShowCallback.adVideoFail();
                    }
                    LogUtils.e("播放异常");
                    if (context instanceof WebPageActivity) {
                        ((WebPageActivity) context).dismissLoadingDialog();
                    }
                }

                @Override
                public void showOnCloudControl() {
                    AdShowHelper.reportShowError(this);
                }

                @Override
                public void showMillisUntilFinished(long millisUntilFinished) {
                    AdListenerHelper.notifyAdTimeout(this,millisUntilFinished);
                }

                @Override
                public void onADClean() {
                    AdListenerHelper.notifyAdCleaned(this);
                }

                @Override
                public void onADEnd() {
                    AdListenerHelper.notifyAdEnded(this);
                }

                @Override
                public void onADShow() {
                    AdListenerHelper.notifyAdShown(this);
                }

                @Override
                public void onADClick() {
                    AdListenerHelper.notifyAdClicked(this);
                }

                @Override
                public void onADClose() {

                    LogUtils.e("播放正常结束");
                    if (context instanceof WebPageActivity) {
                        ((WebPageActivity) context).showLoadingDialog();
                    }
                    // The caller's finish callback runs before the dialog is dismissed.
                    if (adShowCallback != null) {
                        adShowCallback.videoAdFinished();
                    }
                    dismiss();
                }
            });
        } else {
            ToastUtils.showLong("广告未就绪");
        }
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        // Reached from the banner's close, from a finished video and from direct calls.
        super.dismiss();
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
     * 创建了DialogBinding后就调用的初始化
     *
     * @param baseView
     */
    public abstract void initView(ViewGroup baseView);


    /**
     * Layout inflated into flContainer; read once, during construction.
     */
    public abstract int getLayoutId();


    private void initDialog() {

        // Inflated without a parent and then added to flContainer, which is also what initView
        // receives.
        dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        baseBinding.flContainer.addView(dialogBinding.getRoot());
        initView(baseBinding.flContainer);
        setCanceledOnTouchOutside(false);//点击背景不取消
    }

    /**
     * 初始化本地广告
     *
     * @param frameLayout
     * @param iv_ad_icon
     */
    private void initLoacAdv(LinearLayout frameLayout, ImageView iv_ad_icon, ImageView iv_ad_close, String adPosId, FrameLayout containerFl) {

        // Acts only while the row is not yet visible, so repeated calls do not bind again.
        if (frameLayout.getVisibility() != View.VISIBLE) {
            frameLayout.setVisibility(View.VISIBLE);
            iv_ad_icon.setVisibility(View.VISIBLE);
            iv_ad_close.setVisibility(View.VISIBLE);

            View.OnClickListener onClickListener = view -> dismiss();
            // Bubble uses TYPE_2, sign-in popup and home subtask use TYPE_4, turntable uses
            // TYPE_3; any other position makes the views visible but binds nothing.
            if (adPosId.equals(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                DfAdvManager.getInstance().binding(iv_ad_icon, containerFl, DfAdvManager.TYPE_2, onClickListener);
            } else if (adPosId.equals(ADPosDefine.ADV_INSTALL_SINGNIN_POPU) || adPosId.equals(ADPosDefine.ADV_INSTALL_HOME_SONTASK)) {
                DfAdvManager.getInstance().binding(iv_ad_icon, containerFl, DfAdvManager.TYPE_4, onClickListener);
            } else if (adPosId.equals(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
                DfAdvManager.getInstance().binding(iv_ad_icon, containerFl, DfAdvManager.TYPE_3, onClickListener);
            }
        }
    }

    public ADBannerDialogCallback getAdShowCallback() {
        return adShowCallback;
    }

    public T getDialogBinding() {
        return dialogBinding;
    }


    /**
     * 设置视频广告的显示回调
     *
     * @param videoAdvId
     * @param adVideoCallback
     */
    public AdBannerBaseDialog setAdVideoCallback(String videoAdvId, ADBannerDialogCallback adVideoCallback) {
        // A non-empty id here skips the derivation in initAdvDoubleV; null or empty lets it derive
        // one from the banner position.
        currentVideoAdvType = videoAdvId;
        adShowCallback = adVideoCallback;
        return this;
    }

    /**
     * 显示广告视频，根据配置的广告位来判断
     */
    public AdBannerBaseDialog showVideoAd() {
        initAdvDoubleV(currentBannerAdvType);
        return this;
    }

    public interface ADBannerDialogCallback {
        /**
         * 视频播放完毕
         */
        void videoAdFinished();

        /**
         * 视频播放失败
         */
        void adVideoFail();

        void click(String id);
    }
}
