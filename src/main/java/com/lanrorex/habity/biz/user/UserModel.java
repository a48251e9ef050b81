/*
 * Runs the app's account flows: phone and SMS login, one-key, visitor and automatic login, binding
 * a phone or a third-party platform, unbinding a platform, and fetching cloud-control settings.
 * Each method starts a CommonApi or HabityApi request and reports the outcome in one of two ways:
 * through the inherited mainData via setLoading, setIdle and setError, or through a fresh
 * MutableLiveData it returns. When a logged-in visitor binds a phone or a platform, an
 * account-existence check runs first. If that account exists, a dialog is shown, and a confirm
 * logs in to that account instead of binding.
 */
package com.lanrorex.habity.biz.user;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.AccountExistBean;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.basebiz.dialog.CommonDialog;
import com.lanrorex.basebiz.dialog.DialogEvent;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.sharelib.LoginListener;
import com.lanrorex.sharelib.ShareHelper;
import com.lanrorex.sharelib.bean.OAuthUserInfo;
import com.lanrorex.sharelib.platform.TPlatform;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public class UserModel extends BaseViewModel<UserInfoData> {

    /**
     * Posts the bound user's data to bindPhoneData only when the response succeeds with data; a
     * request error or any other response posts null, so observers treat null as failure. This
     * path never touches mainData.
     */
    private void doBindPhone(String mobile, String smsCode, MutableLiveData<UserInfoData> bindPhoneData) {
        CommonApi.bindPhone(mobile, smsCode, AppCommonParamUtil.getIstourist()).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                bindPhoneData.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceedWithData()) {
                    bindPhoneData.postValue(response.getData());
                } else {
                    bindPhoneData.postValue(null);
                }
            }
        });
    }

    public MutableLiveData<UserInfoData> bindPhone(String mobile, String smsCode) {
        MutableLiveData<UserInfoData> bindPhoneData = new MutableLiveData<>();
        // Only a logged-in visitor needs the existence check; any other user binds directly in the
        // else branch.
        if (AccountManager.getInstance().isUserLogin() && AccountManager.getInstance().isVisitor()) {
            // The existence check looks up the mobile number with the phone account type, and the
            // map reduces the response to a plain flag.
            CommonApi.accountExist(mobile, AccountInfo.TYPE_PHONE).map(new Function<ApiResponse<AccountExistBean>, Boolean>() {
                @Override
                public Boolean apply(ApiResponse<AccountExistBean> accountIsExistBeanApiResponse) {
                    if (accountIsExistBeanApiResponse.isSucceedWithData()) {
                        return accountIsExistBeanApiResponse.getData().isIs_exists();
                    }
                    // Throwing here ends the chain in onError below. So a failed existence
                    // check posts null to bindPhoneData.
                    throw new RuntimeException("检查账号失败");
                }
            }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Boolean, ObservableSource<DialogEvent>>() {
                @Override
                public ObservableSource<DialogEvent> apply(Boolean aBoolean) {

                    // The switch to the main thread just before this flatMap matters because
                    // showAccountAlert builds a dialog on the top activity, and Android only
                    // allows that on the UI thread.
                    if (aBoolean) {
                        return showAccountAlert();
                    } else {
                        // A synthetic skip event sends the no-existing-account case down the same
                        // subscriber path as a dialog answer, so it ends in doBindPhone.
                        return Observable.<DialogEvent>just(new DialogEvent(null, DialogEvent.TYPE_SKIP));
                    }

                }
            }).subscribe(new ApiResultObserver<DialogEvent>(UserModel.this) {
                @Override
                public void onError(@NonNull ApiException apiException) {
                    bindPhoneData.postValue(null);
                }

                @Override
                public void onResult(@NonNull DialogEvent dialogEvent) {

                    // 5 continues binding to the visitor account, 2 logs in to the existing account
                    if (dialogEvent.eventType == DialogEvent.TYPE_SKIP) {
                        doBindPhone(mobile, smsCode, bindPhoneData);
                    } else if (dialogEvent.eventType == DialogEvent.TYPE_BUTTON_CONFIRM) {
                        // Logging in reports through mainData via phoneLogin with sms type 1, so
                        // bindPhoneData gets no value on this path; the same holds for the
                        // setIdle(null) branch below.
                        phoneLogin(mobile, smsCode, 1);
                    } else {
                        // Any other dialog event returns mainData to idle with no data.
                        setIdle(null);
                    }
                }
            });

        } else {
            doBindPhone(mobile, smsCode, bindPhoneData);
        }
        return bindPhoneData;
    }

    /**
     * Success only needs isSucceed, so setIdle gets whatever data the response carries; a request
     * error or a failed response moves mainData to the error state.
     */
    private void doThirdBind(@NonNull OAuthUserInfo userInfo) {
        CommonApi.bindThird(userInfo).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceed()) {
                    setIdle(response.getData());
                } else {
                    setError(null);
                }
            }
        });
    }

    /**
     * Reports the same way as doThirdBind, but logs in with the OAuth identity instead of
     * attaching it to the current account; the tourist flag comes from AppCommonParamUtil.
     */
    private void doThirdLogin(@NonNull OAuthUserInfo userInfo) {
        CommonApi.loginThird(userInfo, AppCommonParamUtil.getIstourist(), 0).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceed()) {
                    setIdle(response.getData());
                } else {
                    setError(null);
                }
            }
        });
    }

    /**
     * Builds the existing-account prompt on whichever activity is on top. The returned source
     * emits the DialogEvent produced by the user's choice, and that event drives the branch in the
     * subscribers.
     */
    private ObservableSource<DialogEvent> showAccountAlert() {
        return new CommonDialog(ActivityUtils.getTopActivity())
                .setTitle(StringUtils.getString(R.string.tip))
                .setContent(StringUtils.getString(R.string.visitor_bind_tip)).showAsObservable();
    }

    /**
     * setLoading runs before the platform login starts, so observers of the returned mainData see
     * progress while the platform's login is open.
     */
    public MutableLiveData<UserInfoData> bindThird(TPlatform platform) {
        setLoading();
        ShareHelper.doLogin(platform, new LoginListener() {
            // Cancel and complete do nothing here, so after a cancel mainData keeps the state set
            // by setLoading; results only come through onReceiveUserInfo or onError.
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(TPlatform platform, Throwable error) {
                LogUtils.e(error);
                setError(null);
            }

            @Override
            public void onReceiveUserInfo(@NonNull OAuthUserInfo info) {
                if (AccountManager.getInstance().isUserLogin() && AccountManager.getInstance().isVisitor()) {
                    // Here the check uses the platform's user id and user type instead of a mobile
                    // number. Otherwise the chain mirrors bindPhone, but failures go to setError
                    // rather than to a separate LiveData.
                    CommonApi.accountExist(info.getUserId(), info.getUserType()).map(new Function<ApiResponse<AccountExistBean>, Boolean>() {
                        @Override
                        public Boolean apply(ApiResponse<AccountExistBean> accountIsExistBeanApiResponse) {
                            if (accountIsExistBeanApiResponse.isSucceedWithData()) {
                                return accountIsExistBeanApiResponse.getData().isIs_exists();
                            }
                            throw new RuntimeException("检查账号失败");
                        }
                    }).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<Boolean, ObservableSource<DialogEvent>>() {
                        @Override
                        public ObservableSource<DialogEvent> apply(Boolean aBoolean) {

                            if (aBoolean) {
                                return showAccountAlert();
                            } else {
                                return Observable.<DialogEvent>just(new DialogEvent(null, DialogEvent.TYPE_SKIP));
                            }
                        }
                    }).subscribe(new ApiResultObserver<DialogEvent>(UserModel.this) {
                        @Override
                        public void onError(@NonNull ApiException apiException) {
                            setError(null);
                        }

                        @Override
                        public void onResult(@NonNull DialogEvent dialogEvent) {

                            // 5 continues binding to the visitor account, 2 logs in to the existing account
                            if (dialogEvent.eventType == DialogEvent.TYPE_SKIP) {
                                doThirdBind(info);
                            } else if (dialogEvent.eventType == DialogEvent.TYPE_BUTTON_CONFIRM) {
                                // Confirming logs in with the platform identity instead of binding
                                // it to the visitor account.
                                doThirdLogin(info);
                            } else {
                                // Any other dialog event ends the flow with mainData idle and no
                                // data.
                                setIdle(null);
                            }
                        }
                    });
                } else {
                    doThirdBind(info);
                }
            }
        });
        // Returns the shared mainData, so this flow's result lands in the same LiveData as
        // phoneLogin, thirdLogin and unbindThirdBind.
        return mainData;
    }

    /**
     * The whole response is posted whether it succeeded or not, so callers must check isSucceed
     * themselves. On a request error only a toast with the display message is shown, and user
     * receives no value.
     */
    public MutableLiveData<ApiResponse<UserInfoData>> oneKeyLogin(String loginToken, String loginSecret, String number) {
        MutableLiveData<ApiResponse<UserInfoData>> user = new MutableLiveData<>();

        CommonApi.loginOneKey(loginToken, loginSecret, number).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this, false) {
            @Override
            public void onError(@NonNull ApiException e) {
                ToastUtils.showLong(e.getDisplayMessage());
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                user.postValue(response);
            }
        });
        return user;
    }

    /**
     * There is no setLoading call here. A request error sets mainData to the error state.
     */
    public MutableLiveData<UserInfoData> phoneLogin(String mobile, String smsCode, int smsType) {
        // smsType is passed straight to the API; bindPhone calls this with 1 when a visitor
        // chooses to log in to the existing account.
        CommonApi.loginByPhone(mobile, smsCode, AppCommonParamUtil.getIstourist(), smsType).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceed()) {
                    setIdle(response.getData());
                } else {
                    setError(null);
                }
            }
        });
        // The caller observes the shared mainData, which setIdle or setError updates once the
        // request completes.
        return mainData;
    }

    public MutableLiveData<UserInfoData> thirdLogin(TPlatform tPlatform) {
        setLoading();
        // Unlike bindThird, no existence check or dialog runs; received user info goes straight to
        // doThirdLogin.
        ShareHelper.doLogin(tPlatform, new LoginListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(TPlatform platform, Throwable error) {
                LogUtils.e(error);
                // Only debug builds show the raw error text; every build then moves mainData to
                // the error state.
                if (AppManager.isDebug()) {
                    ToastUtils.showLong(error.getMessage());
                }
                setError(null);
            }

            @Override
            public void onReceiveUserInfo(@NonNull OAuthUserInfo info) {
                doThirdLogin(info);
            }
        });
        return mainData;
    }

    public MutableLiveData<UserInfoData> visitLogin() {
        MutableLiveData<UserInfoData> user = new MutableLiveData<>();
        CommonApi.loginVisit().subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this, false) {
            @Override
            public void onError(ApiException e) {
                user.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceed()) {
                    user.postValue(response.getData());
                } else {
                    // Both branches post null, so observers see a failure either way; only codes
                    // other than -20303 also show the server message.
                    if (response.getCode() == -20303) {
                        user.postValue(null);
                    } else {
                        user.postValue(null);
                        showSeverMessage(response.getMessage());
                    }
                }
            }
        });
        return user;
    }

    public MutableLiveData<UserInfoData> autoLogin() {
        MutableLiveData<UserInfoData> user = new MutableLiveData<>();

        CommonApi.loginAuto().subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                user.postValue(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                // getData is posted without a success check, so a failed response reaches
                // observers with whatever data it carries, possibly null.
                user.postValue(response.getData());
            }
        });


        return user;
    }

    public void unbindThirdBind(@NonNull int type) {
        // Unbinding needs a mobile number on the account and an existing record for this platform
        // type. If either check fails, a short toast is shown and no request is sent.
        if (ObjectUtils.isEmpty(AccountManager.getInstance().getMobile())) {
            ToastUtils.showShort("不符合解绑条件！");
            return;
        }
        if (ObjectUtils.isEmpty(AccountManager.getInstance().findPlatformInfo(type))) {
            ToastUtils.showShort("不符合解绑条件！");
            return;
        }
        CommonApi.unbindThird(type).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            public void onError(@NonNull ApiException e) {
                setError(null);
            }

            @Override
            public void onResult(@NonNull ApiResponse<UserInfoData> response) {
                if (response.isSucceed()) {
                    // The user data returned by the server after the unbind becomes the new
                    // mainData value.
                    setIdle(response.getData());
                } else {
                    setError(null);
                }
            }
        });
    }

    public MutableLiveData<CloudControlBean> cloudControl() {
        MutableLiveData<CloudControlBean> cloud = new MutableLiveData<>();
        // doOnNext runs for every response before the observer sees it. It stores data in
        // CloudControl only when present, but always posts on the CLOUD_CONTROL_GETTED bus, with
        // null when the response has no data.
        HabityApi.cloudControl().doOnNext(new Consumer<ApiResponse<CloudControlBean>>() {
            @Override
            public void accept(ApiResponse<CloudControlBean> cloudControlBeanApiResponse) {
                if (cloudControlBeanApiResponse.isSucceedWithData()) {
                    CloudControl.setCloudControl(cloudControlBeanApiResponse.getData());
                }
                LiveEventBus.get("CLOUD_CONTROL_GETTED").post(cloudControlBeanApiResponse.getData());
            }
        })
                .subscribe(new ApiResultObserver<ApiResponse<CloudControlBean>>(this, false) {
                    @Override
                    public void onResult(@NonNull ApiResponse<CloudControlBean> response) {
                        // A response without data leaves cloud without a value; bus listeners
                        // still received the post from doOnNext.
                        if (response.isSucceedWithData()) {
                            cloud.postValue(response.getData());
                        }
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        cloud.postValue(null);
                        // Errors also post null to the bus, so its listeners hear back on failure
                        // as well as on success.
                        LiveEventBus.get("CLOUD_CONTROL_GETTED").post(null);
                    }
                });
        return cloud;
    }
}
