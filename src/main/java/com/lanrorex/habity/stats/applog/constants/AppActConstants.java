package com.lanrorex.habity.stats.applog.constants;

import java.util.HashMap;
import java.util.Map;

/**
 * 活动日志常量
 */
public class AppActConstants {

    /**
     * 本应用活动的唯一标识
     */
    public static final String ACT_ID = "10000000";

    /**
     * 点击事件的素材名：键为活动入口 id 加数字素材 id（如 "10000001" + "1"），值为上报的素材名
     */
    public static final Map<String, String> materialMap = new HashMap<>();

    static {
        materialMap.put("100000011", "同意");
        materialMap.put("100000012", "不同意");
        materialMap.put("100000026", "选好了");
        materialMap.put("100000031", "验证码登录");
        materialMap.put("100000032", "微信登录");
        materialMap.put("100000041", "一键登录");
        materialMap.put("100000042", "其他方式登录");
        materialMap.put("100000051", "获取验证码");
        materialMap.put("100000052", "绑定");
        materialMap.put("100000062", "去提现");
        materialMap.put("100000071", "添加目标");
        materialMap.put("100000072", "领取奖励");
        materialMap.put("100000141", "金币气泡");
        materialMap.put("100000142", "看视频领金币");
        materialMap.put("100000151", "再刮一张");
        materialMap.put("100000152", "更多刮卡");
        materialMap.put("100000153", "刮开");
        materialMap.put("100000161", "领红包");
        materialMap.put("100000162", "看视频领红包");
        materialMap.put("100000171", "领取奖励");
        materialMap.put("100000182", "签到");
        materialMap.put("100000183", "补签");
        materialMap.put("100000185", "去绑定微信");
        materialMap.put("100000186", "去绑定手机");
        materialMap.put("100000187", "领取绑定微信奖励");
        materialMap.put("100000189", "领取绑定手机奖励");
        materialMap.put("1000001811", "每日签到");
        materialMap.put("1000001813", "清理加速");
        materialMap.put("100000252", "我的硬币");
        materialMap.put("100000261", "微信");
        materialMap.put("100000262", "手机号");
        materialMap.put("100000263", "关于");
        materialMap.put("100000264", "清除缓存");
        materialMap.put("100000265", "检查更新");
        materialMap.put("100000266", "退出登录");
        materialMap.put("100000271", "立即更新");
        materialMap.put("100000272", "关闭");
        materialMap.put("100000281", "立即更新");
    }
}
