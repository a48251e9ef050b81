/*
 * Serializable record for one coin-detail entry, holding two memo strings, an amount string, a
 * trade time string and an integer log type, plus two derived getters that shape it for display.
 */
package cn.torsavex.habity.biz.setting.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

public class WalletCoinDetailItemBean implements Serializable {
    private String memo1;
    private String memo2;
    private String chgbonus;
    private String tradetime;
    private int logtype;

    public String getChgbonus() {
        return chgbonus;
    }

    public void setChgbonus(String chgbonus) {
        this.chgbonus = chgbonus;
    }

    public String getMemo1() {
        return memo1;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }

    public int getLogtype() {
        return logtype;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    /**
     * Maps log type 1 to "+" and every other value, including the default 0, to "-".
     */
    public String getLogTypeStr() {
        return logtype == 1 ? "+" : "-";
    }

    /**
     * Prefers memo1; when memo1 is null or empty per ObjectUtils it falls back to memo2, which may
     * itself be null.
     */
    public String getShowInfo() {
        return !ObjectUtils.isEmpty(memo1) ? memo1 : memo2;
    }
}
