/*
 * Holds a plain data record: an outer object with three String fields and one nested QqGroupBean
 * that holds three more Strings. Every field is public and paired with a getter and setter that
 * only read or assign it, so direct field access and the accessors have the same effect. Nothing
 * here validates or converts values.
 */
package com.lanrorex.habity.biz.home.my.bean;

import java.io.Serializable;

public class CustomerSericeInfo implements Serializable {

    public QqGroupBean qq_group;
    /**
     * Kept as a String rather than a boolean, so whatever value is supplied is stored unchanged;
     * no method here interprets it.
     */
    public String qq_switch;
    public String wechat_public_address;
    public String wechat_switch;

    public QqGroupBean getQq_group() {
        return qq_group;
    }

    public String getQq_switch() {
        return qq_switch;
    }

    public String getWechat_public_address() {
        return wechat_public_address;
    }

    public String getWechat_switch() {
        return wechat_switch;
    }

    public void setQq_group(QqGroupBean qq_group) {
        this.qq_group = qq_group;
    }

    public void setQq_switch(String qq_switch) {
        this.qq_switch = qq_switch;
    }

    public void setWechat_public_address(String wechat_public_address) {
        this.wechat_public_address = wechat_public_address;
    }

    public void setWechat_switch(String wechat_switch) {
        this.wechat_switch = wechat_switch;
    }

    /**
     * Static nested, so it is created without an outer CustomerSericeInfo instance; the outer
     * object reaches it only through qq_group, which stays null until set.
     */
    public static class QqGroupBean {

        public String uin;
        public String android_key;
        public String ios_key;

        public String getAndroid_key() {
            return android_key;
        }

        public String getIos_key() {
            return ios_key;
        }

        public String getUin() {
            return uin;
        }

        public void setAndroid_key(String android_key) {
            this.android_key = android_key;
        }

        public void setIos_key(String ios_key) {
            this.ios_key = ios_key;
        }

        public void setUin(String uin) {
            this.uin = uin;
        }
    }
}
