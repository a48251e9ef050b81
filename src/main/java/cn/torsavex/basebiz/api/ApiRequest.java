/*
 * Request body for Retrofit calls that gathers key-value parameters and serializes them when
 * OkHttp writes the request. writeTo turns the parameter map into JSON through dumpParams. When
 * encryptType is non-zero, that JSON is passed through the EncryptUtil encryptor chosen by the
 * type and sent as a form field named params; otherwise the raw JSON is sent, and contentType
 * follows the same switch. The put methods fill the map before the body is written, while retry
 * count, cache settings and the response string are only stored here for other code to read.
 */
package cn.torsavex.basebiz.api;

import cn.torsavex.basebiz.utils.EncryptUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 网络请求对象的封装，对请求数据用加密代替，对请求参数的封装
 * </pre>
 */
public class ApiRequest extends RequestBody {
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain; charset=utf-8");
    /**
     * Used whenever encryptType is non-zero, matching the "params=..." form field that writeTo
     * emits.
     */
    private static final MediaType MEDIA_TYPE_FORM_DATA = MediaType.parse("application/x-www-form-urlencoded");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    //请求参数的封装
    private Map<String, Object> params;
    //请求重试次数
    private int retryCount = 3;
    //加密类型，0代表没加密
    private int encryptType = 1;
    //是否需要返回字符串
    private boolean needResponseStr = false;
    //请求的返回
    private String responseStr;
    //缓存配置
    private CacheConfig cacheConfig;

    /**
     * The no-argument form defaults to encryption type 1, so requests are encrypted unless a
     * caller passes or sets 0.
     */
    public ApiRequest() {
        this(1);
    }

    public ApiRequest(int encryptType) {
        this.encryptType = encryptType;
    }

    /**
     * Only 0 turns encryption off; any other value, negative included, counts as encrypted and is
     * handed to EncryptUtil.get as it is.
     */
    public boolean needEncrypt() {
        if (encryptType != 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public MediaType contentType() {
        if (needEncrypt()) {
            return MEDIA_TYPE_FORM_DATA;
        } else {
            return MEDIA_TYPE_JSON;
        }
    }

    //请求参数转成json字符串
    public String dumpParams() {
        // Returns an empty string both when nothing was ever put (params still null) and when the
        // map is empty, so an unencrypted request with no parameters sends an empty body rather
        // than "{}".
        return ObjectUtils.isEmpty(params) ? "" : GsonUtils.toJson(params);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        String paramStr;
        if (needEncrypt()) {
            // The encryptor is looked up on each write from the current encryptType, so calling
            // setEncryptType before the request is sent changes this and contentType together.
            paramStr = EncryptUtil.get(encryptType).encryptParams(dumpParams());
            // Example: with params {"a":1} and type 1, the body becomes "params=" followed by the
            // encrypted form of {"a":1}.
            paramStr = "params=" + paramStr;
        } else {
            paramStr = dumpParams();
        }
        sink.writeString(paramStr, Charsets.UTF_8);
        sink.flush();
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value, and returning this
     * lets calls be chained.
     */
    public ApiRequest put(String key, Object value) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.put(key, value);
        return this;
    }

    //键值对的赋值，类似map
    public ApiRequest put(JSONObject paramJson) {
        if (paramJson != null) {
            try {
                Iterator<String> keys = paramJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Each value goes through put, so keys from the JSON override earlier ones of
                    // the same name, and values keep their org.json types such as a nested
                    // JSONObject.
                    put(key, paramJson.get(key));
                }
            } catch (JSONException e) {
                // A JSONException is only printed; keys copied before the failure stay in params
                // and the request goes on.
                e.printStackTrace();
            }
        }

        return this;
    }

    public ApiRequest putAll(Map<String, ?> paramsMap) {
        if (params == null) {
            params = new HashMap<>();
        }
        // Follows HashMap.putAll, so a null paramsMap throws NullPointerException.
        params.putAll(paramsMap);
        return this;
    }

    /**
     * Returns the live map, or null when nothing has been put yet.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public ApiRequest setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getEncryptType() {
        return encryptType;
    }

    /**
     * Not chainable, unlike setRetryCount and setCacheConfig.
     */
    public void setEncryptType(int encryptType) {
        this.encryptType = encryptType;
    }

    public CacheConfig getCacheConfig() {
        return cacheConfig;
    }

    public ApiRequest setCacheConfig(CacheConfig cacheConfig) {
        this.cacheConfig = cacheConfig;
        return this;
    }

    public boolean isNeedResponseStr() {
        return needResponseStr;
    }

    public void setNeedResponseStr(boolean needResponseStr) {
        this.needResponseStr = needResponseStr;
    }

    public String getResponseStr() {
        return responseStr;
    }

    public void setResponseStr(String responseStr) {
        this.responseStr = responseStr;
    }
}
