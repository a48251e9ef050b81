package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one push event. Every field starts as the string "null", and that text is sent for any
 * field left unset.
 */
public class AppPushLogger {

    public static final String PUSH_TYPE_REACH = "1";
    public static final String PUSH_TYPE_SEND = "0";
    public static final String PUSH_TYPE_READ = "2";
    public static final String LOCAL_ISPUSH = "000";

    public String ispush; // 000 表示本地推送
    public String platform; // 推送平台
    public String pushtime;
    public String pushid;
    public String pushtag;
    public String pushurl;
    public String pushurltype;
    public String pushtype; // 0-发送，1-到达，2-阅读

    public AppPushLogger() {
        ispush = "null";
        platform = "null";
        pushtime = "null";
        pushid = "null";
        pushtag = "null";
        pushurl = "null";
        pushurltype = "null";
        pushtype = "null";
    }

    public void portLog() {
        Map<String, Object> map = new HashMap<>();
        map.put("ispush", ispush);
        map.put("platform", platform);
        map.put("pushtime", pushtime);
        map.put("pushid", pushid);
        map.put("pushtag", pushtag);
        map.put("pushurl", pushurl);
        map.put("pushurltype", pushurltype);
        map.put("pushtype", pushtype);

    }

    /**
     * Each setter keeps the current value on null or empty input and returns this for chaining.
     */
    public AppPushLogger setIspush(String ispush) {
        if (!TextUtils.isEmpty(ispush)) {
            this.ispush = ispush;
        }
        return this;
    }

    public AppPushLogger setPlatform(String platform) {
        if (!TextUtils.isEmpty(platform)) {
            this.platform = platform;
        }
        return this;
    }

    public AppPushLogger setPushid(String pushid) {
        if (!TextUtils.isEmpty(pushid)) {
            this.pushid = pushid;
        }
        return this;
    }

    public AppPushLogger setPushtag(String pushtag) {
        if (!TextUtils.isEmpty(pushtag)) {
            this.pushtag = pushtag;
        }
        return this;
    }

    public AppPushLogger setPushtime(String pushtime) {
        if (!TextUtils.isEmpty(pushtime)) {
            this.pushtime = pushtime;
        }
        return this;
    }

    /**
     * @param pushtype 0-发送，1-到达，2-阅读
     * @return 当前对象
     */
    public AppPushLogger setPushtype(String pushtype) {
        if (!TextUtils.isEmpty(pushtype)) {
            this.pushtype = pushtype;
        }
        return this;
    }

    public AppPushLogger setPushurl(String pushurl) {
        if (!TextUtils.isEmpty(pushurl)) {
            this.pushurl = pushurl;
        }
        return this;
    }

    public AppPushLogger setPushurltype(String pushurltype) {
        if (!TextUtils.isEmpty(pushurltype)) {
            this.pushurltype = pushurltype;
        }
        return this;
    }
}
