/*
 * Carries out two jobs for the bridge: relaying an HTTP request described by the page through
 * CommonApi, and showing a rewarded video ad. Request results and failures both go back through
 * the CompletionHandler as an ApiResponse, so the page always gets the same shape. Every request
 * subscription is collected in compositeDisposable, so destroy can cancel requests still in
 * flight. The ad flow shows a loading dialog, hands the video id to AdvManager and dismisses the
 * dialog on close or error. It completes the handler only when the ad closes.
 */
package com.lanrorex.basebiz.hybird.helper;

import ad.listener.AdListenerHelper;
import ad.listener.AdShowHelper;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiRequest;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.hybird.api.H5ShowAdvBean;
import com.lanrorex.basebiz.hybird.dsbridge.CompletionHandler;
import com.lanrorex.basebiz.utils.LoadingUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import org.json.JSONObject;

/**
 * 负责处理请求
 */
public class H5RequestHelper {

    /**
     * After dispose, RxJava disposes any newly added Disposable at once, so a request started
     * after destroy is cancelled straight away.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * The message joins the display message and the exception message with no separator. The data
     * is the raw response string, which is kept because setNeedResponseStr(true) was set.
     */
    private ApiResponse<Object> getResponseForException(ApiRequest request, ApiException e) {
        ApiResponse<Object> result = new ApiResponse<>();
        result.setCode(e.getCode());
        result.setMessage(e.getDisplayMessage() + e.getMessage());
        result.setData(request.getResponseStr());
        return result;
    }

    public void destroy() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
        }
    }
    public void request(JSONObject object, CompletionHandler<ApiResponse> completionHandler) {
        // optString gives an empty string when the key is missing, and the request is still sent
        // with that url.
        String url = object.optString("url");
        String method = object.optString("method");
        // A missing value defaults to 1; the switch keeps 0, 1 and 2 as they are and maps anything
        // else, such as 5 or -1, to 1.
        int encryption = object.optInt("encryption", 1);
        int encType = 0;
        switch (encryption) {
            case 0:
                encType = 0;
                break;
            case 1:
                encType = 1;
                break;
            case 2:
                encType = 2;
                break;
            default:
                encType = 1;
        }

        // Null when "data" is absent or not an object, and it is passed to put as it is.
        JSONObject data = object.optJSONObject("data");

        ApiRequest apiRequest = new ApiRequest(encType);
        apiRequest.setNeedResponseStr(true);
        apiRequest.put(data);

        ApiResultObserver<ApiResponse<Object>> resultObserver = new ApiResultObserver<ApiResponse<Object>>(null, false) {
            @Override
            public void onResult(@NonNull ApiResponse<Object> response) {
                LogUtils.dTag("console", "响应", GsonUtils.toJson(response));
                completionHandler.complete(response);
            }

            @Override
            public void onSubscribe(@NonNull Disposable disposable) {
                // Registering each subscription here is what lets destroy cancel it.
                compositeDisposable.add(disposable);
            }

            @Override
            public void onError(@NonNull ApiException e) {
                completionHandler.complete(getResponseForException(apiRequest, e));
            }
        };
        // A missing method or "post" in any letter case sends POST; any other value, e.g. "put",
        // falls through to GET.
        if(ObjectUtils.isEmpty(method) || "post".equals(method.toLowerCase())){
            CommonApi.post(url,apiRequest).subscribe(resultObserver);
        }else {
            CommonApi.get(url,apiRequest).subscribe(resultObserver);
        }
    }

    /**
     * 展示正常广告
     */
    public void showAds(JSONObject object, CompletionHandler<String> completionHandler) {
        // The loading dialog is shown on the current top activity before the ad is requested, and
        // each branch below that ends the ad must dismiss it.
        LoadingUtil loadingUtil = new LoadingUtil().showLoading(ActivityUtils.getTopActivity());

        LogUtils.dTag("showAds", "响应", "showAds成功" + object);
        // The video id falls back to "video_default" when the key is absent.
        AdvManager.showVideo(JsonUtils.getString(object,"videoId","video_default"), new AdShowListener() {
            @Override
            public void onADClose() {
                loadingUtil.dismissLoading();
                LogUtils.e("播放正常结束");
                // The page only gets an answer here, as JSON of a new H5ShowAdvBean.
                completionHandler.complete(GsonUtils.toJson(new H5ShowAdvBean()));
            }

            @Override
            public void onADClick() {
                // Click, end, load, cloud-control, banner, show, clean and countdown events go to
                // AdListenerHelper or AdShowHelper, never to the page.
                AdListenerHelper.notifyAdClicked(this);
            }

            @Override
            public void onADEnd() {
                AdListenerHelper.notifyAdEnded(this);
            }

            @Override
            public void loadSuccess(Object obj) {
                AdListenerHelper.notifyAdData(this, obj);
            }

            @Override
            public void showOnError() {
                // The loading dialog is dismissed but the handler is not completed, so the page
                // gets no response on a playback error.
                loadingUtil.dismissLoading();
                LogUtils.e("播放异常");
            }

            @Override
            public void showOnCloudControl() {
                AdShowHelper.reportShowError(this);
            }

            @Override
            public void getBannerEntity(BannerEntity bannerEntity) {
                AdListenerHelper.notifyBannerShown(this, bannerEntity);
            }

            @Override
            public void onADShow() {
                AdListenerHelper.notifyAdShown(this);
            }

            @Override
            public void onADClean() {
                AdListenerHelper.notifyAdCleaned(this);
            }

            @Override
            public void showMillisUntilFinished(long millisUntilFinished) {
                AdListenerHelper.notifyAdTimeout(this, millisUntilFinished);
            }
        });
    }
}
