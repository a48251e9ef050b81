/*
 * Runs the app's startup sequence on the splash screen: privacy consent, visitor or automatic
 * login, loading cloud control switches, an optional splash ad, then leaving for home. Each step
 * is an Observable of Boolean built with Observable.create around dialog, LiveData or event-bus
 * callbacks and chained in startInitChain. A false answer is thrown as an exception whose message
 * onError maps to finishing the activity or opening login, and any other error still leaves. A
 * task from scheduleHomeInit can also leave, and homeNavigated lets only the first exit take
 * effect. The sequence starts on the first onResume and reruns after a failed login once a login
 * event arrives.
 */
package app.splash.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.shadow.interfaces.AdShowCallback;
import androidx.appcompat.widget.shadow.polling.PollingManager;
import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.habity.biz.user.UserModel;

import app.base.AccountEventHandler;
import app.base.BaseFragment;
import app.databinding.SplashFragmentBinding;
import app.dialog.PrivacyAgreementDialog;
import app.prefs.AppPrefs;
import app.promo.CloudSwitches;
import app.launch.StartupTasks;
import app.route.AppNavigator;
import app.platform.habit.stats.event.tracker.EventTracker;
import app.stats.labels.EventLabels;

import app.common.util.ui.ToastUtil;
import app.platform.base.AppContext;
import app.platform.base.account.UserSession;
import app.platform.base.rx.BaseObserver;
import app.platform.base.storage.prefs.PrefsStore;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SplashFragment extends BaseFragment {

    public SplashFragmentBinding binding;
    public PrivacyAgreementDialog privacyDialog;
    public UserModel userModel;

    /**
     * Set by onError when login fails and the one-key login screen is opened; the account listener
     * reads it to rerun startInitChain after the user logs in.
     */
    public boolean loginFailed = false;

    /**
     * Subscription created by scheduleHomeInit; navigateHome disposes it so the scheduled task
     * does not run after the splash has been left.
     */
    public Disposable disposable2;

    /** Set once navigateHome has left the splash, so later calls do nothing. */
    public boolean homeNavigated = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SplashFragmentBinding.inflate(inflater, container, false);
        // The ViewModel is scoped to this fragment and serves both checkLogin and
        // loadCloudControl.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        return binding.getRoot();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        registerAccountListener();
    }

    /**
     * Guards registerAccountListener so repeated onResume calls register the account observers and
     * start the sequence only once.
     */
    public boolean initialized = false;

    public final void registerAccountListener() {
        if (!initialized) {
            initialized = true;
            //最先启用账户事件监听
            AccountEventHandler.getInstance().registerObserver();

            //账户登录事件
            UserSession.getInstance().observeAccountEvent(this, eventBean -> {
                // loginFailed is cleared before restarting, so further login events do not start
                // the sequence again while it is running.
                if (loginFailed && UserSession.isLoginEvent(eventBean.eventType)) {
                    loginFailed = false;
                    startInitChain();
                }
            });
            StartupTasks.runSplashIdleTasks();
            //开启初始化流程
            startInitChain();
        }
    }

    public final void navigateHome() {
        // The task is disposed before the homeNavigated check, so even a repeated call cancels a
        // pending scheduleHomeInit subscription.
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
        if (homeNavigated) {
            return;
        }
        homeNavigated = true;
        // The launching flag is cleared on the first exit only, since later calls return above.
        if (AppContext.isLaunching()) {
            AppContext.setLaunching(false);
        }
        // When AppPrefs.isSaveTask is true the exit is announced by posting SPLASH_FINISH;
        // otherwise the choose-goals screen is opened.
        if (AppPrefs.isSaveTask()) {
            LiveEventBus.get("SPLASH_FINISH").post(null);
        } else {
            AppNavigator.openChooseGoals();
        }
    }

    public final void startInitChain() {
        System.currentTimeMillis();
        checkPrivacyPolicy()
                .B(AndroidSchedulers.mainThread())
                .t(AndroidSchedulers.mainThread())
                .i(aBoolean -> {
                    // A refusal becomes an exception with message "disagree", which onError
                    // matches in order to finish the activity.
                    if (aBoolean) {
                        PollingManager.pollStart();
                        return checkLogin();
                    } else {
                        throw new RuntimeException("disagree");
                    }
                })
                .g(loginSuccess -> {
                    // On a successful login, scheduleHomeInit starts its separate 10-second task;
                    // a failed login leaves it unscheduled.
                    if (loginSuccess) {
                        scheduleHomeInit();
                    }
                })
                .i(aBoolean -> {
                    // A false login result, which checkLogin emits for null user data, throws
                    // "login_fail", so onError sets loginFailed and opens one-key login.
                    if (aBoolean) {
                        return loadCloudControl();
                    }
                    throw new RuntimeException("login_fail");
                })
                .i(aBoolean -> {
                    // If scheduleHomeInit's task already left the splash, the value passes
                    // straight through, so HOME_INIT is not posted twice and no ad is shown.
                    if (homeNavigated) {
                        return Observable.just(aBoolean);
                    }
                    //云控开关打开时跳过广告
                    LogUtils.k("splash","splash send init");
                    LiveEventBus.get("HOME_INIT").post(null);
                    // In review mode the ad step is skipped and the value goes straight on to
                    // onNext.
                    if (CloudSwitches.isReviewMode()) {
                        return Observable.just(aBoolean);
                    }
                    return showSplashAd();
                })
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        navigateHome();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        LogUtils.k("splash", e);
                        // A null message maps to the empty string, so errors without a message,
                        // like any unmatched message, fall to default and still leave the splash.
                        String message = e.getMessage() == null ? "" : e.getMessage();
                        switch (message) {
                            case "disagree":
                                getActivity().finish();
                                break;
                            case "login_fail":
                                loginFailed = true;
                                AppNavigator.openOneKeyLogin();
                                break;
                            default:
                                navigateHome();
                                break;
                        }
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        addObserver(d);
                    }
                });
    }

    public final void scheduleHomeInit(){
        // The consumer checks the session: when logged in it posts HOME_INIT and leaves via
        // navigateHome; otherwise it only shows a toast about a possible login problem, and the
        // splash stays.
        disposable2 = Observable.just(true).c(10, TimeUnit.SECONDS)
                .x(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        if (UserSession.getInstance().isLoggedIn()){
                            LiveEventBus.get("HOME_INIT").post(null);
                            navigateHome();
                        }else {
                            ToastUtil.show("登录账号可能遇到问题，请退出应用后重新打开");
                        }
                    }
                });
        addObserver(disposable2);
    }

    /**
     * 广告
     *
     * @return
     */
    @NonNull
    public Observable<Boolean> showSplashAd() {
        return Observable.create(emitter -> {
            // The observer removes itself on its first delivery, so one polling event shows at
            // most one splash ad.
            Observer<Object> objectObserver = new Observer<Object>() {
                @Override
                public void onChanged(Object o) {
                    LiveEventBus.get("ad_polling_event").removeObserver(this);
                    FrameLayout frameLayout = binding.frameLayout;
                    // Both the error and the success callbacks emit true, so a failed ad still
                    // lets the chain reach navigateHome.
                    AdvManager.showSplashAdv(AdvManager.ADV_SPLASH, frameLayout, new AdShowCallback() {

                        @Override
                        public void showOnError() {
                            emitter.onNext(true);
                        }

                        @Override
                        public void showSuccess() {
                            LogUtils.k("splash", "adv ok");
                            emitter.onNext(true);
                        }
                    });
                }
            };
            // Observing sticky means an ad_polling_event posted before this call is still
            // delivered here.
            LiveEventBus.get("ad_polling_event").observeSticky(getViewLifecycleOwner(), objectObserver);
        }).B(AndroidSchedulers.mainThread());
    }


    @NonNull
    public Observable<Boolean> checkLogin() {
        return Observable.create(emitter -> {
            LiveData<UserInfoData> data;
            // Without a stored account a visitor login is tried, otherwise an automatic login;
            // either way non-null user data emits true and null emits false.
            if (UserSession.getInstance().getAccount() == null) {
                //游客登录
                data = userModel.visitLogin();
                data.observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(UserInfoData userInfoData) {
                        emitter.onNext(userInfoData != null);
                    }
                });
            } else {
                //自动登录
                data = userModel.autoLogin();
                data.observe(getViewLifecycleOwner(), new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(UserInfoData userInfoData) {
                        emitter.onNext(userInfoData != null);
                    }
                });
            }
        });
    }

    @NonNull
    public final Observable<Boolean> checkPrivacyPolicy() {
        return Observable.create(emitter -> {
            //用户协议和隐私政策
            String privateValue = PrefsStore.instance.getString("PRIVATE");
            // The dialog appears only while the stored PRIVATE value is empty; agreeing writes
            // "ok", so later checks emit true without showing it.
            if (privateValue.equals("")) {
                privacyDialog = new PrivacyAgreementDialog(getActivity(), com.lanrorex.bizlib.R.style.dialog, "用户协议和隐私政策");
                privacyDialog.show();
                EventTracker.track("10000001", "", EventLabels.tag, "", "", "show");
                privacyDialog.setConfirmButton("同意", new PrivacyAgreementDialog.ConfirmListener() {
                    @Override
                    public void onClick() {
                        privacyDialog.dismiss();
                        PrefsStore.instance.putString("PRIVATE", "ok");
                        EventTracker.track("10000001", "", EventLabels.tag, "", "1", "click");
                        emitter.onNext(true);
                    }
                });
                privacyDialog.setCancelButton("不同意", new PrivacyAgreementDialog.CancelListener() {
                    @Override
                    public void onClick() {
                        privacyDialog.dismiss();
                        EventTracker.track("10000001", "", EventLabels.tag, "", "2", "click");
                        // Declining emits false and stores nothing, so the dialog appears again on
                        // the next run of this check.
                        emitter.onNext(false);
                    }
                });
            } else {
                emitter.onNext(true);
            }
        });
    }

    @NonNull
    public Observable<Boolean> loadCloudControl() {
        return Observable.create(emitter -> {
            userModel.cloudControl().observe(getViewLifecycleOwner(), new Observer<CloudControlBean>() {
                @Override
                public void onChanged(CloudControlBean cloudControlBean) {
                    // A null result leaves the current switches untouched, but true is still
                    // emitted so a failed load does not stop startup.
                    if (cloudControlBean != null) {
                        CloudSwitches.loadCloudControl(cloudControlBean);
                    }
                    emitter.onNext(true);
                }
            });
        });
    }
}
