/*
 * Wraps Gson to convert JSON into lists, maps and objects and back. Most methods share two static
 * instances, a compact one and a pretty-printing one without HTML escaping. Those methods catch
 * errors, print the stack trace and return an empty list or null instead of throwing. The two map
 * parsers create a new Gson on each call and let exceptions reach the caller.
 */
package com.lanrorex.habity.stats.applog.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    public static Gson mGson = new Gson();
    public static Gson mGson2 = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    public static ArrayList<String> jsonToArrList(String json) {
        ArrayList<String> ret = null;
        try {
            // The anonymous TypeToken subclass keeps the ArrayList<String> type at runtime. Null
            // or empty JSON makes fromJson return null, which is then replaced by an empty list.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getType();
            ret = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret == null) {
            ret = new ArrayList<String>();
        }
        return ret;
    }

    public static HashMap<String, HashSet<String>> jsonToHashMap(String json) {
        // There is no catch here: malformed JSON throws JsonSyntaxException to the caller, and
        // null or empty input returns null.
        return new Gson().fromJson(json, new TypeToken<HashMap<String, HashSet<String>>>() {
        }.getType());
    }

    public static HashMap<String, String> jsonToHashMapString(String json) {
        return new Gson().fromJson(json, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    public static <T> List<T> jsonToList(String json) {
        List ret = null;
        try {
            // T is erased, so this token names a list of an unresolved type variable. Gson then
            // builds elements as its generic values (maps, lists, strings, numbers) rather than
            // instances of T.
            Type type = new TypeToken<List<T>>() {
            }.getType();
            ret = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ret == null) {
            ret = new ArrayList<>();
        }

        return ret;
    }

    public static <T> T jsonToObj(String json, Class<T> clazz) {

        T obj = null;
        try {
            obj = mGson.fromJson(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> T jsonToObj(String json, Type type) {
        T obj = null;
        try {
            obj = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static <T> List<T> jsonToList(String json, Class<T> clazz) {
        List ret = null;
        try {
            // CommonParameterizedType describes a real List of clazz, so elements are built as
            // clazz instances, unlike in the one-argument overload.
            Type type = new CommonParameterizedType(clazz);
            ret = mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ret == null) {
            ret = new ArrayList<>();
        }

        return ret;
    }

    /**
     * Describes List<clazz> with no owner type; equals and hashCode are inherited from Object.
     */
    private static class CommonParameterizedType implements ParameterizedType {
        public Class clazz;

        public CommonParameterizedType(Class clazz) {
            this.clazz = clazz;

        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{clazz};
        }

        @Override
        public Type getRawType() {
            return List.class;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }

    public static <T> String mapToJson(Map<String, T> map) {
        // Unlike the other serializers, this has no catch, so Gson errors reach the caller.
        return mGson.toJson(map);
    }

    public static String objToJsonString(Object obj) {
        String json = null;
        try {
            json = mGson.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Uses the pretty-printing instance, so output is indented and characters such as < > & are
     * left unescaped. An error yields null.
     */
    public static String objToJsonString2(Object obj) {
        String json = null;
        try {
            json = mGson2.toJson(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
