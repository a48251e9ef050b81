package com.lanrorex.habity.stats.applog.constants;

import android.util.ArrayMap;

/**
 * Define common event id and label constants.
 */
public class AppActConstants {

    public static String ACT_ID = "dev1";
    /**
     * 活动页面埋点
     */
    public static final ArrayMap<String, String> materialMap = new ArrayMap<>();
    /**
     * Runs once when the class loads. Putting an existing key again would silently replace its
     * label.
     */
    static
    {
        // Read the "1000000 + g + i" notes as the 9-digit number 100000000 + g*10 + i. For
        // example, g=2, i=1 gives "100000021", and g=10, i=1 gives "100000101".
        materialMap.put("100000011", "同意");            //同意          1000000 + 1 + 1
        materialMap.put("100000012", "取消");            //取消
        materialMap.put("100000021", "饮水健康");        //饮水健康          1000000 + 2 + 1
        materialMap.put("100000022", "每日读书");        //每日读书
        materialMap.put("100000023", "健康睡眠");        //健康睡眠
        materialMap.put("100000024", "有氧深蹲");        //深蹲              1000000 + 2 + 4
        materialMap.put("100000025", "眼保健操");        //眼保健操
        materialMap.put("100000026", "选好了");        //点击选好了按钮
        materialMap.put("100000031", "短信登录");        //短信登录          1000000 + 3 + 1
        materialMap.put("100000032", "微信登录");        //微信登录
        materialMap.put("100000041", "一键登录");        //一键登录          1000000 + 4 + 1
        materialMap.put("100000042", "短信验证码登录");   //短信验证码登录
        materialMap.put("100000051", "获取验证码");       //获取验证码        1000000 + 5 + 1
        materialMap.put("100000052", "立即绑定");        //立即绑定
        materialMap.put("100000062", "开启红包");            //开启红包      1000000 + 6 + 2 
        // ArrayMap orders entries by hash, not by insertion, so putting 62 before 61 has no
        // effect.
        materialMap.put("100000061", "立即提现");          // 立即提现       1000000 + 6 + 1

        materialMap.put("100000071", "选择任务");        //选择任务          1000000 + 7 + 1
        materialMap.put("100000072", "领取奖励");        //领取奖励
        materialMap.put("100000081", "普通领取");        //普通领取          1000000 + 8 + 1
        materialMap.put("100000082", "翻倍领取");        //翻倍领取
        materialMap.put("100000091", "普通领取");        //普通领取  1000000 + 9 + 1  
        materialMap.put("100000092", "翻倍领取");        //翻倍领取
        materialMap.put("100000093", "补卡");           //补卡
        materialMap.put("100000101", "普通领取");        //普通领取          1000000 + 10 + 1
        materialMap.put("100000102", "翻倍领取");        //翻倍领取
        materialMap.put("100000111", "普通领取");        //普通领取          1000000 + 11 + 1
        materialMap.put("100000112", "翻倍领取");        //翻倍领取
        materialMap.put("100000121", "普通领取");        //普通领取  1000000 + 12 + 1
        materialMap.put("100000122", "翻倍领取");        //翻倍领取
        materialMap.put("100000123", "补卡");                                                             //补卡

        materialMap.put("100000131", "普通领取");                                                         // 1000000 + 13 + 1
        materialMap.put("100000132", "翻倍领取");

        materialMap.put("100000141", "免费领取");                                                          //1000000 + 14 + 1
        materialMap.put("100000142", "翻倍领取");                                                          //1000000 + 14 + 2
        materialMap.put("100000143", "超额看视频领取");                                                     //1000000 + 14 + 3 超额

        materialMap.put("100000151", "再刮一次");
        materialMap.put("100000152", "获取刮奖券");


        materialMap.put("100000161", "免费领取");                                                         //1000000 + 16 + 1
        materialMap.put("100000162", "观看广告");                                                          //1000000 + 16 + 2

        materialMap.put("100000171", "开启红包");                                                         //1000000 + 17 + 1

        materialMap.put("100000181", "签到普通领取");     //普通领取       1000000 + 18 + 1
        materialMap.put("100000182", "翻倍领取");        //翻倍领取
        materialMap.put("100000183", "补签");          //补签
        materialMap.put("100000184", "立即邀请");      //立即邀请
        materialMap.put("100000185", "去绑定微信");    //去绑定微信
        materialMap.put("100000186", "去绑定手机");    //去绑定手机
        materialMap.put("100000187", "微信普通领取");   //微信普通领取
        materialMap.put("100000189", "手机普通领取");   //手机普通领取
        // These 10-digit keys add two digits after group 18 and fall outside the 9-digit scheme.
        materialMap.put("1000001811", "任务1普通领取"); //任务1普通领取
        materialMap.put("1000001812", "任务1翻倍领取"); //任务1翻倍领取
        materialMap.put("1000001813", "任务2普通领取"); //任务2普通领取
        materialMap.put("1000001814", "任务2翻倍领取"); //任务2翻倍领取
        materialMap.put("1000001815", "任务3普通领取"); //任务3普通领取
        materialMap.put("1000001816", "任务3翻倍领取"); //任务3翻倍领取

        materialMap.put("100000191", "立即抽奖");         //立即抽奖        1000000 + 19 + 1
        materialMap.put("100000192", "获取抽奖券");                                                         //1000000 + 19 + 2
        materialMap.put("100000193", "十连抽");                                                            //1000000 + 19 + 3
        materialMap.put("100000194", "翻倍领取");         //翻倍领取       1000000 + 19 + 4
        materialMap.put("100000195", "宝箱1");       //宝箱1       1000000 + 19 + 5
        materialMap.put("100000196", "宝箱2");       //宝箱2       1000000 + 19 + 6
        materialMap.put("100000197", "宝箱3");       //宝箱3       1000000 + 19 + 7
        materialMap.put("100000198", "我的礼品");



        materialMap.put("100000201", "去绑定");         // 1000000 + 20 + 1
        materialMap.put("100000202", "去完成");
        materialMap.put("100000203", "立即提现");

        // These 8-digit keys also fall outside the group-and-item scheme.
        materialMap.put("10000022", "确认");

        materialMap.put("10000023", "去绑定");       //去绑定
        materialMap.put("10000024", "点击提现");       //点击提现
        materialMap.put("100000251", "头像");         //头像
        materialMap.put("100000252", "金币明细");       //金币明细
        materialMap.put("100000253", "提现");       //提现
        materialMap.put("100000254", "奖品");       //奖品
        materialMap.put("100000255", "消息");       //消息
        materialMap.put("100000256", "客服");       //客服
        materialMap.put("100000257", "轮播图");       //轮播图
        materialMap.put("100000258", "广告banner");       //广告banner
        materialMap.put("100000261", "绑定微信");       //绑定微信
        materialMap.put("100000262", "绑定手机");       //绑定手机
        materialMap.put("100000263", "关于我们");       //关于我们
        materialMap.put("100000264", "清除缓存");       // 清除缓存
        materialMap.put("100000265", "版本更新");       // 版本更新
        materialMap.put("100000266", "退出登录");       // 退出登录

        materialMap.put("100000271", "升级");       // 升级
        materialMap.put("100000272", "取消");       // 取消
        materialMap.put("100000281", "升级");       // 升级

        materialMap.put("100000291", "按钮点击");       // 按钮点击
        materialMap.put("100000301", "立即开始");       // 立即开始
        materialMap.put("100000311", "再来一次");       // 再来一次
    }


}
