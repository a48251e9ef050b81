/*
 * Loads each backend domain from string resources into static fields, then pushes them into the
 * URL holders: HabityApiUrl first, then ITApiUrlConfig, then ApiAdConfig with AdvApiUrl. init must
 * run once resources are available and before any of those URL fields are read, since the URLs are
 * built from these domains.
 */
package com.lanrorex.habity.api;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.api.ApiAdConfig;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.habity.R;

public class ApiConfig {
    public static String sUser;
    public static String sCultivate;
    public static String sApp;
    public static String sH5;
    public static String sTool;
    public static String sLog;
    public static String sCloud;
    public static String sAd;
    public static String sWeather;

    public static void init() {
        sUser = StringUtils.getString(R.string.user_domain);
        sCultivate = StringUtils.getString(R.string.cultivate_domain);
        sApp = StringUtils.getString(R.string.update_domain);
        sH5 = StringUtils.getString(R.string.h5_domain);
        sTool = StringUtils.getString(R.string.tool_domain);
        sUser = StringUtils.getString(R.string.user_domain);
        sLog = StringUtils.getString(R.string.log_domain);
        sCloud = StringUtils.getString(R.string.cloud_domain);
        sAd = StringUtils.getString(R.string.ad_domain);
        sWeather = StringUtils.getString(R.string.weather_domain);
        // HabityApiUrl.init concatenates from the fields above, so it must come after they are
        // set; an unset domain would make its URLs start with "null".
        HabityApiUrl.init();
        ITApiUrlConfig.sUserDomain = sUser;
        ITApiUrlConfig.sToolDomain = sTool;
        // ITApiUrlConfig.init comes after its two domains are assigned, just as AdvApiUrl.init
        // comes after the four ApiAdConfig fields.
        ITApiUrlConfig.init();
        ApiAdConfig.sAdv = sCloud;
        ApiAdConfig.sCultivate = sCultivate;
        ApiAdConfig.sLog = sLog;
        ApiAdConfig.sAd = sAd;
        AdvApiUrl.init();
    }

}
