/*
 * Screen for signing in with a phone number and an SMS code, with a third-party login as an
 * alternative. onCreate binds views, then creates the view models and the SMS observer, then wires
 * listeners, in that order. Tapping send-code checks the phone number and asks CheckCodeModel for
 * a code. The model's LiveData then starts a TimeCount countdown that keeps the send button
 * disabled until it ends. Tapping login checks both fields and passes them to UserModel, and the
 * LiveData it returns closes the activity on success. onResume also closes the screen whenever
 * AccountManager reports a logged-in user.
 */
package com.lanrorex.habity.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.basebiz.view.richtext.NoUnderlineClickSpan;
import com.lanrorex.basebiz.view.richtext.TextSpanBuilder;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.biz.setting.CheckCodeModel;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;
import com.lanrorex.sharelib.platform.PlatformConstants;

public class LoginActivity extends BaseActivity {

    /**
     * 注册隐私条款
     */
    public TextView mPrivateTv;

    /**
     * 隐私条款checkbox
     */
    public CheckBox mCheckPrivateIv;

    /**
     * Phone input, switched to a number-only keyboard in initListener; its watcher and
     * mCheckCodeET's watcher together decide whether mLoginTv is enabled.
     */
    public EditText mPhoneEt;

    /**
     * SMS code input; login needs at least 4 trimmed characters here before smsLogin runs.
     */
    public EditText mCheckCodeET;

    /**
     * 手机号删除按钮
     */
    public ImageView mPhoneDeleteIv;

    /**
     * 验证码删除按钮
     */
    public ImageView mCheckCodeDeleteIv;

    /**
     * 发送验证码
     */
    public TextView mSendCodeTv;

    /**
     * 微信登录按钮
     */
    public ImageView mWeixinIv;

    /**
     * 个人信息
     */
    public UserModel userModel;


    /**
     * 登录按钮
     */
    public TextView mLoginTv;

    /**
     * 头部导航
     */
    public TitleBar mTitleBar;

    /**
     * 手机号错误提示
     */
    public TextView mPhoneErrorTv;

    /**
     * 验证码错误提示
     */
    public TextView mCodeErrorTv;

    /**
     * Sends SMS codes; its main LiveData feeds smsInfoObserver, and its idle or error state after
     * a send decides how long the countdown runs.
     */
    public CheckCodeModel checkCodeModel;
    /**
     * Kept in a field so the same instance is subscribed in initListener after initData builds it.
     */
    public Observer<SmsInfo> smsInfoObserver;

    /**
     * Trimmed copies of the inputs, refreshed on each send or login tap; sendCheckCode and
     * smsLogin read these copies, not the EditTexts.
     */
    public String mPhoneStr, mCheckCodeStr;
    /**
     * Spanned agreement text built in initListener, with each bracketed title clickable.
     */
    public CharSequence label;

