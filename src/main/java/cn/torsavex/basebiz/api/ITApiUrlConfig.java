/*
 * Builds the full endpoint URLs of the user and tool services from two domain fields. All fields
 * are public, mutable statics that start empty. init joins sUserDomain or sToolDomain with fixed
 * paths, so the domains must be set before init runs, and init must run again after either domain
 * changes. Until then every endpoint string is empty.
 */
package cn.torsavex.basebiz.api;

/**
 * <pre>
 *     desc   : 所有方法调用的前缀
 * </pre>
 */

public class ITApiUrlConfig {

    //TAG
    public static String TAG = "itapi";

    public static void init() {
        sAccountLoginMobile = sUserDomain + "/login/mobile";
        sSendSms = sUserDomain + "/send_sms/send";
        // sAccountAutoLogin and sAccountLoginAuto receive the same path.
        sAccountAutoLogin = sUserDomain + "/login/auto_by_token";
        sAccountThirdLogin = sUserDomain + "/login/third_account";
        // The only endpoint built from sToolDomain.
        sToolGetLocation = sToolDomain + "/tool/get_region";

        //融合登录
        sAccountLoginVisitor = sUserDomain + "/login/visitor";
        sAccountLoginAuto = sUserDomain + "/login/auto_by_token";
        sAccountLoginOneKey = sUserDomain + "/login/quick";
        sAccountBindMobile = sUserDomain + "/account/bind_mobile";
        sAccountBindThirdAccount = sUserDomain + "/account/bind_third_account";
        sAccountNewPrize = sUserDomain + "/account/get_new_prize";
        sAccountExist = sUserDomain + "/account/accountname_isexists";
    }

    //手机号登录
    public static String sAccountLoginMobile = "";

    //短信
    //发送验证码
    public static String sSendSms = "";

    //自动登录
    public static String sAccountAutoLogin = "";
    public static String sAccountThirdLogin = "";
    //用户域名
    public static String sUserDomain = "";

    //工具类
    public static String sToolGetLocation = "";
    public static String sToolDomain = "";

    //=================融合登录=======================

    //融合登录
    public static String sAccountLoginVisitor = "";
    public static String sAccountLoginAuto = "";
    public static String sAccountLoginOneKey = "";
    public static String sAccountBindMobile = "";
    public static String sAccountBindThirdAccount = "";
    public static String sAccountNewPrize = "";
    public static String sAccountExist = "";
}
