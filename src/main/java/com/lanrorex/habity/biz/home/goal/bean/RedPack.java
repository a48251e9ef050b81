/*
 * Serializable red-pack holder: a gold coin count plus a counter starting at -1.
 */
package com.lanrorex.habity.biz.home.goal.bean;

import java.io.Serializable;

/**
 * 红包
 */
public class RedPack implements Serializable {
    public static String RED_PACK = "RedPack";

    
    public int gold_coin_num;
    
    public int manyCount = -1;
}
