/*
 * Base RxJava observer for API calls. It turns failures into an ApiException with a code and a
 * user-facing message before handing them to the subclass. On subscription it passes the
 * Disposable to the view model once. Each emitted value goes to onResult, after a failed
 * ApiResponse has had its message toasted and, for code -10001, the account has been logged out.
 * Stream errors are classified in onError(Throwable), optionally toasted in doOnError, and then
 * passed to the abstract onError(ApiException).
 */
package com.lanrorex.basebiz.api;

import android.net.ParseException;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiResultObserver<T> implements Observer<T> {

    public static final int BAD_GATEWAY = 502;
    public static final int FORBIDDEN = 403;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int INTERNAL_SERVER_ERROR = 500;
    public static final int NOT_FOUND = 404;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int SERVICE_UNAVAILABLE = 503;
    public static final int UNAUTHORIZED = 401;

    /**
     * Resolved from resources when the observer is constructed, so utilcode must already hold the
     * Application.
     */
    public final String networkMsg = StringUtils.getString(R.string.network_http_error);
    public final String parseMsg = StringUtils.getString(R.string.network_parse_error);
    public final String connectMsg = StringUtils.getString(R.string.network_connect_error);
    public final String certMsg = StringUtils.getString(R.string.network_cert_verify_error);
    public final String unknownMsg = StringUtils.getString(R.string.network_unknown);
    public BaseViewModel viewModel;
    /**
     * Controls both the exception toast in doOnError and the server-message toast in onNext.
     */
    public boolean showErrorToast = true;

    public ApiResultObserver(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    public ApiResultObserver(BaseViewModel viewModel, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.showErrorToast = showErrorToast;
    }

    /**
     * Shows the display message that onError(Throwable) set, then delegates to the subclass
     * callback.
     */
    public void doOnError(@NonNull ApiException e) {
        if (showErrorToast) {
            ToastUtils.showLong(e.getDisplayMessage());
        }
        onError(e);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        LogUtils.eTag(ITApiUrlConfig.TAG, throwable);
        // 取异常链中最后一个带有cause的异常
        Throwable cause = throwable;
        Throwable current = throwable;
        // Example: for A caused by B caused by C, the loop stops with current = C and cause = B. A
        // throwable with no cause is classified as itself.
        while (current.getCause() != null) {
            cause = current;
            current = current.getCause();
        }
        ApiException apiException;
        String displayMessage;
        if (cause instanceof HttpException) {
            //HTTP错误
            HttpException httpException = (HttpException) cause;
            // Keeps the HTTP status, for example 404 or 502, as the code, but every HTTP status
            // shows the same networkMsg.
            apiException = new ApiException(cause, httpException.code());
            displayMessage = networkMsg;
        } else if (cause instanceof ConnectException || cause instanceof ConnectionShutdownException) {
            //连接错误
            apiException = new ApiException(cause, 1002);
            displayMessage = connectMsg;
        } else if (cause instanceof JsonParseException || cause instanceof JSONException
                || cause instanceof ParseException) {
            //解析错误
            apiException = new ApiException(cause, 1001);
            displayMessage = parseMsg;
        } else if (cause instanceof SSLHandshakeException) {
            //证书验证失败
            apiException = new ApiException(cause, 1003);
            displayMessage = certMsg;
        } else {
            //未知错误
            apiException = new ApiException(cause, 1000);
            // In debug the raw exception message is shown, and it can be null; otherwise the
            // generic unknown text is used.
            displayMessage = AppManager.isDebug() ? cause.getMessage() : unknownMsg;
        }
        apiException.setDisplayMessage(displayMessage);
        doOnError(apiException);
    }

    @Override
    public final void onNext(@NonNull T t) {
        // Values that are not an ApiResponse skip these checks and go straight to onResult.
        if (t instanceof ApiResponse) {
            ApiResponse response = (ApiResponse) t;

            if (!response.isSucceed()) {
                if (showErrorToast) {
                    String errorMsg = response.getMessage();
                    if (ObjectUtils.isNotEmpty(errorMsg)) {
                        ToastUtils.showLong(errorMsg);
                    }
                }
                switch (response.getCode()) {
                    // Only -10001 gets special handling here; other failure codes are left to
                    // onResult.
                    case -10001:
                        // token失效，登出
                        AccountManager.getInstance().logOut();
                        break;
                }
            }
        }
        // Runs for successful and failed responses alike, so subclasses must check isSucceed
        // themselves.
        onResult(t);
    }

    public abstract void onResult(@NonNull T t);

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Hands over the Disposable once and then clears the reference, so the observer no longer
        // holds the view model after subscribing.
        if (viewModel != null) {
            viewModel.addDisposable(d);
            viewModel = null;
        }
    }

    public void showSeverMessage(String message) {
    }

    /**
     * 处理接口错误时回调的方法
     */
    public abstract void onError(@NonNull ApiException e);
}
