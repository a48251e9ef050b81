/*
 * Holds one quick item's name, integer value, sign and icon as public fields that the constructor
 * sets.
 */
package com.lanrorex.habity.biz.home.bribe.bean;

public class BaseQuickItemBean {
    public String name;
    public int value;
    public String sign;
    public String icon;

    public BaseQuickItemBean(String n, int v, String s,String i) {
        name = n;
        value = v;
        sign = s;
        icon = i;
    }
}