    /**
     * 倒计时
     */
    public TimeCount time;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // initListener dereferences the views from initView and the checkCodeModel and observer
        // from initData, so changing this call order would throw a NullPointerException.
        initView();
        initData();
        initListener();
        AppActLogger.portActionLog("10000003", "", AppActConstants.ACT_ID, "", "", "show");
    }

    /**
     * Runs on every return to the foreground, so a login completed while another screen was on top
     * also closes this one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AccountManager.getInstance().isUserLogin()) {
            finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // time stays null until the first send result arrives; cancelling stops onTick from
        // updating mSendCodeTv after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * super is never called, so the system back key cannot close this screen; only the finish()
     * calls in the login handlers and onResume can.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Binds each view field from activity_login; note that mLoginTv comes from the register_bt id.
     */
    private void initView() {
        mTitleBar = findViewById(R.id.topbar);
        mPrivateTv = findViewById(R.id.des_private_info_tv);
        mCheckPrivateIv = findViewById(R.id.check_private_cb);
        mPhoneDeleteIv = findViewById(R.id.phone_delete_iv);
        mCheckCodeDeleteIv = findViewById(R.id.checkcode_delete_iv);
        mPhoneEt = findViewById(R.id.phone_Et);
        mCheckCodeET = findViewById(R.id.code_Et);
        mLoginTv = findViewById(R.id.register_bt);
        mWeixinIv = findViewById(R.id.login_wechat_iv);
        mSendCodeTv = findViewById(R.id.get_code_tv);
        mPhoneErrorTv = findViewById(R.id.phone_error_info_tv);
        mCodeErrorTv = findViewById(R.id.checkcode_error_info_tv);
    }

    private void initData() {
        // ViewModelProvider scoped to this activity returns the same instances across
        // configuration changes, so a pending login or send survives rotation.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
        smsInfoObserver = new Observer<SmsInfo>() {
            @Override
            public void onChanged(SmsInfo smsInfo) {
                // Idle after a send means the request went through: a fixed 60000 ms countdown
                // ticking every 1000 ms starts and a sent toast appears.
                if (checkCodeModel.isIdle()) {
                    time = new TimeCount(60000, 1000);
                    time.start();
                    ToastUtils.showShort(getString(R.string.code_check_send));
                } else if (checkCodeModel.isError() && smsInfo != null) {
                    time = new TimeCount(smsInfo.getNeed_seconds() * 1000, 1000);
                    time.start();
                }
            }
        };
    }

    private void initListener() {
        // Each bracketed title gets its own colors and a click span; the first opens the policy
        // page and the second the privacy page, while the plain joining text has neither.
        label = TextSpanBuilder.create("登录即表示同意")
                .append("《趣养成用户协议》")
                .foregroundColor(0xFFFFB901)
                .backgroundColor(0xFFFFFFFF)
                .span(new NoUnderlineClickSpan() {

                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.gotoPolicyPage();
                    }

                })
                .append("及")
                .append("《隐私政策》")
                .foregroundColor(0xFFFFB901)
                .backgroundColor(0xFFFFFFFF)
                .span(new NoUnderlineClickSpan() {

                    @Override
                    public void onClick(@NonNull View view) {
                        Navigator.gotoPrivacyPage();
                    }

                })
                .build();
        // Without LinkMovementMethod the spans in label would render but never receive taps.
        mPrivateTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivateTv.setText(label);

        mCheckPrivateIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        // Digits only, with no length cap here; the send and login handlers enforce the
        // 11-character minimum.
        mPhoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only when this field is non-empty and the trimmed code field is
                // non-empty; the code watcher mirrors this rule, so emptying either field disables
                // the button.
                int len = s.length();
                if (len > 0) {
                    mPhoneDeleteIv.setVisibility(View.VISIBLE);
                    mLoginTv.setEnabled(!TextUtils.isEmpty(mCheckCodeET.getText().toString().trim()));
                } else {
                    mPhoneDeleteIv.setVisibility(View.GONE);
                    mLoginTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCheckCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                if (len > 0) {
                    mCheckCodeDeleteIv.setVisibility(View.VISIBLE);
                    mLoginTv.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText().toString().trim()));
                } else {
                    mCheckCodeDeleteIv.setVisibility(View.GONE);
                    mLoginTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPhoneDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the phone watcher, which also disables the login button.
                mPhoneEt.setText("");
                mPhoneStr = "";
                mPhoneDeleteIv.setVisibility(View.INVISIBLE);
            }
        });

        mCheckCodeDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCheckCodeET.setText("");
                mCheckCodeStr = "";
                mCheckCodeDeleteIv.setVisibility(View.INVISIBLE);
            }
        });

        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Phone check order: empty shows notice_phone_empty, fewer than 11 characters
                // shows notice_phone_invalid (e.g. "1381234" has 7), and both stop here; a valid
                // number hides any earlier message.
                mPhoneStr = mPhoneEt.getText().toString().trim();//输入的手机号
                if (TextUtils.isEmpty(mPhoneStr)) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                } else if (mPhoneStr.length() < 11) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_invalid);
                    return;
                } else if (mPhoneErrorTv.getVisibility() == View.VISIBLE) {
                    mPhoneErrorTv.setVisibility(View.GONE);
                }
                mCheckCodeStr = mCheckCodeET.getText().toString().trim();
                // A code of 3 characters such as "123" only shows a toast; 4 or more calls
                // smsLogin with the stored strings.
                if (mCheckCodeStr.length() < 4) {
                    ToastUtils.showShort(R.string.notice_code_invalid);
                } else {
                    smsLogin();
                }
            }
        });

        // INVISIBLE hides the title bar but keeps its layout space.
        mTitleBar.setVisibility(View.INVISIBLE);
        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
            }
        });

        mWeixinIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin();
            }
        });

        mSendCodeTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same phone checks as the login tap; only a number of at least 11 characters
                // reaches sendCheckCode, and the countdown starts later from smsInfoObserver, not
                // here.
                mPhoneStr = mPhoneEt.getText().toString().trim();
                if (mPhoneStr.equals("")) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                } else if (mPhoneStr.length() < 11) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_invalid);
                    return;
                } else if (mPhoneErrorTv.getVisibility() == View.VISIBLE) {
                    mPhoneErrorTv.setVisibility(View.GONE);
                }
                sendCheckCode();
            }
        });

        // Subscribed last and tied to this activity's lifecycle, so results are delivered only
        // while the screen is at least started.
        checkCodeModel.getMainData().observe(this, smsInfoObserver);

    }

    /**
     * 发送验证码
     */
    private void sendCheckCode() {
        // "login" is the purpose tag sent with the stored mPhoneStr; the outcome arrives through
        // getMainData, not as a return value.
        checkCodeModel.sendCheckCode(mPhoneStr, "login");
    }

    /**
     * Logs the click, clears this activity's observers from the model's main data, then observes
     * the LiveData phoneLogin returns; only the idle state shows success and finishes, and any
     * other state leaves the form open for another try.
     */
    private void smsLogin() {
        AppActLogger.portActionLog("10000003", "", AppActConstants.ACT_ID, "", "1", "click");
        if (!checkCondition()) return;
        this.userModel.getMainData().removeObservers(this);
        this.userModel.phoneLogin(mPhoneStr, mCheckCodeStr, 0)
                .observe(this, new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(@Nullable UserInfoData data) {
                        if (userModel.isIdle()) {
                            ToastUtils.showShort(getString(R.string.login_success));
                            finish();
                            return;
                        }
                    }
                });
    }

    /**
     * Same flow as smsLogin for the platform login: on idle it opens home only when Navigator
     * reports no home page, then finishes; on error it shows login_fail and stays open.
     */
    private void thirdLogin() {
        AppActLogger.portActionLog("10000003", "", AppActConstants.ACT_ID, "", "2", "click");
        if (!checkCondition()) return;
        this.userModel.getMainData().removeObservers(this);
        this.userModel.thirdLogin(PlatformConstants.WeChat)
                .observe(this, new Observer<UserInfoData>() {
                    @Override
                    public void onChanged(@Nullable UserInfoData data) {
                        if (userModel.isIdle()) {
                            ToastUtils.showShort(getString(R.string.login_success));
                            if (!Navigator.isHomePageExist()) {
                                Navigator.gotoHomeActivity();
                            }
                            finish();
                        } else if (userModel.isError()) {
                            ToastUtils.showShort(R.string.login_fail);
                        }
                    }
                });
    }

    private boolean checkCondition() {
        return true;
    }


    @Override
    public String getPageName() {
        return "LoginActivity";
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Restores the send button's label, clickability and blue color so another code can be
         * requested.
         */
        @Override
        public void onFinish() {//计时完毕
            mSendCodeTv.setText(R.string.get_sms_code);
            mSendCodeTv.setClickable(true);
            mSendCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }

        /**
         * On each tick, roughly once a second, the button is greyed and disabled and shows whole
         * seconds left; integer division means 59999 ms displays as 59.
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程
            mSendCodeTv.setTextColor(Color.parseColor("#B6B6D8"));
            mSendCodeTv.setClickable(false);
            mSendCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }
    }
}
