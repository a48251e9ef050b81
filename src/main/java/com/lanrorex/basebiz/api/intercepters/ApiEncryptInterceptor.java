/*
 * Handles OkHttp calls whose body is an ApiRequest with an encrypt type other than none. For those
 * calls it adds the app's common parameters to the body and forwards the request. When the
 * response succeeds and its whole body is a single hex code field, it decrypts that hex with the
 * EncryptUtil cipher for the request's encrypt type. If the decrypted payload parses to a failed
 * ApiResponse, its data is cleared before it is serialized again. The final text can be copied
 * back onto the ApiRequest and is returned as a new JSON body. All other requests are forwarded
 * unchanged.
 */
package com.lanrorex.basebiz.api.intercepters;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ITApiUrlConfig;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.utils.EncryptUtil;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiEncryptInterceptor implements Interceptor {
    public static final boolean ENABLE_RES_DETAIL_LOG = false;

    /**
     * Matches the whole body with no whitespace, and group 1 is the hex payload. For example,
     * {"code":"1a2b"} matches, while {"code":"1a2b","msg":"ok"} does not and passes through as
     * plain text.
     */
    public static final Pattern ENCRYPT_RES_REGEX = Pattern.compile("^\\{\"code\":\"([0-9a-fA-F]+)\"\\}$");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        Response resp = null;
        if (body instanceof ApiRequest) {
            ApiRequest req = (ApiRequest) body;
            int encryp = req.getEncryptType();
            if (encryp != EncryptUtil.ENCRYPT_TYPE_NONE) {
                // The common parameters are merged into the body object itself before the request
                // is forwarded, so they go out with this request.
                req.putAll(AppCommonParamUtil.getAppCommonParamMap());
                if (LogUtils.getConfig().isLogSwitch()) {
                    LogUtils.dTag(ITApiUrlConfig.TAG, "请求参数", request.url(), req.dumpParams());
                }
                resp = chain.proceed(request);
                if (resp.isSuccessful()) {
                    ResponseBody oldBody = resp.body();
                    // string() consumes the body, which is why the response gets a new body built
                    // from content before it is returned.
                    String content = oldBody.string();
                    boolean needDecrypt;
                    Matcher m = ENCRYPT_RES_REGEX.matcher(content);
                    if (m.matches()) {
                        needDecrypt = true;
                        String encryContent = m.group(1);
                        content = EncryptUtil.get(req.getEncryptType()).decryptResult(encryContent);
                    } else {
                        needDecrypt = false;
                    }

                    if (LogUtils.getConfig().isLogSwitch()) {
                        LogUtils.dTag(ITApiUrlConfig.TAG, "响应", request.url(), content);
                    }

                    // Only decrypted payloads are parsed as ApiResponse; plain responses pass
                    // through unchanged even when they report failure.
                    if (needDecrypt) {
                        ApiResponse response = GsonUtils.fromJson(content, ApiResponse.class);
                        if (!response.isSucceed()) {
                            response.setData(null);
                            content = GsonUtils.toJson(response);
                        }
                    }
                    oldBody.close();
                    // Stores the final text on the request for callers that asked for it; this is
                    // the decrypted text, with data possibly cleared.
                    if (req.isNeedResponseStr()) {
                        req.setResponseStr(content);
                    }
                    ResponseBody newBody = ResponseBody.create(MEDIA_TYPE_JSON, content);
                    resp = resp.newBuilder()
                            .body(newBody)
                            .build();
                    resp.close();
                }
            }
        }
        // Null here only when the body is not an ApiRequest or its encrypt type is none; an
        // unsuccessful encrypted call has already set resp and is returned as it came.
        if (resp == null) {
            resp = chain.proceed(request);
        }
        return resp;
    }
}
