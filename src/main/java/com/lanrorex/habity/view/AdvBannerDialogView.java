/*
 * Banner ad view that inflates its layout into itself and fills it from either a local ad source
 * or a remote banner request. initAdv picks the path from CloudControl.getCloudControl(). On the
 * remote path, the AdShowListener renders the returned BannerEntity by its type string and hands
 * SDK ad objects to the caller through OnAdvLoadListener. It also forwards show, click, end, close
 * and timeout events to AdListenerHelper, and falls back to the local source when the request
 * reports an error.
 */
package com.lanrorex.habity.view;

import ad.listener.AdListenerHelper;
import ad.listener.AdShowHelper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.cloud.DfAdvManager;
import com.lanrorex.habity.databinding.IncludeBannerAdBinding;

import java.util.ArrayList;
import java.util.List;

public class AdvBannerDialogView extends FrameLayout {

    public Context context;
    public IncludeBannerAdBinding binding;

    public AdvBannerDialogView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public AdvBannerDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdvBannerDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AdvBannerDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        // Inflating with attachToRoot set to true makes the included layout a child of this
        // FrameLayout, and each constructor runs init before binding is used.
        binding = IncludeBannerAdBinding.inflate(LayoutInflater.from(context), this, true);
    }


    /**
     * Runs only while ll_adv is not yet visible, so repeated calls, including the error fallback,
     * bind the local ad at most once until the container is hidden again.
     */
    private void initLoacAdv(LinearLayout ll_adv, ImageView img_ad, ImageView iv_ad_back, String pos, FrameLayout fl_ad_img, View.OnClickListener onClickListener) {
        if (ll_adv.getVisibility() != VISIBLE) {

            ll_adv.setVisibility(VISIBLE);
            img_ad.setVisibility(VISIBLE);
            iv_ad_back.setVisibility(VISIBLE);

            // Each ad position maps to a local ad layout type, and pos must be non-null. A
            // position that matches none still shows the container and image but binds nothing.
            if (pos.equals(ADPosDefine.ADV_INSTALL_SUSPENSION_BUBBLE)) {
                DfAdvManager.getInstance().binding(img_ad, fl_ad_img, DfAdvManager.TYPE_2, onClickListener);
            } else if (pos.equals(ADPosDefine.ADV_INSTALL_SINGNIN_POPU) || pos.equals(ADPosDefine.ADV_INSTALL_HOME_SONTASK)) {
                DfAdvManager.getInstance().binding(img_ad,fl_ad_img, DfAdvManager.TYPE_4, onClickListener);
            } else if (pos.equals(ADPosDefine.ADV_INSTALL_TURNTABLE_LUCKDRAW)) {
                DfAdvManager.getInstance().binding(img_ad, fl_ad_img, DfAdvManager.TYPE_3, onClickListener);
            }
        }
    }

    public void initAdv(final String pos, View.OnClickListener onClickListener, OnAdvLoadListener loadListener){

        // The background image is hidden on both paths before any ad is chosen.
        binding.ivAdBg.setVisibility(GONE);

        if (CloudControl.getCloudControl()) {
            initLoacAdv(binding.llAdv, binding.imgAdImg, binding.ivAdvBack, pos, binding.flAdImg, onClickListener);
        } else {
            AdvManager.showBanner(pos, binding.flAdImg,binding.flAdImgGdt, binding.ivAdvBack, new AdShowListener() {

                @Override
                public void getBannerEntity(BannerEntity entity) {
                    // The banner result can arrive after the hosting activity is gone, so views
                    // are touched only while it is alive.
                    if(!ActivityUtils.isActivityAlive(getContext())){
                        return;
                    }

                    // The close button hides the ad container, itself and the SDK frame.
                    binding.ivAdvBack.setOnClickListener(v->{
                        binding.llAdv.setVisibility(View.GONE);
                        binding.ivAdvBack.setVisibility(View.GONE);
                        binding.flAdImg.setVisibility(View.GONE);
                    });
                    // A null entity leaves the views as they were; only the close listener above
                    // is set.
                    if (entity != null) {
                        binding.llAdv.setVisibility(View.VISIBLE);
                        binding.imgAdImg.setVisibility(View.GONE);//图片广告隐藏

                        String bannerTitle = entity.getBannerTitle();// 标题
                        String bannerContent = entity.getBannerContent();

                        // The type string must be non-null. Each known type sets its own label and
                        // close-button state, and any other type only gets the title and
                        // description below.
                        if (entity.getType().equals("toutiaosdk-sdk")){
                            binding.tvCsj.setVisibility(GONE);
                            binding.tvGdt.setVisibility(GONE);
                            // For both SDK types loadListener is called and must be non-null; it
                            // receives the SDK's own ad object rather than the entity.
                            loadListener.onAdvLoadsuccess(entity.getCsjBean());
                        }else if (entity.getType().equals("zdzj")){
                            binding.ivAdvBack.setVisibility(VISIBLE);
                            binding.tvCsj.setVisibility(GONE);
                            binding.tvGdt.setVisibility(GONE);
                        }else if (entity.getType().equals("gdtsdk-sdk")){

                            // For this type the image view, hidden above, is shown again and
                            // filled by Glide from the banner image URL.
                            binding.imgAdImg.setVisibility(VISIBLE);

                            binding.tvCsj.setVisibility(GONE);
                            binding.tvGdt.setVisibility(VISIBLE);
                            Glide.with(getContext()).load(entity.getBannerImageUrl()).into(binding.imgAdImg);

                            List<View> clickViews = new ArrayList<>();
                            clickViews.add(binding.rlLook);
                            clickViews.add(binding.imgAdImg);
                            loadListener.onAdvLoadsuccess(entity.getGdtBean());
                        }
                        LogUtils.e("----imageurl----" + entity.getBannerImageUrl());

                        // An empty or null title or description hides its text view instead of
                        // showing a blank line.
                        if (TextUtils.isEmpty(bannerTitle)) {
                            binding.tvAdTitle.setVisibility(GONE);
                        } else {
                            binding.tvAdTitle.setVisibility(VISIBLE);
                            binding.tvAdTitle.setText(bannerTitle);
                        }
                        if (TextUtils.isEmpty(bannerContent)) {
                            binding.tvAdDesc.setVisibility(GONE);
                        } else {
                            binding.tvAdDesc.setVisibility(VISIBLE);
                            binding.tvAdDesc.setText(bannerContent);
                        }
                    }
                }

                @Override
                public void onADShow() {
                    // Inside the anonymous listener, this is the AdShowListener itself, so the
                    // helpers receive the listener rather than the view.
                    AdListenerHelper.notifyAdShown(this);
                }

                @Override
                public void onADClick() {
                    AdListenerHelper.notifyAdClicked(this);
                }

                @Override
                public void onADEnd() {
                    AdListenerHelper.notifyAdEnded(this);
                }

                @Override
                public void onADClean() {
                    AdListenerHelper.notifyAdCleaned(this);
                }

                @Override
                public void showOnCloudControl() {
                    AdShowHelper.reportShowError(this);
                }

                @Override
                public void showOnError() {
                    // When the remote request fails, the view falls back to the same local ad as
                    // the cloud-control path, with the same position and click listener.
                    initLoacAdv(binding.llAdv, binding.imgAdImg, binding.ivAdvBack, pos, binding.flAdImg, onClickListener);
                }

                @Override
                public void onADClose() {
                    AdListenerHelper.notifyAdClosed(this);
                }

                @Override
                public void showMillisUntilFinished(long millisUntilFinished) {
                    AdListenerHelper.notifyAdTimeout(this, millisUntilFinished);
                }

                @Override
                public void loadSuccess(Object ad) {
                    AdListenerHelper.notifyAdData(this, ad);
                }
            }, 0);
        }
    }

    public interface OnAdvLoadListener{
        void onAdvLoadsuccess(Object data);
    }
}
