/*
 * Serializable holder for one page of coin-detail records: a page key string plus the list of
 * WalletCoinDetailItemBean entries, exposed through plain getters and setters.
 */
package cn.torsavex.habity.biz.setting.bean;

import java.io.Serializable;
import java.util.List;

public class WalletCoinDetailBean implements Serializable {
    private String pagekey;
    private List<WalletCoinDetailItemBean> detail;

    public String getPagekey() {
        return pagekey;
    }

    public void setPagekey(String pagekey) {
        this.pagekey = pagekey;
    }

    public List<WalletCoinDetailItemBean> getDetail() {
        return detail;
    }

    public void setDetail(List<WalletCoinDetailItemBean> detail) {
        this.detail = detail;
    }
}
