/*
 * RxJava observer base that turns both results and failures of API calls into two callbacks,
 * onResult and onError(ApiException). On subscribe it hands the disposable to the given view model
 * so the call is disposed with it. onNext checks ApiResponse results for a business failure,
 * optionally toasting the server message and logging out on code -10001, yet still passes every
 * result to onResult. onError maps the throwable to an ApiException with a code and a localized
 * display message, and doOnError then toasts it and forwards it.
 */
package cn.torsavex.basebiz.api;

import android.net.ParseException;

import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.bizlib.R;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonParseException;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * <pre>
 *     desc   : 网络请求回来封装数据
 * </pre>
 */
public abstract class ApiResultObserver<T> implements Observer<T> {
    // http 响应码
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    /**
     * The messages are read from string resources when each observer is constructed, so they
     * follow the app language at that moment.
     */
    private final String networkMsg = StringUtils.getString(R.string.network_http_error);
    private final String parseMsg = StringUtils.getString(R.string.network_parse_error);
    private final String connectMsg = StringUtils.getString(R.string.network_connect_error);
    private final String certMsg = StringUtils.getString(R.string.network_cert_verify_error);
    private final String unknownMsg = StringUtils.getString(R.string.network_unknown);

    //最外层抽象方法，成功回调
    protected abstract void onResult(T t);

    //最外层抽象方法，异常回调
    protected abstract void onError(ApiException exception);

    private BaseViewModel viewModel;
    /**
     * Controls both the server-message toast in onNext and the display-message toast in doOnError.
     */
    private boolean showErrorToast = true;

    public ApiResultObserver(BaseViewModel viewModel) {
        this(viewModel, true);
    }

    /**
     * 是否需要显示异常信息
     */
    public ApiResultObserver(BaseViewModel viewModel, boolean showErrorToast) {
        this.viewModel = viewModel;
        this.showErrorToast = showErrorToast;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Only the first subscription is registered; clearing the field afterwards also stops this
        // observer from holding the view model for the rest of the call.
        if (viewModel != null) {
            viewModel.addDisposable(d);
            viewModel = null;
        }
    }

    @Override
    public final void onNext(T result) {
        // Results that are not an ApiResponse skip every check and go straight to onResult.
        if (result instanceof ApiResponse) {
            ApiResponse apiResponse = (ApiResponse) result;
            if (!apiResponse.isSucceed()) {
                if (showErrorToast && ObjectUtils.isNotEmpty(apiResponse.getMessage())) {
                    ToastUtils.showLong(apiResponse.getMessage());
                }

                //登录失效，直接退出
                if (apiResponse.getCode() == -10001) {
                    // Logout happens even when showErrorToast is false or the message is empty.
                    AccountManager.getInstance().logOut();
                }
            }
        }

        // Also called for failed ApiResponse results, so subclasses must check isSucceed
        // themselves.
        onResult(result);
    }

    @Override
    public void onError(Throwable throwable) {
        LogUtils.eTag(ITApiUrlConfig.TAG, throwable);
        //取异常链中最内层异常的上一层
        Throwable t = throwable;
        // Walks to the end of the cause chain while t trails one step behind; for A caused by B
        // caused by C, t ends as B, and for a throwable with no cause t stays the throwable
        // itself.
        while (throwable.getCause() != null) {
            t = throwable;
            throwable = throwable.getCause();
        }
        ApiException apiException;
        if (t instanceof HttpException) {
            //网络请求出错，服务器返回错误
            HttpException httpException = (HttpException) t;
            // The HTTP status becomes the code, for example 404, paired with the generic network
            // message.
            apiException = new ApiException(t, httpException.code());
            apiException.setDisplayMessage(networkMsg);
        } else {
            // The codes below are local: 1002 connection, 1001 parsing, 1003 certificate, 1000
            // anything else.
            if (t instanceof ConnectException || t instanceof ConnectionShutdownException) {
                //网络断开连接，网络连接异常
                apiException = new ApiException(t, 1002);
                apiException.setDisplayMessage(connectMsg);
            } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
                //格式解析异常
                apiException = new ApiException(t, 1001);
                apiException.setDisplayMessage(parseMsg);
            } else if (t instanceof SSLHandshakeException) {
                //证书验证异常
                apiException = new ApiException(t, 1003);
                apiException.setDisplayMessage(certMsg);
            } else {
                //未知异常
                apiException = new ApiException(t, 1000);
                apiException.setDisplayMessage(unknownMsg);
            }
        }
        // Subclasses can override doOnError to change the toast while still reaching onError
        // through super.
        doOnError(apiException);
    }

    protected void doOnError(ApiException apiException) {
        if (showErrorToast) {
            ToastUtils.showLong(apiException.getDisplayMessage());
        }

        onError(apiException);
    }

    /**
     * Nothing happens on completion; results arrive only through onNext.
     */
    @Override
    public void onComplete() {

    }
}
