/*
 * OkHttp request body built from a key/value map. Callers fill params with the put methods, and
 * writeTo serializes the map to JSON, optionally encrypted through EncryptUtil. contentType and
 * writeTo both test encryptType against ENCRYPT_TYPE_NONE, so an encrypted body goes out as form
 * data "params=<cipher>" and a plain one as JSON. The retry, cache and response-string settings
 * are not read by the body itself.
 */
package com.lanrorex.basebiz.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.utils.EncryptUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest extends RequestBody {

    public final static MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    public final static MediaType MEDIA_TYPE_FORM_DATA = MediaType.parse("application/x-www-form-urlencoded");
    public final static MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    //默认为3次重试
    public int retryCount = 3;

    //加密方式：0：不加密，其他值交给EncryptUtil加密
    public int encryptType = EncryptUtil.ENCRYPT_TYPE_COMMON;

    //是否需要服务器返回字符串形式的数据
    public boolean needResponseStr = false;

    public CacheConfig cacheConfig;

    /**
     * Created by the first put or putAll; until then it stays null, which dumpParams treats as no
     * parameters.
     */
    public Map<String, Object> params;


    public String responseStr;

    public ApiRequest() {
        this(EncryptUtil.ENCRYPT_TYPE_COMMON);
    }

    public ApiRequest(int encryptType) {
        this.encryptType = encryptType;
    }

    public String dumpParams() {
        // Null or empty params serialize to "", not "{}".
        return ObjectUtils.isEmpty(params) ? "" : GsonUtils.toJson(params);
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public int getEncryptType() {
        return encryptType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isNeedResponseStr() {
        return needResponseStr;
    }

    public boolean needEncrypt() {
        return encryptType != EncryptUtil.ENCRYPT_TYPE_NONE;
    }

    public ApiRequest put(@NonNull String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    /**
     * Copies only the top-level keys; nested values are stored as their org.json objects. A null
     * object is ignored.
     */
    public ApiRequest put(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.get(key);
                    put(key, value);
                }
            } catch (JSONException e) {
                // A JSONException is logged and ends the copy; keys added before it stay in
                // params.
                e.printStackTrace();
            }
        }
        return this;
    }

    /**
     * Merges into the existing params and overwrites equal keys. A null map throws
     * NullPointerException from HashMap.putAll.
     */
    public ApiRequest putAll(Map<String, ? extends Object> params) {
        if (this.params == null) {
            this.params = new HashMap<>();
        }
        this.params.putAll(params);
        return this;
    }

    public ApiRequest setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        return this;
    }

    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public void setNeedResponseStr(boolean needResponseStr) {
        this.needResponseStr = needResponseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }

    public ApiRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;

    }

    @Nullable
    @Override
    public MediaType contentType() {
        // Uses the same test as writeTo, so the header always matches the body format.
        return needEncrypt() ? MEDIA_TYPE_FORM_DATA : MEDIA_TYPE_JSON;
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws java.io.IOException {
        String param = dumpParams();
        // Example: with encryption on and params {"a":1}, the body is "params=" followed by
        // EncryptUtil's output for {"a":1}. With ENCRYPT_TYPE_NONE the body is {"a":1} itself.
        String content = (encryptType != EncryptUtil.ENCRYPT_TYPE_NONE) ? "params=" + EncryptUtil
                .get(encryptType)
                .encryptParams(param) : param;
        // Each call re-serializes params as UTF-8, so if OkHttp writes the body again, any changes
        // made to params in between are included.
        sink.writeString(content, Charsets.UTF_8);
        sink.flush();
    }


}
