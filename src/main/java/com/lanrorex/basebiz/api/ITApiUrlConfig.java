/*
 * Static endpoint URLs for the account and tool APIs. Each starts as an empty string, and init
 * builds it by appending a fixed path to sUserDomain or, for sToolGetLocation only, to
 * sToolDomain. The domains must be set before init, because init copies them into the URLs once.
 * Later domain changes do not reach the URLs until init runs again.
 */
package com.lanrorex.basebiz.api;

public class ITApiUrlConfig {

    /**
     * Log tag that ApiResultObserver uses when logging stream errors.
     */
    public static String TAG = "itapi";

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////域名定义区
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    public static String sUserDomain = "";
    /**
     * Base for sToolGetLocation only. init's paths all start with "/", so a domain that ends in
     * "/" yields a double slash.
     */
    public static String sToolDomain = "";

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////功能域名区
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////账号业务(user)///////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * 手机号登录
     */
    public static String sAccountLoginMobile = "";

    /**
     * 绑定手机账号
     */
    public static String sAccountBindMobile = "";

    /**
     * 绑定第三方账号
     */
    public static String sAccountBindThirdAccount = "";

    /**
     * 第三方账号登录
     */
    public static String sAccountThirdLogin = "";

    /**
     * 解绑第三方账号
     */
    public static String sUnbindThirdAccount = "";

    /**
     * 游客登录
     */
    public static String sAccountLoginVisitor = "";

    /**
     * 新人奖励信息
     */
    public static String sAccountNewPrize = "";

    /**
     * 一键登录
     */
    public static String sAccountLoginOneKey = "";

    /**
     * 自动登录
     */
    public static String sAccountAutoLogin = "";

    /**
     * 发送短信
     */
    public static String sSendSms = "";

    /**
     * 检查账号名是否存在
     */
    public static String sAccountExist = "";

    /**
     * 获取地区
     */
    public static String sToolGetLocation = "";

    /**
     * Example: with sUserDomain = D, sAccountLoginMobile becomes D + "/login/mobile". While the
     * domains are still empty, each URL is only its path, such as "/login/mobile".
     */
    public static void init(){


        sAccountLoginMobile = ITApiUrlConfig.sUserDomain + "/login/mobile";
        sSendSms = ITApiUrlConfig.sUserDomain + "/send_sms/send";
        sAccountAutoLogin = ITApiUrlConfig.sUserDomain + "/login/auto_by_token";
        sAccountThirdLogin = ITApiUrlConfig.sUserDomain + "/login/third_account";
        sToolGetLocation = ITApiUrlConfig.sToolDomain + "/tool/get_region";
        sAccountLoginVisitor = ITApiUrlConfig.sUserDomain + "/login/visitor";
        sAccountLoginOneKey = ITApiUrlConfig.sUserDomain + "/login/quick";
        sAccountBindMobile = ITApiUrlConfig.sUserDomain + "/account/bind_mobile";
        sAccountBindThirdAccount = ITApiUrlConfig.sUserDomain + "/account/bind_third_account";
        sUnbindThirdAccount = ITApiUrlConfig.sUserDomain + "/account/unbind_third";
        sAccountNewPrize = ITApiUrlConfig.sUserDomain + "/account/get_new_prize";
        sAccountExist = ITApiUrlConfig.sUserDomain + "/account/accountname_isexists";

      
    }

}
