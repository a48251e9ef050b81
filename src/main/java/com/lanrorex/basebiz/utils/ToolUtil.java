package com.lanrorex.basebiz.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Small helpers for route parameters (maps read from JSON) and fragments.
 */
public class ToolUtil {

    /**
     * The value under key, in the type of defaultValue: a number comes back as the default's
     * number class whatever class the parser gave it (Integer, Long, Double), a text default gets
     * the value as text. A null map, a missing or null value, or a value that cannot be turned
     * into that type gives defaultValue. With a null default the value comes back as it is.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getOrDefault(Map<String, ?> map, String key, T defaultValue) {
        if (map == null) {
            return defaultValue;
        }
        Object value = map.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        if (defaultValue instanceof String) {
            return (T) String.valueOf(value);
        }
        if (defaultValue instanceof Number) {
            try {
                Number number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
                if (defaultValue instanceof Integer) {
                    return (T) Integer.valueOf(number.intValue());
                } else if (defaultValue instanceof Long) {
                    return (T) Long.valueOf(number.longValue());
                } else if (defaultValue instanceof Float) {
                    return (T) Float.valueOf(number.floatValue());
                } else if (defaultValue instanceof Double) {
                    return (T) Double.valueOf(number.doubleValue());
                }
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * JSON object to a map: nested objects become maps, arrays become lists and JSON null becomes
     * null. A null object gives an empty map.
     */
    public static Map<String, Object> parseJSON2Map(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toJavaValue(jsonObject.opt(key)));
        }
        return map;
    }

    private static Object toJavaValue(Object value) {
        if (value instanceof JSONObject) {
            return parseJSON2Map((JSONObject) value);
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toJavaValue(array.opt(i)));
            }
            return list;
        } else if (value == JSONObject.NULL) {
            return null;
        }
        return value;
    }

    /**
     * Hides the fragment with a fade out; allowed after the state is saved.
     */
    public static void hideFragmentWithFade(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager == null || fragment == null) {
            return;
        }
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .hide(fragment)
                .commitAllowingStateLoss();
    }
}
