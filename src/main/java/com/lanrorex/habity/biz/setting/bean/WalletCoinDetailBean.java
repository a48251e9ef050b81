/*
 * Holds one page of coin detail entries plus a page key, as plain public fields with getters and
 * setters, and is Serializable like the other beans.
 */
package com.lanrorex.habity.biz.setting.bean;

import java.io.Serializable;
import java.util.List;

public class WalletCoinDetailBean implements Serializable {

    /**
     * Stays null until set, since nothing here supplies an empty list.
     */
    public List<WalletCoinDetailItemBean> detail;
    public String pagekey;

    public List<WalletCoinDetailItemBean> getDetail() { return detail; }

    public String getPagekey() { return pagekey; }

    public void setDetail(List<WalletCoinDetailItemBean> detail) { this.detail = detail; }

    public void setPagekey(String pagekey) { this.pagekey = pagekey; }
}
