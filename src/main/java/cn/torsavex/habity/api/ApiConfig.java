/*
 * Holds the production and test base hosts and passes them on to the URL builders. init() first
 * builds this app's endpoint strings from the current hosts. It then copies the user and tool
 * hosts into ITApiUrlConfig before calling that class's init, so any host changes must be made
 * before init() runs.
 */
package cn.torsavex.habity.api;

import cn.torsavex.basebiz.api.ITApiUrlConfig;

public class ApiConfig {

    public static String    sUser                   = "https://user.app.example";
    public static String    sUserTest               = "http://test-user.app.example";
    public static String    sCultivate              = "https://cultivate.app.example";
    public static String    sCultivateTest          = "http://test-cultivate.app.example";
    public static String    sApp                    = "https://update.app.example";
    public static String    sAppTest                = "http://test-update.app.example";
    public static String    sH5                     = "https://static.app.example/h5";
    public static String    sH5Test                 = "http://test-static.app.example/h5";
    public static String    sTool                   = "https://tool.app.example";
    public static String    sToolTest               = "http://test-tool.app.example";

    public static void init() {
        HabityApiUrl.init();
        ITApiUrlConfig.sUserDomain = sUser;
        ITApiUrlConfig.sToolDomain = sTool;
        ITApiUrlConfig.init();
    }
}
