/*
 * A banner view that inflates a titled ad layout into itself and, through initAdv, asks
 * AdvManager.showBanner to fill its ad container, then sets the title, platform labels, image and
 * outer block from the AdShowListener callbacks. When cloud control is on, no ad is requested.
 * Instead the block and title are shown and the caller's OnAdvBannerListener fills them through
 * onDfFun. The same fallback runs when the load fails or delivers a null entity, and the caller
 * can stop an entity from being applied by returning true from onShowAdvFun.
 */
package androidx.appcompat.widget.shadow.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.bizlib.databinding.AdvBannerWTitleBinding;

public class BannerAdv extends FrameLayout {
    public Context context;
    public AdvBannerWTitleBinding binding;

    public BannerAdv(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BannerAdv(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Every constructor ends here, so binding is set before any other method runs; attaching
        // to this view makes the inflated layout its child.
        binding = AdvBannerWTitleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * 统一广告处理
     *
     * @param startType 广告类型
     */
    public void initAdv(String startType, OnAdvBannerListener onAdvBannerListener) {
        LogUtils.e("---广告--执行me初始化操作");
        if (AdvManager.isCloudControl) {
            // Only acts when the block is not yet visible, so repeated calls under cloud control
            // run the onDfFun fallback once rather than each time.
            if (binding.llAdv.getVisibility() != View.VISIBLE) {
                binding.llAdv.setVisibility(View.VISIBLE);
                binding.tvAdTitle.setVisibility(View.VISIBLE);
                if (onAdvBannerListener != null) {
                    onAdvBannerListener.onDfFun(binding.tvAdTitle, binding.ivAdvImg);
                }
            }
            // Returning here means AdvManager is never asked for a banner while cloud control is
            // on.
            return;
        }
        binding.llAdv.setVisibility(View.VISIBLE);
        AdvManager.showBanner(startType, binding.flAdImg, binding.ivAdvBack, new AdShowListener() {
            @Override
            public void getBannerEntity(BannerEntity entity) {
                if (onAdvBannerListener != null) {
                    //拦截不展示
                    if (onAdvBannerListener.onShowAdvFun()) {
                        return;
                    }
                }

                if (entity != null) {
                    binding.llAdv.setVisibility(View.VISIBLE);
                    // The back view closes the whole block, not just the image.
                    binding.ivAdvBack.setOnClickListener(v -> binding.llAdv.setVisibility(View.GONE));

                    String title = entity.getBannerTitle();
                    if (TextUtils.isEmpty(title)) {
                        binding.tvAdTitle.setVisibility(View.GONE);
                    } else {
                        binding.tvAdTitle.setVisibility(View.VISIBLE);
                        binding.tvAdTitle.setText(title);
                    }
                    // Only the two named platforms change the labels and image; any other type
                    // leaves them as they were. For the first, this view's own image shows the
                    // entity's picture and taps on it are forwarded to the container's
                    // resumeClick. For the second, labels and image are hidden, so only the
                    // container's content remains.
                    if (entity.getType().equals(AdvManager.ADV_PLAT_TYPE_GDT)) {
                        binding.tvGdt.setVisibility(View.VISIBLE);
                        binding.tvCsj.setVisibility(View.GONE);
                        binding.ivAdvImg.setVisibility(View.VISIBLE);
                        // The load is skipped when the view's activity is no longer alive, which
                        // leaves the image view visible but unchanged.
                        if (ActivityUtils.isActivityAlive(binding.ivAdvImg.getContext())) {
                            Glide.with(binding.ivAdvImg).load(entity.getBannerImageUrl()).into(binding.ivAdvImg);
                        }
                        binding.ivAdvImg.setOnClickListener(v -> {
                            binding.flAdImg.resumeClick();
                        });
                    } else if (entity.getType().equals(AdvManager.ADV_PLAT_TYPE_CSJ)) {
                        binding.tvGdt.setVisibility(View.GONE);
                        binding.tvCsj.setVisibility(View.GONE);
                        binding.ivAdvImg.setVisibility(View.GONE);
                    }
                } else {
                    // A null entity gets the same fallback as showOnError.
                    binding.llAdv.setVisibility(View.VISIBLE);
                    binding.tvAdTitle.setVisibility(View.VISIBLE);
                    if (onAdvBannerListener != null) {
                        onAdvBannerListener.onDfFun(binding.tvAdTitle, binding.ivAdvImg);
                    }
                }
            }

            @Override
            public void onADClean() {
                // Hides the whole block when the ad is cleared.
                binding.llAdv.setVisibility(View.GONE);
            }

            @Override
            public void onADClick() {
                if (onAdvBannerListener != null) {
                    onAdvBannerListener.onLogFun();
                }
            }

            @Override
            public void showOnError() {
                binding.llAdv.setVisibility(View.VISIBLE);
                binding.tvAdTitle.setVisibility(View.VISIBLE);
                if (onAdvBannerListener != null) {
                    onAdvBannerListener.onDfFun(binding.tvAdTitle, binding.ivAdvImg);
                }
            }
        });
    }

    /**
     * Callbacks from initAdv: onDfFun fills the fallback title and image, onLogFun runs on ad
     * clicks, and onShowAdvFun returns true to stop a loaded entity from being shown.
     */
    public interface OnAdvBannerListener {
        void onDfFun(TextView tvAdTitle, ImageView ivAdvImg);

        void onLogFun();

        boolean onShowAdvFun();
    }
}
