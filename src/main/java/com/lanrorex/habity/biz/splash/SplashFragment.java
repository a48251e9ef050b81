/*
 * Splash screen fragment that requires privacy consent and then runs login and an optional splash
 * ad in parallel before handing off. On the first onResume, startActions shows the consent dialog
 * if needed. On agreement it starts checkLogin and a 10-second auto-close timer, then shows a
 * splash ad unless cloud control or a first open skips it. The flags isLoginFinished and
 * isActionsFinished let whichever of login and the action chain finishes last call onSplashFinish,
 * which opens goal selection or posts SPLASH_FINISH. sendHomeInit posts HOME_INIT at most once,
 * and a failed login routes to the login screen, whose result comes back through account events.
 */
package com.lanrorex.habity.biz.splash;

import ad.listener.AdListenerHelper;
import ad.listener.AdShowHelper;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.listener.SimpleRxObserver;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.basebiz.utils.LaunchTimer;
import com.lanrorex.habity.R;
import com.lanrorex.habity.ad.ADPosDefine;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.user.UserModel;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.core.BaseFragment;
import com.lanrorex.habity.databinding.FragmentSplashBinding;
import com.lanrorex.habity.dialog.AgreePrivacyDialog;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.habity.storage.AppSPHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {
    public static final int MIN_DELAY = 3000;
    /**
     * Error messages matched in startActions' onError; EXCEPT_DISAGREE is the one thrown there,
     * and it is the one that finishes the activity.
     */
    public static final String EXCEPT_LOGIN_FAIL = "login_fail";
    public static final String EXCEPT_DISAGREE = "disagree";
    public static final String EXCEPT_LOAD_DATA_FAIL = "load_data_fail";

    public FragmentSplashBinding binding;

    public UserModel userModel;
    public AgreePrivacyDialog agreePrivacyDialog;

    /**
     * Set by gotoLogin while the login screen is open; the account event observer acts only while
     * it is true and clears it, so one login event finishes the splash once.
     */
    public boolean checkLogin = false;
    /**
     * Lets init start the chain on the first onResume only, not on each return to this fragment.
     */
    public boolean isInited = false;
    public boolean isHomeInitSent = false;
    /**
     * False while a login check is running; read by startActions' onNext and the auto-close timer
     * to decide who may end the splash.
     */
    public volatile boolean isLoginFinished = false;
    public boolean isActionsFinished = false;
    /**
     * Handle to the 10-second timer so stopAutoClose can cancel it once the ad loads, the login
     * screen opens or the splash finishes.
     */
    public Disposable autoCloseDisposable;

    /**
     * True from a successful ad load until the ad closes or fails to show.
     */
    public boolean isADShowing = false;

    @Override
    public String getPageName() {
        return "SplashFragment";
    }

    @NonNull
    private Observable<Boolean> checkPrivateAgreement() {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                if (!AppSPHolder.AppInfoSp.getString("PRIVATE").equals("")) {
                    emitter.onNext(true);
                } else {
                    agreePrivacyDialog = new AgreePrivacyDialog(getActivity(), R.style.dialog, "用户协议和隐私政策");
                    agreePrivacyDialog.show();
                    // The fifth logging argument distinguishes the events: "" on show, "1" on
                    // agree and "2" on disagree.
                    AppActLogger.portActionLog("10000001", "", AppActConstants.ACT_ID, "", "", "show");
                    agreePrivacyDialog.setYesOnclickListener("同意", new AgreePrivacyDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            agreePrivacyDialog.dismiss();
                            AppSPHolder.AppInfoSp.put("PRIVATE", "ok");
                            AppActLogger.portActionLog("10000001", "", AppActConstants.ACT_ID, "", "1", "click");
                            emitter.onNext(true);
                        }
                    });
                    agreePrivacyDialog.setNoOnclickListener("不同意", new AgreePrivacyDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            agreePrivacyDialog.dismiss();
                            AppActLogger.portActionLog("10000001", "", AppActConstants.ACT_ID, "", "2", "click");
                            emitter.onNext(false);
                        }
                    });
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LaunchTimer.addRecord("splash fragment开始");

        binding = FragmentSplashBinding.inflate(inflater, container, false);

        // Scoped to this fragment through ViewModelProvider, unlike the activity's directly
        // created UserModel.
        userModel = new ViewModelProvider(this).get(UserModel.class);

        // Owned by this fragment, so events stop when it is destroyed; only a login-type event
        // while checkLogin is set ends the splash.
        AccountManager.getInstance().observeAccountEvent(this, new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent event) {
                if (checkLogin) {
                    if (AccountManager.isLoginType(event.eventType)) {
                        checkLogin = false;
                        sendHomeInit();
                        onSplashFinish();
                    }
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // init runs on every resume, but isInited lets startActions run once, so returning from
        // the login screen does not restart the chain.
        init();
    }

    private void init() {
        if (!isInited) {
            isInited = true;
            startActions();
        }
    }

    private void startActions() {
        // The chain subscribes on the main thread because checkPrivateAgreement shows a dialog
        // inside subscribe.
        checkPrivateAgreement()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        // On agree, login and the timer start before the ad step, so they run
                        // while the ad shows; disagreement becomes an error carrying
                        // EXCEPT_DISAGREE.
                        if (aBoolean) {
                            checkLogin();
                            startAutoClose();
                            return;
                        }
                        throw new RuntimeException(EXCEPT_DISAGREE);
                    }
                })
                .flatMap(b -> {
                    // Cloud control being on or a first app open passes the value straight
                    // through; otherwise the chain waits until the ad closes or fails to show.
                    if (CloudControl.getCloudControl() || AppManager.isFirstOpen()) {
                        return Observable.just(b);
                    } else {
                        return addSplashAdv();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleRxObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        LogUtils.eTag("splash", e);

                        // A null message maps to "" because a switch on a null String throws; only
                        // EXCEPT_DISAGREE finishes the activity, and any other error returns and
                        // leaves the splash as it is.
                        String message = e.getMessage() == null ? "" : e.getMessage();
                        switch (message) {
                            case EXCEPT_DISAGREE:
                                break;

                            default:
                                return;
                        }

                        getActivity().finish();
                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        LaunchTimer.addRecord("start actions done");
                        isActionsFinished = true;
                        // Whichever of login and this chain finishes second leaves the splash. If
                        // login is still pending, the running login round leaves it when done.
                        if (isLoginFinished) {
                            onSplashFinish();
                        }
                    }
                });
    }

    private void startAutoClose() {
        // Fires 10 seconds after agreement: a logged-in user forces the hand-off even if the ad
        // step is unfinished, otherwise a toast appears only while login is still pending.
        autoCloseDisposable = Observable.just(true).delay(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        LaunchTimer.addRecord("强制跳出检测到超时仍未结束splash页面");
                        if (AccountManager.getInstance().isUserLogin()) {
                            sendHomeInit();
                            onSplashFinish();
                        } else {
                            if (!isLoginFinished) {
                                ToastUtils.showLong("登录账号可能遇到问题，请退出应用后重新打开");
                            }
                        }
                    }
                });
        addDisposable(autoCloseDisposable);
    }

    private void stopAutoClose() {
        LaunchTimer.addRecord("停止splash自动退出逻辑");
        // The null and isDisposed checks let every exit path call this, whether the timer was
        // never started or has already fired.
        if (autoCloseDisposable != null && !autoCloseDisposable.isDisposed()) {
            autoCloseDisposable.dispose();
        }
    }

    public Observable<Boolean> addSplashAdv() {

        LaunchTimer.addRecord("开始加载广告");

        // Reset before each ad request; loadSuccess sets it, and close or a show error clears it.
        isADShowing = false;

        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                LaunchTimer.addRecord("开始加载和展示广告");

                // onADClose and showOnError are the only callbacks that emit, so the chain
                // continues once the ad closes or fails; loadSuccess stops the timer so it cannot
                // end the splash while the ad plays.
                AdvManager.showSplashAdv(ADPosDefine.ADV_SPLASH, binding.flAdv, new AdShowListener() {
                    @Override
                    public void getBannerEntity(BannerEntity bannerEntity) {
                        AdListenerHelper.notifyBannerShown(this, bannerEntity);
                    }

                    @Override
                    public void loadSuccess(Object splashHolder) {
                        isADShowing = true;
                        LaunchTimer.addRecord("splash广告已加载");
                        stopAutoClose();
                    }

                    @Override
                    public void onADClean() {
                        AdListenerHelper.notifyAdCleaned(this);
                    }

                    @Override
                    public void onADClick() {
                        AdListenerHelper.notifyAdClicked(this);
                    }

                    @Override
                    public void onADClose() {
                        LaunchTimer.addRecord("splash广告展示完毕");
                        stopAutoClose();
                        emitter.onNext(true);
                        isADShowing = false;
                    }

                    @Override
                    public void onADEnd() {
                        AdListenerHelper.notifyAdEnded(this);
                    }

                    @Override
                    public void onADShow() {
                        AdListenerHelper.notifyAdShown(this);
                    }

                    @Override
                    public void showMillisUntilFinished(long millisUntilFinished) {
                        AdListenerHelper.notifyAdTimeout(this, millisUntilFinished);
                    }

                    @Override
                    public void showOnCloudControl() {
                        // Emits nothing, so the chain stops here; the auto-close timer or the
                        // account event observer is then what can end the splash.
                        AdShowHelper.reportShowError(this);
                    }

                    @Override
                    public void showOnError() {
                        LaunchTimer.addRecord("splash广告展示失败");
                        // A show failure emits true rather than an error, so the splash still
                        // proceeds.
                        emitter.onNext(true);
                        isADShowing = false;
                    }
                });
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }


    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void checkLogin() {
        // Cleared before each check so startActions' onNext waits for this round to finish.
        isLoginFinished = false;
        Observable
                .create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                        // Not logged in: auto or visitor login, observed with the view lifecycle
                        // owner so the observer stops when the view is destroyed; already logged
                        // in: emit at once.
                        if (!AccountManager.getInstance().isUserLogin()) {
                            LaunchTimer.addRecord("splash页面，账户未登录，开始登录");
                            LiveData<UserInfoData> loginLive = AccountManager.getInstance().getLoginToken() != null ?
                                    userModel.autoLogin() :
                                    userModel.visitLogin();
                            loginLive.observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
                                @Override
                                public void onChanged(UserInfoData userInfoData) {
                                    isLoginFinished = true;
                                    // A null user info emits false, but accept below ignores the
                                    // value and rechecks isUserLogin instead.
                                    emitter.onNext(userInfoData != null ? true : false);
                                }
                            });
                        } else {
                            LaunchTimer.addRecord("splash页面，账户已登录");
                            isLoginFinished = true;
                            emitter.onNext(true);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        LaunchTimer.addRecord("登录完成");
                        // Account state decides: when logged in, HOME_INIT is sent and the splash
                        // ends only if the action chain is done; otherwise the login screen opens.
                        if (AccountManager.getInstance().isUserLogin()) {
                            sendHomeInit();
                            if (isActionsFinished) {
                                onSplashFinish();
                            }
                        } else {
                            gotoLogin();
                        }
                    }
                });
    }

    public void gotoLogin() {
        // Arms the account event observer and stops the timer, so the timer cannot end the splash
        // while the user is on the login screen.
        checkLogin = true;

        stopAutoClose();

        Navigator.gotoOnKeyLoginActivity();
    }

    private void onSplashFinish() {
        stopAutoClose();

        // The timer is stopped first; a hidden or detached fragment then skips navigation, so a
        // late timer, login or event callback after leaving does nothing else.
        if (!isVisible()) {
            LaunchTimer.addRecord("onSplashFinish 执行但fragment已不可见，直接返回");
            return;
        }

        // Clearing the flag means isFirstOpen no longer skips the ad on later launches.
        if (AppManager.isFirstOpen()) {
            AppManager.setFirstOpen(false);
        }

        // Without a saved task the user goes to goal selection; with one, SPLASH_FINISH is posted
        // with a null payload for its listeners.
        if (!AppSPHelper.isSaveTask()) {
            Navigator.gotoChooseGoalsActivity();
        } else {
            LiveEventBus.get("SPLASH_FINISH").post(null);
        }

        LaunchTimer.addRecord("splash 结束");

        checkLogin = false;
    }

    private void sendHomeInit() {
        // Login, the timer and account events can each call this, and the flag keeps HOME_INIT
        // from being posted more than once.
        if (!isHomeInitSent) {
            isHomeInitSent = true;
            LiveEventBus.get("HOME_INIT").post(null);
        }
    }


}
