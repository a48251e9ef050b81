/*
 * Groups home banners into one display row whose capacity depends on its style: a style-1 row
 * holds one banner and a style-2 row holds two. addBannerBean enforces that limit, and
 * HomeBannerData.toBannerList fills rows in order, starting a new row whenever addBannerBean
 * returns false.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BannerItem implements Serializable {
    /**
     * Starts empty and grows through addBannerBean; setBannerList replaces it with no capacity
     * check.
     */
    public List<HomeBannerData.BannerBean> bannerList = new ArrayList<HomeBannerData.BannerBean>();

    public static final int STYLE_ONE_LINE = 1;
    public static final int STYLE_TWO_IN_ONE_LINE = 2;
    public static final int STYLE_RED_PACKS = 3;
    public int style;


    public BannerItem(int style) {
        this.style = style;
    }

    /**
     * 根据不同的布局类型来限定包含的banner的个数
     *
     * @param bannerBean 要加入的banner
     * @return 是否添加成功
     */
    public boolean addBannerBean(HomeBannerData.BannerBean bannerBean) {
        // Returns true only when the bean was stored; false tells the caller to open a new row.
        // For example, a style-2 row accepts a bean at size 1 but refuses one at size 2.
        boolean add = false;
        switch (style) {
            case STYLE_ONE_LINE:
                if (bannerList.size() == 0) {
                    bannerList.add(bannerBean);
                    add = true;
                }
                break;
            case STYLE_TWO_IN_ONE_LINE:
                if (bannerList.size() < 2) {
                    bannerList.add(bannerBean);
                    add = true;
                }
                break;
            case STYLE_RED_PACKS:
                break;
        }

        return add;
    }

    public List<HomeBannerData.BannerBean> getBannerList() {
        return bannerList;
    }

    public int getStyle() {
        return style;
    }

    public void setBannerList(List<HomeBannerData.BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setStyle(int style) {
        this.style = style;
    }
}
