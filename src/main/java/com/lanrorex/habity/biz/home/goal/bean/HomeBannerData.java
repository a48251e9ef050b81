/*
 * Holds home banners split into close and open lists and turns a flat banner list into display
 * rows. BannerBean adds status, style and popup image addresses to the route data it inherits, and
 * it decides whether a popup can be shown. toBannerList walks the beans in order and packs them
 * into BannerItem rows.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.habity.biz.route.RouteBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerData implements Serializable {
    // 已过去目标id的banner
    public List<BannerBean> close;
    // 当前目标id的banner
    public List<BannerBean> open;

    public List<BannerBean> getClose() {
        return close;
    }

    public List<BannerBean> getOpen() {
        return open;
    }

    public void setClose(List<BannerBean> close) {
        this.close = close;
    }

    public void setOpen(List<BannerBean> open) {
        this.open = open;
    }

    public static class BannerBean extends RouteBean implements Serializable {
        public int status; // 1 正常 0 下线
        public int style; // 1为一行一个，2为一行两个 3为红包样式


        public String pop; // 弹窗图片地址  1024x1024
        public String newpop; // 弹窗图片地址 828x1064
        public String sign;

        public String getPop() {
            return pop;
        }

        public String getNewpop() {
            return newpop;
        }

        public String getSign() {
            return sign;
        }

        public int getStyle() {
            return style;
        }


        public int getStatus() {
            return status;
        }

        public void setNewpop(String newpop) {
            this.newpop = newpop;
        }

        public void setPop(String pop) {
            this.pop = pop;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        /**
         * 是弹窗类型 类型为 1 或者 2
         */
        public boolean canShowBannerDialog() {
            // Needs both a style other than red pack and a non-empty pop address; newpop is not
            // consulted.
            return style != BannerItem.STYLE_RED_PACKS && ObjectUtils.isNotEmpty(pop);
        }
    }

    /**
     * @param banners 使用此方法作转换，确保 style 等于 3 的banner独占一组，一个banner一组，一个等于3的banner 无法和 style 不等于 3 的 banner 放在一组
     */
    public List<BannerItem> toBannerList(List<BannerBean> banners) {
        List<BannerItem> result = new ArrayList<>();
        // A null or empty input returns an empty list.
        if (ObjectUtils.isNotEmpty(banners)) {
            BannerItem oldGroup = null;
            for (int i = 0; i < banners.size(); i++) {
                BannerBean bean = banners.get(i);
                // Only the latest row is tried and earlier rows are never revisited, so input
                // order decides grouping. For styles [1, 2, 2], the first bean opens a style-1
                // row. The second is refused by that full row and opens a style-2 row. The third
                // joins it, giving two rows.
                if (oldGroup == null || !oldGroup.addBannerBean(bean)) {
                    // 因为当前的分组装不下 banner 所以需要new个分组
                    oldGroup = new BannerItem(bean.getStyle());
                    oldGroup.addBannerBean(bean);
                }
                // A bean that joined the current row leaves oldGroup unchanged, so this check
                // stops the row being appended twice. BannerItem does not override equals, so the
                // check compares identity.
                if (!result.contains(oldGroup)) {
                    result.add(oldGroup);
                }
            }
        }
        return result;
    }
}
