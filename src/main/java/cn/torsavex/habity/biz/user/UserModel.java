/*
 * Runs the app's login and account-binding requests and hands the results to the UI as LiveData.
 * thirdLogin, phoneLogin, visitLogin and bindThird all report through the shared mainData, moving
 * it between loading, idle-with-user and error, so anyone observing mainData sees results from any
 * of them. autoLogin, oneKeyLogin and bindPhone instead return a new LiveData on each call.
 * Third-party flows first get an OAuth profile through ShareHelper and only then call the server.
 * For a logged-in visitor, the binding flows first ask the server whether the account already
 * exists and, if it does, let a dialog event choose between binding, logging in directly and
 * cancelling.
 */
package cn.torsavex.habity.biz.user;

import androidx.lifecycle.MutableLiveData;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.account.AccountManager;
import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.api.ApiException;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.ApiResultObserver;
import cn.torsavex.basebiz.api.CommonApi;
import cn.torsavex.basebiz.api.bean.AccountExistBean;
import cn.torsavex.basebiz.dialog.CommonDialog;
import cn.torsavex.basebiz.dialog.DialogEvent;
import cn.torsavex.basebiz.utils.AppCommonParamUtil;
import cn.torsavex.basebiz.vm.BaseViewModel;
import cn.torsavex.habity.R;
import cn.torsavex.share.ShareHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import kale.sharelogin.LoginListener;
import kale.sharelogin.OAuthUserInfo;

public class UserModel extends BaseViewModel<UserInfoData> {

    /**
     * Nothing is loaded up front; every request starts from one of the public methods below.
     */
    @Override
    protected void doLoadData() {

    }

