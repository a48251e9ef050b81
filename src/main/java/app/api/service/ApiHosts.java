/*
 * Keeps the backend host addresses as mutable static fields with initial defaults. applyConfig
 * replaces them with the values from ApiConfig, then hands them on to the other URL holders so
 * each can rebuild its full addresses.
 */
package app.api.service;

import androidx.appcompat.widget.shadow.api.AdvApiUrl;
import androidx.appcompat.widget.shadow.api.ApiAdConfig;

import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.habity.api.ApiConfig;

public class ApiHosts {

    public static String userHost = "https://user.backend.example";
    public static String cultivateHost = "https://cultivate.backend.example";
    public static String updateHost = "https://update.backend.example";
    public static String h5Host = "https://static.backend.example/h5";
    public static String toolHost = "https://tool.backend.example";
    public static String logHost = "https://log.backend.example";
    public static String cloudHost = "https://cloud.backend.example";

    /**
     * Run this only after ApiConfig holds its domains, because the fields are copied as they stand
     * at call time.
     */
    public static void applyConfig() {
        // The hosts are the domains that ApiConfig.init() read from the string resources.
        userHost = ApiConfig.sUser;
        cultivateHost = ApiConfig.sCultivate;
        updateHost = ApiConfig.sApp;
        h5Host = ApiConfig.sH5;
        toolHost = ApiConfig.sTool;
        logHost = ApiConfig.sLog;
        cloudHost = ApiConfig.sCloud;
        // Runs after all seven hosts are assigned, so it sees the new values rather than the
        // defaults.
        HabityApiUrl.initUrls();
        ITApiUrlConfig.sUserDomain = userHost;
        ITApiUrlConfig.sToolDomain = toolHost;
        ITApiUrlConfig.init();


        // The ad config takes cloudHost as its ad host, and both values are set before
        // AdvApiUrl.init() runs.
        ApiAdConfig.sAdv = cloudHost;
        ApiAdConfig.sCultivate = cultivateHost;
        AdvApiUrl.init();
    }


}
