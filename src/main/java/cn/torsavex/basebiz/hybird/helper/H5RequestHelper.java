/*
 * Bridges an H5 page's request to the app's API layer. request reads url, method and data from the
 * page's JSON, sends them through CommonApi as a POST or GET, and passes the parsed response back
 * to the page through the completion handler, or an error response built from the failure. Each
 * subscription goes into one shared CompositeDisposable, so destroy can cancel every call still in
 * flight.
 */
package cn.torsavex.basebiz.hybird.helper;

import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiRequest;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.api.CommonApi;
import cn.torsavex.basebiz.hybird.dsbridge.CompletionHandler;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

public class H5RequestHelper {

    /**
     * Gathers every subscription made by request; destroy cancels and empties it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Builds the error reply from the exception's code, its display message followed directly by
     * its raw message with no separator, and the raw response text kept on the request.
     */
    private ApiResponse<Object> getResponseForException(ApiRequest request, ApiException e) {
        ApiResponse<Object> data = new ApiResponse<>();
        data.setCode(e.getCode());
        data.setMessage(e.getDisplayMessage() + e.getMessage());
        data.setData(request.getResponseStr());
        return data;
    }

    public void request(JSONObject params, CompletionHandler<ApiResponse> completionHandler) {
        String url = params.optString("url");
        String method = params.optString("method");
        JSONObject data = params.optJSONObject("data");
        ApiRequest apiRequest = new ApiRequest();
        // Keeps the raw response body so that an error reply can carry it as its data.
        apiRequest.setNeedResponseStr(true);
        apiRequest.put(data);
        ApiResultObserver<ApiResponse<Object>> observer = new ApiResultObserver<ApiResponse<Object>>(null) {
            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            protected void onResult(ApiResponse<Object> response) {
                LogUtils.dTag("console", "\u54cd\u5e94", GsonUtils.toJson(response));
                completionHandler.complete(response);
            }

            @Override
            protected void onError(ApiException e) {
                completionHandler.complete(getResponseForException(apiRequest, e));
            }
        };

        // A missing or empty method, or "post" in any letter case, sends a POST; any other value,
        // such as "GET" or "put", sends a GET.
        if (ObjectUtils.isEmpty(method) || "post".equals(method.toLowerCase())) {
            CommonApi.post(url, apiRequest).subscribe(observer);
        } else {
            CommonApi.get(url, apiRequest).subscribe(observer);
        }
    }

    /**
     * Call this when the page goes away, so that pending requests are cancelled and their handlers
     * are not reached afterwards.
     */
    public void destroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }
}
