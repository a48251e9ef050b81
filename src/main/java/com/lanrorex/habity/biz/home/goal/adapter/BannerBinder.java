/*
 * Binds one banner row of the home goal list in one of three layouts, chosen by the item's style:
 * a red-packs view, two images side by side, or one full-width image. All styles share a single
 * inflated layout. Each branch of convert therefore sets the visibility of the sections it shows
 * or hides, since a recycled holder keeps the previous row's state. Images load from URLs through
 * Glide. Taps go through debounced listeners that first log the click and then pass the banner to
 * handleBannerClick, which either opens a dialog or routes.
 */
package com.lanrorex.habity.biz.home.goal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.baselib.view.clickutil.HabbitClickListener;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;
import com.lanrorex.habity.biz.route.NavigatorHelper;
import com.lanrorex.habity.dialog.AppDialogHelper;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.view.BannerItemRedPacksView;

import org.jetbrains.annotations.NotNull;

public class BannerBinder extends BaseItemBinder<BannerItem, BaseViewHolder> {

    /**
     * Registers the three image views as child-click views with the base binder; convert also sets
     * its own listeners directly on these same views.
     */
    public BannerBinder() {
        addChildClickViewIds(R.id.two_in_one_line_1_iv);
        addChildClickViewIds(R.id.two_in_one_line_2_iv);
        addChildClickViewIds(R.id.one_line_iv);
    }

    /**
     * Reports a "click" action with the banner's activity entry id and name; a null bean is
     * skipped by the isNotEmpty check.
     */
    private void logBannerClick(HomeBannerData.BannerBean bannerBean) {
        if (ObjectUtils.isNotEmpty(bannerBean)) {
            AppActLogger.portActionLog(bannerBean.getActentryid(), "", AppActConstants.ACT_ID, "", bannerBean.getActentryname(), "click");
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToParent false, because the RecyclerView attaches the item view
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item, parent, false);

        return new BaseViewHolder(view);
    }


    @Override
    public void convert(BaseViewHolder holder, BannerItem data) {
        View twoInOneLineGroup = holder.findView(R.id.two_in_one_line_group);
        View redPacksOther = holder.findView(R.id.red_packs_other);
        ImageView imageView = holder.findView(R.id.one_line_iv);

        // The red-packs style hides the single image and the extra section, and calls init on the
        // red-packs view on every bind.
        if (data.getStyle() == BannerItem.STYLE_RED_PACKS) {
            holder.setGone(R.id.recycle_banner_redpacks, false);
            imageView.setVisibility(View.GONE);

            BannerItemRedPacksView redPackView = holder.getView(R.id.recycle_banner_redpacks);
            redPackView.init();
            redPacksOther.setVisibility(View.GONE);
        } else if (data.getStyle() == BannerItem.STYLE_TWO_IN_ONE_LINE) {
            redPacksOther.setVisibility(View.VISIBLE);
            holder.setGone(R.id.recycle_banner_redpacks, true);

            twoInOneLineGroup.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);

            ImageView two_in_one_line_1_iv = holder.findView(R.id.two_in_one_line_1_iv);
            ImageView two_in_one_line_2_iv = holder.findView(R.id.two_in_one_line_2_iv);

            // This style expects at least two entries in the banner list: index 0 fills the left
            // image and index 1 fills the right one.
            HomeBannerData.BannerBean bannerBean = data.getBannerList().get(0);
            Glide.with(two_in_one_line_1_iv)
                    .load(bannerBean.getImg())
                    .into(two_in_one_line_1_iv);

            HomeBannerData.BannerBean bannerBean2 = data.getBannerList().get(1);
            Glide.with(two_in_one_line_2_iv)
                    .load(bannerBean2.getImg())
                    .into(two_in_one_line_2_iv);

            // Listeners are replaced on every bind, so each one captures the bean of the row
            // currently bound rather than one from an earlier recycled row.
            two_in_one_line_1_iv.setOnClickListener(new HabbitClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    logBannerClick(bannerBean);
                    handleBannerClick(bannerBean);
                }
            });

            two_in_one_line_2_iv.setOnClickListener(new HabbitClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    logBannerClick(bannerBean2);
                    handleBannerClick(bannerBean2);
                }
            });

        } else if (data.getStyle() == BannerItem.STYLE_ONE_LINE) {
            redPacksOther.setVisibility(View.VISIBLE);
            holder.setGone(R.id.recycle_banner_redpacks, true);

            twoInOneLineGroup.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            // The one-line style uses only the first banner entry, so the list needs at least one.
            HomeBannerData.BannerBean bannerBean = data.getBannerList().get(0);
            Glide.with(imageView)
                    .load(bannerBean.getImg())
                    .into(imageView);

            imageView.setOnClickListener(new HabbitClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    logBannerClick(bannerBean);
                    handleBannerClick(bannerBean);
                }
            });
        }
    }

    /**
     * A banner whose sign is "eleven" and whose status is 0 opens a dialog instead of navigating;
     * any other sign or status goes to NavigatorHelper.handleRoute. ObjectUtils.equals also
     * compares a null sign without throwing.
     */
    public void handleBannerClick(HomeBannerData.BannerBean bannerBean) {
        if (ObjectUtils.equals(bannerBean.getSign(), "eleven") && bannerBean.getStatus() == 0) {
            AppDialogHelper.showDialogForHomeBanner(bannerBean);
        } else {
            NavigatorHelper.handleRoute(bannerBean);
        }
    }
}
