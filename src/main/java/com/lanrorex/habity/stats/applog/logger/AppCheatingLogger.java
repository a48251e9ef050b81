package com.lanrorex.habity.stats.applog.logger;

import com.lanrorex.basebiz.account.AccountManager;

import java.util.HashMap;
import java.util.Map;

public class AppCheatingLogger {

    /**
     * Numeric fields go in as decimal strings, e.g. confidence 80 becomes "80".
     */
    public static void reportToServer(int type, int detail, int confidence, String pkgName) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", AccountManager.getInstance().getMobile());
        map.put("type", String.valueOf(type));
        map.put("detail", String.valueOf(detail));
        map.put("confidence", String.valueOf(confidence));
    }
}
