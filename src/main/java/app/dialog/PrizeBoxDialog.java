/*
 * Shows a full-screen reward dialog that announces a gold prize, displays the wallet balance,
 * carries an ad panel and, depending on its type, offers a rewarded video or a prize-box progress
 * bar. The constructor inflates the binding, sizes the window and runs init(). init() sets up the
 * buttons for the type and, for type 1002 outside review mode, fetches the box progress and passes
 * it to updateProgress. setAdId fills the ad panel through AdvManager.showBanner or, in review
 * mode or when no banner entity arrives, through showAdContainer. show() loads the wallet; video
 * results go out through Listener, an opened box is replaced by a fresh dialog, and dismiss()
 * stops animations and destroys any held ad object.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.interfaces.BannerEntityCallback;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.bizlib.R;
import com.lanrorex.habity.biz.h5.WebPageActivity;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxBean;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxProgressBean;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import animation.drawable.AnimatedDrawable;
import animation.loader.ResourceLoader;
import app.api.service.HabityApi;
import app.promo.AdImageBinder;
import app.promo.CloudSwitches;
import app.databinding.DialogGoldPrizeBinding;
import app.databinding.DialogPrizeBoxAdInfoBinding;
import app.ui.SoundPlayer;
import app.ui.ViewStateHelper;
import base.net.ApiObserver;
import common.util.ColorUtil;
import common.util.ContextCheck;
import common.util.DebounceClickListener;
import common.util.ListUtils;
import common.util.ResourceUtil;
import common.util.ToastUtil;
import lib.anim.AnimationHelper;

import f.a.a.c.a_2;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PrizeBoxDialog extends SafeDialog {

    /**
     * Chooses the button setup in setupButtons and gates the progress request and show(). The
     * constructor overwrites this default. Only 1001, 1002 and 1003 get type-specific handling;
     * other values get only the shared setup.
     */
    public int dialogType = 1001;
    /**
     * Compared in loadWallet with the str_llery_draw_dialog_no string; when they are equal the
     * balance views are not updated.
     */
    public String drawHint = "";
    /**
     * Video position used by showVideo. While it is unset, showVideo derives it from the name it
     * is given.
     */
    public String adPosition;
    /**
     * Set only in setAdId's GDT branch, so that dismiss() can destroy it.
     */
    public Object adObject = null;
    /**
     * "-1" means no ad id has been set. While adId holds that value, showVideo plays nothing and
     * shows a toast.
     */
    public String adId = "-1";

    public DialogGoldPrizeBinding binding;

    public Listener listener;

    /**
     * Handed the wallet subscription in loadWallet's onSubscribe and disposed in dismiss().
     */
    public a_2 disposables = new a_2();

    /**
     * Order matters here. dialogType must be assigned and binding inflated before init(), because
     * setupButtons switches on the type and writes to the binding views.
     */
    public PrizeBoxDialog(@NonNull Context context, int type) {
        super(context, R.style.TenCustomDialog);
        dialogType = type;
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), com.lanrorex.habity.R.layout.dialog_gold_prize, null, false);
        setContentView(binding.getRoot());
        setupWindow();
        init();
    }

    /**
     * Builds the dialog on the current activity, sets ad id, position, prize and listener, then
     * shows it. setSubtitle replaces the default subtitle that setupButtons wrote; a prize of 50
     * gives the str_gxhd text, then "50", then the gold text resource.
     */
    public static PrizeBoxDialog create(int dialogType, int prize, String adId, String adPosition, Listener listener) {
        PrizeBoxDialog dialog = new PrizeBoxDialog(ContextCheck.getCurrentActivity(), dialogType);
        dialog.setAdId(adId);
        dialog.setAdPosition(adPosition);
        dialog.setSubtitle(String.valueOf(prize));
        dialog.setListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * Stops the box view's own animation and AnimationHelper's animation, then dismisses. After
     * that it disposes disposables, which was handed the wallet subscription. Finally it calls
     * destroy on adObject when it is a NativeUnifiedADData or TTNativeExpressAd; any other value
     * is left alone.
     */
    @Override
    public void dismiss() {
        if(binding.boxImage.getAnimation()!=null){
            binding.boxImage.clearAnimation();
        }
        AnimationHelper.stopAnimation();
        super.dismiss();
        disposables.dispose();
        if (adObject != null) {
            if (adObject instanceof NativeUnifiedADData) 
            {
                ((NativeUnifiedADData) adObject).destroy();
            } else if (adObject instanceof TTNativeExpressAd) 
            {
                ((TTNativeExpressAd) adObject).destroy();
            }
        }
    }

    /**
     * -1 is MATCH_PARENT and 80 is Gravity.BOTTOM, so the window fills the screen anchored at the
     * bottom. The step is skipped when the window or its attributes are null.
     */
    public final void setupWindow() 
    {
        Window window =  getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams lp =  window.getAttributes();
            if (lp != null)
            {
                lp.height = -1;
                lp.width = -1;
                lp.gravity = 80;
                window.setAttributes(lp);
            }
        }
    }

    /**
     * 激励广告
     */
    public final void showVideo(String adviceName) 
    {
         // adId also serves as the install-type name, since setupButtons calls showVideo(adId).
         // Inside a WebPageActivity, a loading state is requested with a 5000 ms argument before
         // the video starts.
         if (!adId.equals("-1")){
                if(context instanceof WebPageActivity){
                    ((WebPageActivity) context).showLoadingThenDismiss(5000L);
                }
                // The install-type name passed in is mapped to its video position only when no
                // position was set. An unknown name falls back to the sign-in video
                // position.
                if (!ListUtils.isNotEmpty(adPosition)) {
                    if (adviceName.equals(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                        adPosition = AdvManager.ADV_VOIDEO_REDPACK_BUBBLE;
                    } else if (adviceName.equals(AdvManager.ADV_INSTALL_SINGNIN_POPU)) {
                        adPosition = AdvManager.ADV_VOIDEO_SINGNIN;
                    } else if (adviceName.equals(AdvManager.ADV_INSTALL_HOME_SONTASK)) {
                        adPosition = AdvManager.ADV_VOIDEO_HOME_SONTASK;
                    } else if(adviceName.equals(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW)){
                        adPosition = AdvManager.ADV_VOIDEO_TURNTABLE_LUCKDRAW_DOUBLE;
                    }else {
                        adPosition = AdvManager.ADV_VOIDEO_SINGNIN;
                    }
                }
                // On success the action button is hidden, the host's loading state is shown, the
                // listener is told and the dialog dismisses. On error the listener is told and the
                // loading state is cleared, but the dialog stays open with its action button still
                // visible.
                AdvManager.showVideo(adPosition, new AdShowCallback() 
                {
                    @Override
                    public void showSuccess() 
                    {
                        LogUtils.m("播放正常结束");
                        binding.actionButton.setVisibility(View.GONE);
                        if(context instanceof  WebPageActivity){
                            ((WebPageActivity)context).showLoading();
                        }
                        if (listener != null) 
                        {
                            listener.onSuccess();
                        }
                        dismiss();
                    }

                    @Override
                    public void showOnError() 
                    {
                        if (listener != null) 
                        {
                            listener.onError();
                        }
                        LogUtils.m("播放异常");
                        if(context instanceof  WebPageActivity){
                            ((WebPageActivity)context).dismissLoading();
                        }
                    }

                });
        } else 
        {
            ToastUtil.show("广告未就绪");
        }
    }

    /**
     * Stores adId, which showVideo and openPrizeBox reuse, and fills the ad panel. In review mode
     * showAdContainer runs directly. Otherwise a banner is requested, and showAdContainer is only
     * the fallback for a null banner entity.
     */
    public PrizeBoxDialog setAdId(String adId) 
    {
        DialogPrizeBoxAdInfoBinding ad = binding.infoBinding;

        LinearLayout adContainer = ad.adContainer;
        ImageView adBg = ad.adBackground;
        FrameLayout adFrame = ad.adFrame;
        ImageView adImage =ad.adImage;
        ImageView adCloseView =ad.adCloseView;
        TextView adTitleView =ad.adTitle;
        TextView adContentView =ad.adContent;
        RelativeLayout adLayout =ad.adLayout;
        
        this.adId = adId;
        // The panel background is set to an AnimatedDrawable whichever ad path runs.
        ResourceLoader bgDrawable = new ResourceLoader(getContext(), com.lanrorex.habity.R.drawable.img_adv_dialog_bg);
        AnimatedDrawable arvwDrawable = new AnimatedDrawable(bgDrawable);
        adBg.setImageDrawable(arvwDrawable);
        if (CloudSwitches.isReviewMode()){
            showAdContainer(adContainer, adImage, adCloseView, adId,adFrame);
        }else {
            AdvManager.showBanner(adId, adFrame, adCloseView, new BannerEntityCallback() 
            {
                @Override
                public void bannerOnClick() {

                }

                @Override
                public void getBannerEntity(BannerEntity mBannerEntity) 
                {
                    // Wired on every banner callback. The close icon hides the container, the icon
                    // itself and the frame.
                    adCloseView.setOnClickListener(v -> {
                        adContainer.setVisibility(View.GONE);
                        adCloseView.setVisibility(View.GONE);
                        adFrame.setVisibility(View.GONE);
                    });

                    if (mBannerEntity != null) 
                    {
                        adContainer.setVisibility(View.VISIBLE);
                        String title = mBannerEntity.getBannerTitle();
                        String desc = mBannerEntity.getBannerContent();
                        // Only the CSJ and GDT types set the image and a logo. Any other type
                        // leaves the image and both logos in their layout state but still fills
                        // the title and content below.
                        if (mBannerEntity.getType().equals(AdvManager.ADV_TYPE_CSJ))
                        {
                            adImage.setVisibility(View.VISIBLE);
                            binding.infoBinding.csjLogo.setVisibility(View.VISIBLE);
                            binding.infoBinding.gdtLogo.setVisibility(View.GONE);
                            d.e.a.b.v(getContext()).q(mBannerEntity.getBannerImageUrl())
                                    .p0(adImage);
                        } else if (mBannerEntity.getType().equals(AdvManager.ADV_TYPE_GDT))
                        {
                            adImage.setVisibility(View.VISIBLE);
                            binding.infoBinding.csjLogo.setVisibility(View.GONE);
                            binding.infoBinding.gdtLogo.setVisibility(View.VISIBLE);
                            d.e.a.b.v(getContext()).q(mBannerEntity.getBannerImageUrl())
                                    .p0(adImage);
                            ArrayList<View> clickableViews =new ArrayList<>(); 
                            clickableViews.add(adLayout);
                            clickableViews.add(adImage);
                            NativeUnifiedADData nativeUnifiedADData = mBannerEntity.getGdtBean();
                            // Kept in adObject so that dismiss() can destroy it; the CSJ branch
                            // stores nothing.
                            adObject =nativeUnifiedADData;
                        }
                        LogUtils.m("----imageurl----" + mBannerEntity.getBannerImageUrl());

                        // An empty title or content hides its view rather than leaving a blank
                        // line.
                        if (TextUtils.isEmpty(title)) 
                        {
                            adTitleView.setVisibility(View.GONE);
                        } else 
                        {
                            adTitleView.setVisibility(View.VISIBLE);
                            adTitleView.setText(title);
                        }
                        if (TextUtils.isEmpty(desc)) 
                        {
                            adContentView.setVisibility(View.GONE);
                        } else 
                        {
                            adContentView.setVisibility(View.VISIBLE);
                            adContentView.setText(desc);
                        }
                    } else 
                    {
                        showAdContainer(adContainer, adImage, adCloseView, adId,adFrame);
                    }
                }
            }, true);
        }
        return this;
    }

    public final void init() 
    {
        // Buttons are set up for every type. Only type 1002 outside review mode requests the box
        // progress, and a failed request leaves the progress bar as laid out, because onError does
        // nothing.
        setupButtons();
        setCanceledOnTouchOutside(false);
        if (dialogType == 1002) 
        {
            if(!CloudSwitches.isReviewMode()) 
            {
                HabityApi.getPrizeBoxProgress().t(f.a.a.a.b.b.b()).subscribe(new ApiObserver<ApiResponse<PrizeBoxProgressBean>>(null, false) 
                {
                    @Override
                    public void onSuccess(@NonNull ApiResponse<PrizeBoxProgressBean> response) 
                    {
                        // updateProgress runs only when the response succeeded and carried data,
                        // and it checks the type again itself.
                        if (response.isSucceedWithData()) 
                        {
                            updateProgress(response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException e) 
                    {

                    }
                });
            }
        }
    }

    /**
     * Does nothing while the container is already visible, so a repeated call does not bind a
     * second time. The slot list follows the name: ADV_INSTALL_SUSPENSION_BUBBLE uses edgeSlots,
     * ADV_INSTALL_SINGNIN_POPU and ADV_INSTALL_HOME_SONTASK use allSlots, and
     * ADV_INSTALL_TURNTABLE_LUCKDRAW uses firstThreeSlots. Any other name shows the container with
     * nothing bound.
     */
    public final void showAdContainer(LinearLayout adContainer, ImageView adImage, ImageView adCloseView, String adId1,FrameLayout mFrameLayout) {
        if (adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
            adImage.setVisibility(View.VISIBLE);
            adCloseView.setVisibility(View.VISIBLE);
            if(adId1.equals(AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE)){
                AdImageBinder.getInstance().bindAdWithDismiss(adImage, mFrameLayout, AdImageBinder.edgeSlots, this);
            }else if(adId1.equals(AdvManager.ADV_INSTALL_SINGNIN_POPU) || adId1.equals(AdvManager.ADV_INSTALL_HOME_SONTASK)){
                AdImageBinder.getInstance().bindAdWithDismiss(adImage, mFrameLayout, AdImageBinder.allSlots, this );

            }else if(adId1.equals(AdvManager.ADV_INSTALL_TURNTABLE_LUCKDRAW)){
                AdImageBinder.getInstance().bindAdWithDismiss(adImage, mFrameLayout, AdImageBinder.firstThreeSlots, this );
            }

        }
    }

    /**
     * Set before showVideo to skip its name-to-position mapping; leaving it unset lets showVideo
     * choose.
     */
    public PrizeBoxDialog setAdPosition(String positionId) 
    {
        this.adPosition = positionId;
        return this;
    }

    public final void setupButtons() 
    {
        // Type 1001 keeps only the action button, and hides that too in review mode. Otherwise the
        // button plays a video through a DebounceClickListener built with 1000 ms. Type 1002 hides
        // the action button but keeps the left button and status text for the progress view. Type
        // 1003 hides all three.
        switch (dialogType) 
        {
            case 1001:
                binding.leftButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                if(CloudSwitches.isReviewMode()){
                    binding.actionButton.setVisibility(View.GONE);
                }else {
                    binding.actionButton.setOnClickListener(new DebounceClickListener(1000L) {
                        @Override
                        public void onDebounceClick(View v) {
                            showVideo(adId);
                        }
                    });
                }
                break;

            case 1002:
                binding.actionButton.setVisibility(View.GONE);
                break;

            case 1003:
                binding.actionButton.setVisibility(View.GONE);
                binding.leftButton.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                break;
        }

        // Shared setup for every type. Because this runs from the constructor, the default
        // subtitle is written before any setSubtitle call, and the sound plays once per
        // constructed dialog.
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.subtitleText.setText(com.lanrorex.habity.R.string.str_lottery_draw_dialog_text_countinuity);
        binding.hintLayout.setVisibility(View.VISIBLE);
        ResourceLoader arvwDrawable = new ResourceLoader(getContext(), com.lanrorex.habity.R.drawable.ic_lottery_draw_bg);
        AnimatedDrawable drawable = new AnimatedDrawable(arvwDrawable);
        SoundPlayer.playSound(2);
        binding.backgroundImage.setImageDrawable(drawable);
        binding.goldIconView.setImageResource(CloudSwitches.goldIcon);
    }

    /**
     * Called from show(), so each show issues one balance request. The balance is written only
     * when the response succeeded with data and drawHint differs from the str_llery_draw_dialog_no
     * string.
     */
    public final void loadWallet() 
    {
        HabityApi.getWallet().subscribe(new ApiObserver<ApiResponse<WalletBean>>(null) 
        {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(@NonNull ApiResponse<WalletBean> response) 
            {
                if (!response.isSucceedWithData()) return;
                int coinTotal = response.getData().getBalance();
                if (drawHint.equals(context.getString(com.lanrorex.habity.R.string.str_llery_draw_dialog_no))) return;
                ThreadUtils.f(() -> {
                    binding.goldAmountText.setText(coinTotal + ResourceUtil.getString(CloudSwitches.goldText));
                    binding.myGoldLabel.setText("我的"+ResourceUtil.getString(CloudSwitches.goldText));
                    if(!CloudSwitches.isReviewMode()){
                        binding.yuanLayout.setVisibility(View.VISIBLE);
                        // The balance is divided by 10000 and kept to two places: 25000 shows as
                        // ≈2.50 followed by the str_yuan string.
                        DecimalFormat decimalFormat = new DecimalFormat("0.00");
                        String yuan = decimalFormat.format((double)coinTotal/10000);
                        binding.yuanAmountText.setText("≈"+yuan+context.getString(com.lanrorex.habity.R.string.str_yuan));
                    }
                });
            }

            @Override
            public void onError(@NonNull ApiException e) 
            {
            }

            // Passed to disposables, which dismiss() disposes, before the base observer's own
            // handling runs.
            @Override
            public void onSubscribe(@NonNull f.a.a.c.c_2 s) 
            {
                disposables.b(s);
                super.onSubscribe(s);
            }
        });
    }

    @Override
    public void show() 
    {
        // For type 1002 in review mode the dialog is never shown and no wallet request is made.
        // Every other case shows it, loads the balance and calls
        // ViewStateHelper.fetchWalletBalance.
        if (dialogType == 1002) 
        {
            if (CloudSwitches.isReviewMode()) return;
        }

        super.show();
        loadWallet();
        ViewStateHelper.fetchWalletBalance();
    }

    public PrizeBoxDialog setListener(Listener listener) 
    {
        this.listener = listener;
        return this;
    }

    /**
     * gold is inserted as given between the str_gxhd prefix and the gold text, so callers pass it
     * already formatted.
     */
    public PrizeBoxDialog setSubtitle(String gold) 
    {
        binding.subtitleText.setText(context.getString(com.lanrorex.habity.R.string.str_gxhd) + gold + getContext().getString(CloudSwitches.goldText));
        return this;
    }

    public final void updateProgress(PrizeBoxProgressBean bean) 
    {
        // Only type 1002 has a progress view; other types return at once.
        if (dialogType != 1002) return;

        int type = bean.getStatus();
        // Status 1 shows a closed box that animates and opens on tap. Status 2 shows an open box
        // with the received text. Any other status shows a gray box and a hint built from the
        // limit. Statuses 1 and 2 make the progress color transparent.
        switch (type) 
        {
            case 1:
                binding.progressBar.setProgressColor(ColorUtil.getColor(R.color.transparent));
                binding.boxImage.setImageResource(com.lanrorex.habity.R.drawable.icon_prize_box_close);
                binding.statusText.setText(ResourceUtil.getString(com.lanrorex.habity.R.string.prize_box_complete));
                binding.boxImage.setOnClickListener(v -> openPrizeBox());
                AnimationHelper.startAnimation(binding.boxImage);
                break;

            case 2:
                binding.progressBar.setProgressColor(ColorUtil.getColor(R.color.transparent));
                binding.boxImage.setImageResource(com.lanrorex.habity.R.drawable.icon_prize_box_open);
                binding.statusText.setText(ResourceUtil.getString(com.lanrorex.habity.R.string.prize_box_receive));
                break;

            default:
                binding.progressBar.setProgressColor(ColorUtil.getColor(com.lanrorex.habity.R.color.color_prize_box_progress));
                binding.boxImage.setImageResource(com.lanrorex.habity.R.drawable.icon_prize_box_gray);

                SpanUtils spanUtils = new SpanUtils();
                spanUtils.a("累计");
                spanUtils.a(Integer.toString(bean.getLimit()));
                spanUtils.h(Color.parseColor("#FF9902"));
                spanUtils.g(22, true);
                spanUtils.a("次翻倍奖励获得神秘宝箱");
                binding.statusText.setText(spanUtils.d());
                break;
        }

        // Ticks are one more than the max: a limit of 5 gives 6 ticks and a max of 5, with
        // progress set to addr_num.
        binding.progressBar.setTickCount(bean.getLimit() + 1);
        binding.progressBar.setMax(bean.getLimit());
        binding.progressBar.setProgress(bean.getAddr_num());
    }

    /**
     * On success this dialog dismisses and a new type-1002 dialog takes its place, with the
     * awarded gold as subtitle and the same adId. The listener and adPosition are not carried
     * over, and the new dialog requests progress again from its constructor. Failures are ignored.
     */
    public final void openPrizeBox() 
    {
        HabityApi.getPrizeBox().subscribe(new ApiObserver<ApiResponse<PrizeBoxBean>>(null, true) 
        {
            @Override
            public void onSuccess(@NonNull ApiResponse<PrizeBoxBean> response) 
            {
                if (response != null && response.isSucceedWithData()) 
                {
                    ThreadUtils.f(() -> 
                    {
                        // 打开神秘宝箱后关闭此对话框
                        PrizeBoxDialog.this.dismiss();
                        PrizeBoxDialog dialog = new PrizeBoxDialog(PrizeBoxDialog.this.getContext(), 1002);
                        PrizeBoxBean rewardBean = response.getData();
                        dialog.setSubtitle(Integer.toString(rewardBean.getGold()))
                                .setAdId(adId)
                                .show();
                    });
                }
            }

            @Override
            public void onError(@NonNull ApiException e) 
            {

            }
        });
    }

    /**
     * Reports the rewarded-video outcome from showVideo. onSuccess is called before the dialog
     * dismisses; onError is called with the dialog left open.
     */
    public interface Listener {
        void onSuccess();

        void onError();
    }

}
