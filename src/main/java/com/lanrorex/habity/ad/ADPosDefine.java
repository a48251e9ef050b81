/*
 * Holds the ad position IDs that screens pass to the ad layer, and builds a local ad setup.
 * initLocalAdConfig creates one PlanBean each for splash, rewarded video and banner, sets their ad
 * type, app ID and tag ID, keys them by ADStyle and hands the map to AdvManager.setupLocalAd.
 */
package com.lanrorex.habity.ad;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;
import androidx.appcompat.widget.shadow.xmanager.ADStyle;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The position IDs are static but not final, so they are read when used rather than fixed in
 * callers, and a reassignment anywhere is seen by every later reader.
 */
public class ADPosDefine {
    //开屏广告
    public static String ADV_SPLASH  = "q1y2c300000001";

    public static String ADV_BUTTON_CENTRE = "q1y2c300000025";
    //banner广告
    public static String ADV_BANNER_ME  = "q1y2c300000017";
    // 激励广告: 任务首页
    public static String ADV_VIDEO_SELECT_TASK = "q1y2c300000002";
    // 领步数补贴
    public static String ADV_VIDEO_STEPS_GOLD = "q1y2c300000003";
    // 激励广告： '充话费': '充电费流量'的奖励
    public static String ADV_VIDEO_CHARGE_PACK = "q1y2c300000004";
    // 激励广告: 红包雨
    public static String ADV_VIDEO_REDPACK_RAIN = "q1y2c300000005";
    // 激励广告: 刮刮卡弹窗
    public static String ADV_VIDEO_SCRATCH_NUMBER = "q1y2c300000006";
    // 激励广告: 气泡弹窗
    public static String ADV_VIDEO_REDPACK_BUBBLE = "q1y2c300000007";
    // 激励广告:首页任务双倍
    public static String ADV_VIDEO_HOME_SONTASK = "q1y2c300000008";
    //  首页悬浮气泡 广告
    public static String ADV_INSTALL_SUSPENSION_BUBBLE = "q1y2c300000009";
    //  插屏广告: 首页任务
    public static String ADV_INSTALL_HOME_SONTASK = "q1y2c300000010";
    //  激励广告: 转盘抽奖
    public static String ADV_VIDEO_TURNTABLE_LUCKDRAW = "q1y2c300000011";
    //  插屏广告: 转盘抽奖
    public static String ADV_INSTALL_TURNTABLE_LUCKDRAW= "q1y2c300000012";
    //  激励广告: 签到双倍
    public static String ADV_VIDEO_SINGNIN = "q1y2c300000013";
    //  插屏广告: 签到双倍
    public static String ADV_INSTALL_SINGNIN_POPU = "q1y2c300000014";
    //  插屏广告: 每日任务弹窗
    public static String ADV_INSTALL_EVERYDAY_TASK_POPU = "q1y2c300000015";
    //   激励广告: 每日任务奖励广告
    public static String ADV_VIDEO_EVERYDAY_TASK = "q1y2c300000016";
    //  激励广告:  转盘抽奖双倍
    public static String ADV_VIDEO_TURNTABLE_LUCKDRAW_DOUBLE= "q1y2c300000018";
    //  统一插屏广告
    public static String INTERSTITIAL_STEPS= "q1y2c300000021";
    //获取勋章===》激励广告
    public static String ADV_VIDEO_GET_MEDAL= "q1y2c300000026";
    //首页红包流====》领取广告
    public static String ADV_VIDEO_BANNER_RED_PACK = "q1y2c300000027";
    //领取双倍====》领取广告
    public static String ADV_VIDEO_BANNER_RED_PACK_DOUBLE = "q1y2c300000028";
    //每日任务============》领取广告=激励广告
    public static String ADV_VIDEO_EVERY_DAY_TASK_WATCH = "q1y2c300000029";
    //插屏广告: 首页红包流广告
    public static String ADV_INSTALL_BANNER_RED_PACK = "q1y2c300000031";
    // 默认广告位
    public static String ADV_INSTALL_DEFAULT = "banner_default";
    /**
     * The two default positions use a word form rather than the numbered form of the IDs above.
     */
    public static String ADV_VIDEO_DEFAULT = "video_default";

    /**
     * Each call builds new beans and a new map, so calling it again hands AdvManager a fresh set
     * of three plans.
     */
    public static void initLocalAdConfig() {
        //开屏广告
        AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean adSplash  = new AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean();
        // All three plans share the same ad type and app ID; only the tag ID differs from style to
        // style.
        adSplash .setAdtype("toutiaosdk-sdk");
        adSplash .setAppid("YOUR_APP_ID");
        adSplash .setTagid("YOUR_SPLASH_TAG_ID");

        //视频广告
        AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean adVideo  = new AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean();
        adVideo.setAdtype("toutiaosdk-sdk");
        adVideo.setAppid("YOUR_APP_ID");
        adVideo.setTagid("YOUR_VIDEO_TAG_ID");

        //banner广告
        AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean adBanner  = new AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean();
        adBanner.setAdtype("toutiaosdk-sdk");
        adBanner.setTagid("YOUR_BANNER_TAG_ID");
        adBanner.setAppid("YOUR_APP_ID");

        // One plan per ADStyle: a second put for the same style would replace the first, and
        // styles other than SPLASH, BANNER and VIDEO get no entry here.
        Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> planBeanMap = new HashMap<>();
        planBeanMap.put(ADStyle.SPLASH, adSplash );
        planBeanMap.put(ADStyle.BANNER, adBanner);
        planBeanMap.put(ADStyle.VIDEO, adVideo);
        // The map is not kept in this class; AdvManager is its only holder after this call.
        AdvManager.setupLocalAd(planBeanMap);
    }
}
