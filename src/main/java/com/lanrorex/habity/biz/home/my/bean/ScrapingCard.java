/*
 * Holds a data record made of a String type and a nested InfoBean with counters, a position, a
 * state and several String fields. Fields are public, and most have a getter and setter that only
 * read or assign them, with no checks or derived values. Unset int fields read as 0 and unset
 * Strings as null, so a reader cannot tell an absent value from a zero or from a missing text.
 */
package com.lanrorex.habity.biz.home.my.bean;

import java.io.Serializable;

public class ScrapingCard implements Serializable {

    public InfoBean info;
    public String type;

    public InfoBean getInfo() {
        return info;
    }

    public String getType() {
        return type;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so instances exist on their own; ScrapingCard links to one only through info,
     * which is null until assigned.
     */
    public static class InfoBean {

        public int free_num;
        public String icon;
        public String id_no;
        public String name;
        public int num;
        public int position;
        public int state;
        public int view_ads_num;
        public String lottery_tickets_banner;

        public int getFree_num() {
            return free_num;
        }

        public String getIcon() {
            return icon;
        }

        public String getId_no() {
            return id_no;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public int getPosition() {
            return position;
        }

        public int getState() {
            return state;
        }

        public int getView_ads_num() {
            return view_ads_num;
        }

        public void setFree_num(int free_num) {
            this.free_num = free_num;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId_no(String id_no) {
            this.id_no = id_no;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setView_ads_num(int view_ads_num) {
            this.view_ads_num = view_ads_num;
        }

        public String getLottery_tickets_banner() {
            return lottery_tickets_banner;
        }

        public void setLottery_tickets_banner(String lottery_tickets_banner) {
            this.lottery_tickets_banner = lottery_tickets_banner;
        }

        /**
         * These three fields have no getters or setters, so code can only read or write them by
         * direct field access; like the other int fields, they read as 0 until set.
         */
        public int value;
        public int usable_lottery_num;
        public int usable_view_ads_num;
    }
}
