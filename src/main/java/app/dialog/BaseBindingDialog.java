/*
 * Builds a full-screen, bottom-anchored dialog whose root layout holds an ad banner area and a
 * container for a content binding that a subclass supplies. The constructor inflates the root and
 * applies the window settings. It then inflates the subclass layout through getLayoutId, hands the
 * container to attachContent, and fills the banner either from AdvManager or, in review mode or
 * when no ad entity arrives, from AdImageBinder. dismiss disposes the disposables and destroys any
 * native ad object stored while the banner loaded. Results go back to callers through the
 * ResultListener set with setResultListener.
 */
package app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lanrorex.bizlib.R;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import app.databinding.DialogAdBannerBaseBinding;
import app.databinding.PrizeBoxInfoBinding;
import app.promo.AdImageBinder;
import app.promo.CloudSwitches;

import f.a.a.c.a_2;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindingDialog<T extends ViewDataBinding> extends SafeDialog {
    // 定义事件监听接口
    public interface ResultListener {
        /**
         * Receives a result string that the subclass chooses.
         */
        void onResult(String result);
    }
    public T contentBinding;
    public DialogAdBannerBaseBinding rootBinding;
    /**
     * Holds the native ad shown in the banner so that dismiss can destroy it; in this class it is
     * assigned only in the GDT branch of loadBanner.
     */
    public Object adObject = null;

    public ResultListener resultListener;

    /**
     * Disposed in dismiss, after the dialog itself has been dismissed.
     */
    public a_2 disposables = new a_2();

    /**
     * The root view must be set as content before the window attributes change and before
     * initBinding adds the subclass layout into it. Because initBinding runs inside this
     * constructor, getLayoutId and attachContent are called before the subclass constructor body
     * and its field initializers run, so they must not depend on subclass fields.
     */
    public BaseBindingDialog(@NonNull Context context, String adBannerType) {
        super(context, R.style.TenCustomDialog);
        rootBinding = DataBindingUtil.inflate(LayoutInflater.from(context), com.lanrorex.habity.R.layout.dialog_ad_banner_base, null, false);
        this.context = context;
        setContentView(rootBinding.getRoot());
        setupWindow();
        initBinding();
        loadBanner(adBannerType);
    }

    /**
     * Stretches the window to match its parent in both directions and anchors it at the bottom; a
     * missing window or attribute object is skipped without error.
     */
    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }
    @Override
    public void dismiss() {
        // super.dismiss runs first, so SafeDialog's registry cleanup happens before subscriptions
        // are disposed and the ad object is destroyed.
        super.dismiss();
        disposables.dispose();
        // Only the two native ad types are destroyed; a null or any other value is left alone.
        if(adObject instanceof  NativeUnifiedADData) {
            ((NativeUnifiedADData)adObject).destroy();
        }else if(adObject instanceof  TTNativeExpressAd) {
            ((TTNativeExpressAd)adObject).destroy();
        }
    }
    public ResultListener getResultListener() {
        return resultListener;
    }
    public abstract int getLayoutId();


    public T getBinding(){
        return contentBinding;
    }

    /**
     * Only the listener is stored; returning this lets the call be chained with other setup calls.
     */
    public BaseBindingDialog setResultListener(String tag, ResultListener resultListener) {
        this.resultListener = resultListener;
        return this;
    }
    @Override
    public void show() {
        super.show();
    }

    /**
     * Takes the banner views from the prize box binding and returns this for chaining.
     */
    public final BaseBindingDialog loadBanner(String adBannerType) {
        PrizeBoxInfoBinding prize_boxb = rootBinding.prizeBox;
        LinearLayout contentBanner = prize_boxb.bannerLayout;
        ImageView iv_banner_bg = prize_boxb.bannerBg;
        FrameLayout content_adcontainer = prize_boxb.adContainer;
        ImageView content_bannner = prize_boxb.bannerImage;
        ImageView iv_close = prize_boxb.closeIcon;
        TextView tv_content_title = prize_boxb.titleText;
        TextView tv_content_summary = prize_boxb.contentText;
        RelativeLayout content_gdt = prize_boxb.gdtContainer;

        d.h.a.a.f.b imageBackground = new d.h.a.a.f.b(getContext(), com.lanrorex.habity.R.drawable.img_adv_dialog_bg);
        d.h.a.a.b.a_2 imageDrawable = new d.h.a.a.b.a_2(imageBackground);
        iv_banner_bg.setImageDrawable(imageDrawable);

        // In review mode AdvManager is never asked for a banner, and the install banner is shown
        // directly.
        if (CloudSwitches.isReviewMode()) {
            showInstallBanner(contentBanner, content_bannner, iv_close, adBannerType, content_adcontainer);
            return this;
        }

        // The callback decides what appears: a null entity falls back to the install banner, and
        // otherwise the title, summary, image and logos come from the entity.
        AdvManager.showBanner(adBannerType, content_adcontainer, iv_close, new BannerEntityCallback() {
            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                // The close icon hides the banner row, itself and the ad container, but does not
                // dismiss the dialog.
                iv_close.setOnClickListener(v -> {
                    contentBanner.setVisibility(View.GONE);
                    iv_close.setVisibility(View.GONE);
                    content_adcontainer.setVisibility(View.GONE);
                });
                if (bannerEntity != null) {
                    contentBanner.setVisibility(View.VISIBLE);
                    String bannerTitle = bannerEntity.getBannerTitle();
                    String bannerContext = bannerEntity.getBannerContent();
                    // getType must not return null, since equals is called on it. Entity types
                    // other than CSJ and GDT show no logo and no image but still get their title
                    // and summary.
                    if (bannerEntity.getType().equals(AdvManager.ADV_TYPE_CSJ)) {
                        content_bannner.setVisibility(View.VISIBLE);
                        rootBinding.prizeBox.csjLogo.setVisibility(View.VISIBLE);
                        rootBinding.prizeBox.gdtLogo.setVisibility(View.GONE);
                        d.e.a.b.v(getContext()).q(bannerEntity.getBannerImageUrl()).p0(content_bannner);
                    } else if (bannerEntity.getType().equals(AdvManager.ADV_TYPE_GDT)) {
                        content_bannner.setVisibility(View.VISIBLE);
                        rootBinding.prizeBox.csjLogo.setVisibility(View.GONE);
                        rootBinding.prizeBox.gdtLogo.setVisibility(View.VISIBLE);
                        d.e.a.b.v(getContext()).q(bannerEntity.getBannerImageUrl()).p0(content_bannner);
                        List<View> clickView = new ArrayList<>();
                        clickView.add(content_gdt);
                        clickView.add(content_bannner);
                       NativeUnifiedADData nativeUnifiedADData = bannerEntity.getGdtBean();
                        // Storing the GDT data here is what lets dismiss destroy it later.
                        adObject = nativeUnifiedADData;
                    }
                    LogUtils.m("----imageurl----" + bannerEntity.getBannerImageUrl());
                    // An empty or null title hides the title view instead of leaving blank space;
                    // the summary below follows the same rule.
                    if (TextUtils.isEmpty(bannerTitle)) {
                        tv_content_title.setVisibility(View.GONE);
                    } else {
                        tv_content_title.setVisibility(View.VISIBLE);
                        tv_content_title.setText(bannerTitle);
                    }
                    if (TextUtils.isEmpty(bannerContext)) {
                        tv_content_summary.setVisibility(View.GONE);
                    } else {
                        tv_content_summary.setVisibility(View.VISIBLE);
                        tv_content_summary.setText(bannerContext);
                    }
                } else {
                    showInstallBanner(contentBanner, content_bannner, iv_close, adBannerType, content_adcontainer);
                }
            }

            @Override
            public void bannerOnClick() {

            }
        }, true);
        return this;
    }

    /**
     * The subclass layout is inflated with no parent and then added to contentContainer, so
     * attachContent can already reach views through getBinding. Touches outside the window do not
     * close the dialog.
     */
    public final void initBinding() {
        contentBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        rootBinding.contentContainer.addView(contentBinding.getRoot());
        attachContent(rootBinding.contentContainer);
        setCanceledOnTouchOutside(false);
    }
    public final void showInstallBanner(LinearLayout contentBanner, ImageView content_bannner, ImageView iv_close, String adBannerType, FrameLayout content_adcontainer) {
        // The banner row's visibility works as a guard: if the row is already visible, nothing is
        // bound again.
        if (contentBanner.getVisibility() != View.VISIBLE) {
            contentBanner.setVisibility(View.VISIBLE);
            content_bannner.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.VISIBLE);
            // adBannerType must be non-null. The type picks the slot set passed to AdImageBinder:
            // the suspension bubble uses edgeSlots, the sign-in popup and home subtask use
            // allSlots, and the turntable uses firstThreeSlots. Any other type makes the views
            // visible with nothing bound.
            if (adBannerType.equals(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE)) { //主页面悬浮气泡
                AdImageBinder.getInstance().bindAdWithDismiss(content_bannner, content_adcontainer, AdImageBinder.edgeSlots, this);
            } else if (adBannerType.equals(AdvManager.ADV_INSTALL_SINGNIN_POPU) || adBannerType.equals(AdvManager.ADV_INSTALL_HOME_SONTASK)) { //每日签到 , 主页面子任务
                AdImageBinder.getInstance().bindAdWithDismiss(content_bannner, content_adcontainer, AdImageBinder.allSlots, this);
            } else if (adBannerType.equals(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW)) { //大转盘抽奖
                AdImageBinder.getInstance().bindAdWithDismiss(content_bannner, content_adcontainer, AdImageBinder.firstThreeSlots, this);
            }
        }
    }

    /**
     * 子类实现内容布局
     */
    public abstract void attachContent(ViewGroup container);


}