    /**
     * Sets mainData to loading, starts the third-party login for the given platform, and returns
     * mainData at once. The final idle or error state arrives later from the listener or from
     * doThirdLogin.
     */
    public MutableLiveData<UserInfoData> thirdLogin(String platform) {
        setLoading();
        ShareHelper.doLogin(platform, new LoginListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String errorMsg) {
                // Errors are always logged but are shown as a toast only in debug builds. Either
                // way, mainData ends in the error state with no data.
                super.onError(errorMsg);
                LogUtils.e(errorMsg);
                if (AppManager.isDebug()) {
                    ToastUtils.showLong(errorMsg);
                }
                setError(null);
            }

            @Override
            public void onReceiveUserInfo(OAuthUserInfo userInfo) {
                // The server login starts only once the platform has returned a profile.
                doThirdLogin(userInfo);
            }
        });

        return mainData;
    }

    private void doThirdLogin(OAuthUserInfo userInfo) {
        // Logs in on the server with the OAuth profile, the tourist flag and 0. A success status
        // alone is enough for idle, so a successful response without data leaves mainData idle
        // with null.
        CommonApi.loginThird(userInfo, AppCommonParamUtil.getIstourist(),0)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceed()) {
                            setIdle(userInfoDataApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        setError(null);
                    }
                });
    }


    /**
     * Builds a tip dialog on the current top activity and exposes the user's choice as an
     * Observable of DialogEvent. It creates views, which is why its callers switch to the main
     * thread before calling it.
     */
    private ObservableSource<DialogEvent> showAccountAlert() {
        CommonDialog commonDialog = new CommonDialog(ActivityUtils.getTopActivity());
        return commonDialog.builder()
                .setTitle(StringUtils.getString(R.string.tip))
                .setContent(StringUtils.getString(R.string.visitor_bind_tip))
                .showAsObservable();
    }

    /**
     * Unlike thirdLogin, this does not call setLoading. When the request fails with an exception,
     * mainData is set to the error state.
     */
    public MutableLiveData<UserInfoData> phoneLogin(String mobile, String sms_code) {
        // A success status moves mainData to idle with the returned user. A failed status sets the
        // error state, exactly as a request exception does.
        CommonApi.loginByPhone(mobile, sms_code, AppCommonParamUtil.getIstourist())
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(UserModel.this) {
                    @Override
                    protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceed()) {
                            setIdle(userInfoDataApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        setError(null);
                    }
                });
        return mainData;
    }

    /**
     * Guest login, which does not set loading first. Unlike the other mainData flows, a
     * non-success response passes the response's data to setError instead of null.
     */
    public MutableLiveData<UserInfoData> visitLogin() {
        CommonApi.loginVisit()
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceed()) {
                            setIdle(userInfoDataApiResponse.getData());
                        } else {
                            setError(userInfoDataApiResponse.getData());
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        setError(null);
                    }
                });
        return mainData;
    }

    public MutableLiveData<UserInfoData> autoLogin() {
        // Uses its own LiveData rather than mainData. The response's data is posted whatever its
        // success status, and failures post null, so observers see null both for errors and for a
        // response without data.
        MutableLiveData<UserInfoData> user = new MutableLiveData<>();

        CommonApi.loginAuto().subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
            @Override
            protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                user.postValue(userInfoDataApiResponse.getData());
            }

            @Override
            protected void onError(ApiException ex) {
                user.postValue(null);
            }
        });
        return user;
    }


    public MutableLiveData<ApiResponse<UserInfoData>> oneKeyLogin(String loginToken, String from_visitor, String re_register_confirm) {
        // Posts the whole ApiResponse so the caller can branch on its code. On a request error
        // only the display message is toasted and nothing is posted, so the returned LiveData may
        // never emit.
        MutableLiveData<ApiResponse<UserInfoData>> user = new MutableLiveData<>();
        CommonApi.loginOneKey(loginToken, from_visitor,re_register_confirm).subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this,false) {
            @Override
            protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                user.postValue(userInfoDataApiResponse);
            }

            @Override
            protected void onError(ApiException ex) {
                ToastUtils.showLong(ex.getDisplayMessage());
            }
        });
        return user;

    }


    public MutableLiveData<UserInfoData> bindPhone(String mobile, String sms_code) {
        // Each call returns a new LiveData for the bind result: user data on success, or null on
        // any failure reported through it.
        MutableLiveData<UserInfoData> bindPhoneData = new MutableLiveData<>();

        // Only a logged-in visitor gets the existence check; everyone else binds straight away.
        if (AccountManager.getInstance().isUserLogin() && AccountManager.getInstance().isVisitor()) {
            //绑定账号前，先检查
            CommonApi.accountExist(mobile, 1)
                    .map(new Function<ApiResponse<AccountExistBean>, Boolean>() {
                        @Override
                        public Boolean apply(ApiResponse<AccountExistBean> accountExistBeanApiResponse) throws Throwable {
                            // A failed check throws, which routes the chain to onError; that
                            // handler posts null to bindPhoneData.
                            if (accountExistBeanApiResponse.isSucceedWithData()) {
                                return accountExistBeanApiResponse.getData().isIs_exists();
                            } else {
                                throw new RuntimeException("检查账号失败");
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<Boolean, ObservableSource<DialogEvent>>() {
                        @Override
                        public ObservableSource<DialogEvent> apply(Boolean needConfirm) throws Throwable {
                            // If the number already has an account, the user decides through the
                            // dialog. Otherwise a synthetic event of type 5 is emitted, so the
                            // flow takes the same path as the dialog's confirm choice.
                            if (needConfirm) {
                                return showAccountAlert();
                            } else {
                                return Observable.just(new DialogEvent(null, 5));
                            }
                        }
                    })
                    .subscribe(new ApiResultObserver<DialogEvent>(this) {
                        @Override
                        protected void onResult(DialogEvent dialogEvent) {
                            // Type 5 binds into bindPhoneData. Type 2 runs phoneLogin, which
                            // reports through mainData, and any other type sets mainData idle with
                            // null. In both of those cases bindPhoneData receives no value.
                            if (dialogEvent.eventType == 5) {
                                //确定
                                doBindPhone(mobile, sms_code, bindPhoneData);

                            } else if (dialogEvent.eventType == 2) {
                                //直接登录，不再是游客
                                phoneLogin(mobile, sms_code);
                            } else {
                                //取消登录
                                setIdle(null);
                            }
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Reached when the existence check fails or a request errors. The
                            // caller sees null, the same as for a failed bind.
                            bindPhoneData.postValue(null);
                        }
                    });

        } else {
            doBindPhone(mobile, sms_code, bindPhoneData);
        }

        return bindPhoneData;
    }

    private void doBindPhone(String mobile, String sms_code, MutableLiveData<UserInfoData> bindPhoneData) {
        // A failed status and a successful response without data both post null, so callers cannot
        // tell either apart from a request error.
        CommonApi.bindPhone(mobile, sms_code, AppCommonParamUtil.getIstourist())
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        if (userInfoDataApiResponse.isSucceedWithData()) {
                            bindPhoneData.postValue(userInfoDataApiResponse.getData());
                        } else {
                            bindPhoneData.postValue(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        bindPhoneData.postValue(null);
                    }
                });
    }


    /**
     * Same shape as thirdLogin, but the profile is bound to the current account. Every outcome
     * lands on mainData, which is set to loading first.
     */
    public MutableLiveData<UserInfoData> bindThird(String platform) {
        setLoading();
        ShareHelper.doLogin(platform, new LoginListener() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(String errorMsg) {
                super.onError(errorMsg);
                setError(null);
            }

            @Override
            public void onReceiveUserInfo(OAuthUserInfo userInfo) {
                // For a logged-in visitor, the platform user id and type are checked on the server
                // first. If that check fails, the thrown exception ends in setError on mainData.
                if (AccountManager.getInstance().isUserLogin() && AccountManager.getInstance().isVisitor()) {
                    CommonApi.accountExist(userInfo.userId, userInfo.userType)
                            .map(new Function<ApiResponse<AccountExistBean>, Boolean>() {
                                @Override
                                public Boolean apply(ApiResponse<AccountExistBean> accountExistBeanApiResponse) throws Throwable {
                                    if (accountExistBeanApiResponse.isSucceedWithData()) {
                                        return accountExistBeanApiResponse.getData().isIs_exists();
                                    } else {
                                        throw new RuntimeException("检查账号失败");
                                    }
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .flatMap(new Function<Boolean, ObservableSource<DialogEvent>>() {
                                @Override
                                public ObservableSource<DialogEvent> apply(Boolean needConfirm) throws Throwable {
                                    // When no account exists yet, a synthetic type 5 event skips
                                    // the dialog and binds directly.
                                    if (needConfirm) {
                                        return showAccountAlert();
                                    } else {
                                        return Observable.just(new DialogEvent(null, 5));
                                    }
                                }
                            })
                            .subscribe(new ApiResultObserver<DialogEvent>(UserModel.this) {
                                @Override
                                protected void onResult(DialogEvent dialogEvent) {

                                    // Type 5 binds the profile, type 2 logs in with it instead
                                    // through doThirdLogin, and any other type cancels, leaving
                                    // mainData idle with null.
                                    if (dialogEvent.eventType == 5) {
                                        //确定
                                        doThirdBind(userInfo);

                                    } else if (dialogEvent.eventType == 2) {
                                        //直接登录，不再是游客
                                        doThirdLogin(userInfo);

                                    } else {
                                        //取消登录
                                        setIdle(null);
                                    }

                                }

                                @Override
                                protected void onError(ApiException ex) {
                                    setError(null);
                                }
                            });

                } else {
                    // The user is not a logged-in visitor, so the profile is bound without
                    // checking or asking.
                    doThirdBind(userInfo);
                }
            }
        });

        return mainData;
    }


    private void doThirdBind(OAuthUserInfo userInfo) {
        // Sends the OAuth profile to be bound to the current account. It does not set loading
        // itself; that state comes from bindThird.
        CommonApi.bindThird(userInfo)
                .subscribe(new ApiResultObserver<ApiResponse<UserInfoData>>(this) {
                    @Override
                    protected void onResult(ApiResponse<UserInfoData> userInfoDataApiResponse) {
                        // A non-success response moves mainData from the loading state set by
                        // bindThird to the error state.
                        if (userInfoDataApiResponse.isSucceed()) {
                            setIdle(userInfoDataApiResponse.getData());
                        } else {
                            setError(null);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        setError(null);
                    }
                });
    }


}
