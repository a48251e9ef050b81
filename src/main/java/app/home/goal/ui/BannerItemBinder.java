/*
 * Binds a BannerItem to the home_banner_item layout, showing either one wide image or two
 * side-by-side images depending on the item's style. onCreateViewHolder inflates the layout, and
 * convert switches which group is visible, loads each banner's image and sets a click listener on
 * it. Each listener passes the banner it shows to RouteDispatcher.handleRoute.
 */
package app.home.goal.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;

import org.jetbrains.annotations.NotNull;

import app.route.RouteDispatcher;
import d.d.a.a.e_2;
import d.e.a.b;

public class BannerItemBinder extends BaseItemBinder<BannerItem, BaseViewHolder> {

    public BannerItemBinder() {
        c(R.id.two_in_one_line_1_iv);
        c(R.id.two_in_one_line_2_iv);
        c(R.id.one_line_iv);
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_banner_item, parent, false));
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, BannerItem data) {
        View twoGroup = holder.findView(R.id.two_in_one_line_group);
        ImageView oneIv = holder.findView(R.id.one_line_iv);
        // Style 1 reads only the first banner and style 2 reads the first two. Any other style has
        // no branch, so the visibility and listeners on this holder are left untouched.
        switch (data.getStyle()) {
            case 1:
                twoGroup.setVisibility(View.GONE);
                oneIv.setVisibility(View.VISIBLE);
                // An empty banner list throws IndexOutOfBoundsException here.
                HomeBannerData.BannerBean banner = data.getBannerList().get(0);
                b.w(oneIv).q(banner.getImg()).p0(oneIv);
                // The listener captures this bind's banner, so rebinding the holder replaces it
                // with one for the new banner.
                oneIv.setOnClickListener(new e_2() {
                    @Override
                    public void c(View v) {
                        RouteDispatcher.handleRoute(banner);
                    }
                });
                break;
            case 2:
                twoGroup.setVisibility(View.VISIBLE);
                oneIv.setVisibility(View.GONE);
                ImageView oneIv1 = holder.findView(R.id.two_in_one_line_1_iv);
                ImageView oneIv2 = holder.findView(R.id.two_in_one_line_2_iv);
                HomeBannerData.BannerBean banner1 = data.getBannerList().get(0);
                b.w(oneIv1).q(banner1.getImg()).p0(oneIv1);
                // Style 2 needs at least two entries; with only one, this get(1) throws.
                HomeBannerData.BannerBean banner2 = data.getBannerList().get(1);
                b.w(oneIv2).q(banner2.getImg()).p0(oneIv2);

                oneIv1.setOnClickListener(new e_2(1000L) {
                    @Override
                    public void c(View v) {
                        RouteDispatcher.handleRoute(banner1);
                    }
                });

                oneIv2.setOnClickListener(new e_2(1000L) {
                    @Override
                    public void c(View v) {
                        RouteDispatcher.handleRoute(banner2);
                    }
                });
                break;
        }

    }
}
