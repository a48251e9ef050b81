/*
 * Serializable record of one wallet coin change, holding a logtype, an amount string, two memo
 * texts and a trade time, with accessors plus two display helpers that derive a sign and a
 * description.
 */
package com.lanrorex.habity.biz.setting.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;

public class WalletCoinDetailItemBean implements Serializable {

    public int logtype;
    public String chgbonus;

    public String memo1;

    public String memo2;

    public String tradetime;

    public String getChgbonus() {
        return chgbonus;
    }

    public String getLogTypeStr(){
        // Only logtype 1 gives "+"; every other value, including the default 0, gives "-".
        return logtype == 1 ? "+" : "-";
    }

    public int getLogtype() {
        return logtype;
    }

    public String getMemo1() {
        return memo1;
    }

    public String getMemo2() {
        return memo2;
    }

    public String getShowInfo(){
        // Falls back to memo2 when memo1 is null or empty, e.g. memo1 "" and memo2 "x" gives "x";
        // memo2 is returned as is, even if null.
        return ObjectUtils.isNotEmpty(memo1) ? memo1 : memo2;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setChgbonus(String chgbonus) {
        this.chgbonus = chgbonus;
    }

    public void setLogtype(int logtype) {
        this.logtype = logtype;
    }

    public void setMemo1(String memo1) {
        this.memo1 = memo1;
    }

    public void setMemo2(String memo2) {
        this.memo2 = memo2;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }
}
