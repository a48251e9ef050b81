/*
 * Rewrites OkHttp calls whose body is an ApiRequest with a nonzero encrypt type. It merges the
 * common app parameters into that request body and sends it. On a 2xx response it reads the whole
 * body, decrypts it when it is a lone hex "code" JSON object, and returns a new response carrying
 * the plain JSON text. Requests with any other body, or with encrypt type 0, pass through
 * untouched. The final text can also be stored on the ApiRequest for the caller.
 */
package cn.torsavex.basebiz.api.intercepters;

import cn.torsavex.basebiz.api.ApiRequest;
import cn.torsavex.basebiz.api.ITApiUrlConfig;
import cn.torsavex.basebiz.utils.AppCommonParamUtil;
import cn.torsavex.basebiz.utils.EncryptUtil;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

// 处理请求，响应的编码、解码
// 包含公用参数、加密解密
public class ApiEncryptInterceptor implements Interceptor {
    /**
     * Matches only a body that is exactly {"code":"<hex digits>"} with no spaces; group 1 is the
     * hex cipher text handed to the decryptor.
     */
    private static final Pattern ENCRYPT_RES_REGEX = Pattern.compile("^\\{\"code\":\"([0-9a-fA-F]+)\"\\}$");
    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=UTF-8");

    private static final boolean ENABLE_RES_DETAIL_LOG = false;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();

        if (requestBody instanceof ApiRequest) {
            ApiRequest apiRequest = (ApiRequest) requestBody;
            int encryptType = apiRequest.getEncryptType();
            // 0 表示不加密
            if (encryptType != 0) {

                // 所有类型的请求，都添加 base crypto params 参数
                apiRequest.putAll(AppCommonParamUtil.getAppCommonParamMap());

                if (LogUtils.getConfig().isLogSwitch()) {
                    LogUtils.dTag(ITApiUrlConfig.TAG, "请求参数", request.url(),
                            apiRequest.dumpParams());
                }

                Response response = chain.proceed(request);

                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    // string() consumes the body, so it cannot be read again; a replacement body
                    // is built further down.
                    String responseStr = body.string();

                    Matcher m = ENCRYPT_RES_REGEX.matcher(responseStr);
                    // A body in any other shape, for example {"code":0,"message":"..."}, does not
                    // match and is passed on exactly as read.
                    if (m.matches()) {

                        // The decryptor is picked by the same encrypt type the request was sent
                        // with.
                        responseStr = EncryptUtil.get(apiRequest.getEncryptType()).decryptResult(m.group(1));
                    }

                    if (LogUtils.getConfig().isLogSwitch()) {
                        LogUtils.dTag(ITApiUrlConfig.TAG, "响应", request.url(), responseStr);
                    }

                    body.close();

                    //保存到当前request中
                    if (apiRequest.isNeedResponseStr()) {
                        apiRequest.setResponseStr(responseStr);
                    }

                    // The body is rebuilt from the final text and tagged as UTF-8 JSON, because
                    // the original stream has already been consumed.
                    body = ResponseBody.create(MEDIA_TYPE_JSON, responseStr);

                    response = response.newBuilder().body(body).build();
                    response.close();
                }

                // An unsuccessful response is returned with its body unread and not decrypted.
                return response;
            }
        }

        return chain.proceed(request);
    }
}
