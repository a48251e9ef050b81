package com.lanrorex.habity.stats.applog.logger;

import com.lanrorex.habity.stats.applog.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class AppActGameLogger {
    /**
     * Parses the JSON into a map. Any parse failure is swallowed, and the map stays empty.
     */
    public static void portActionLog(String json) {
        Map<String, Object> extra = new HashMap<>();
        try {
            extra.putAll(GsonUtils.jsonToHashMapString(json));
        } catch (Exception e) {

        }
    }

    public static void portDetailLog(String json) {
        Map<String, Object> map = new HashMap<>();

        try {
            map.putAll(GsonUtils.jsonToHashMapString(json));
        } catch (Exception e) {

        }
    }
}
