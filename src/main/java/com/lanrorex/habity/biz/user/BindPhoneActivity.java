/*
 * Screen for binding a phone number to the account with an SMS code. Text watchers enable the bind
 * button only while both fields hold text, and the delete icons clear each field. The send-code
 * and bind buttons require a phone number of at least 11 characters before calling CheckCodeModel
 * or UserModel. LiveData observers then react: an SMS result starts a resend countdown on the send
 * button, and a non-null user shows a success toast and closes the screen. initView must run
 * before initListener, which uses the views it looks up.
 */
package com.lanrorex.habity.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.verify.bean.SmsInfo;
import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.setting.CheckCodeModel;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

public class BindPhoneActivity extends BaseActivity {

    public TitleBar mTitleBar;
    public TextView mBindTv;
    public EditText mPhoneEt;
    public EditText mCheckCodeET;
    public TextView mSendCodeTv;
    /**
     * Trimmed phone text, captured when a button is pressed; read by sendCheckCode and bindPhone.
     */
    public String mPhoneStr;
    public String mCheckCodeStr;
    public ImageView mPhoneDeleteIv;
    public ImageView mCheckCodeDeleteIv;
    public TextView mPhoneErrorTv;
    public TextView mCodeErrorTv;
    public UserModel userModel;
    public CheckCodeModel checkCodeModel;
    /**
     * Created in initData but attached only when bindPhone runs.
     */
    public Observer<UserInfoData> userInfoDataObserver;
    /**
     * Current resend countdown; replaced on each SMS result and cancelled in onDestroy.
     */
    public TimeCount time;

    @Override
    public String getPageName() {
        return "BindPhoneActivity";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);

        // Obtained before initListener, which subscribes smsInfoObserver to this model.
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
        initView();
        initData();
        initListener();
        // Logs the page-shown event; the same id is reused for the click and close events below.
        AppActLogger.portActionLog("10000005", "", AppActConstants.ACT_ID, "", "", "show");

    }

    private void initData() {
        userModel = new ViewModelProvider(this).get(UserModel.class);
        userInfoDataObserver = new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData user) {
                // Null values are ignored, so only a delivered user counts as a successful bind.
                if (user != null) {
                    ToastUtils.showLong(getString(R.string.notice_bind_phone_success));
                    finish();
                }
            }
        };
    }

    private void sendCheckCode() {
        // "bind" is passed to the model along with the number.
        checkCodeModel.sendCheckCode(mPhoneStr, "bind");
    }

    private void initListener() {
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Bind is enabled only if the code field also holds non-blank text; a phone typed
                // with a code of "  " keeps it disabled.
                if (charSequence.length() > 0) {
                    mPhoneDeleteIv.setVisibility(View.VISIBLE);
                    mBindTv.setEnabled(!TextUtils.isEmpty(mCheckCodeET.getText().toString().trim()));
                } else {
                    mPhoneDeleteIv.setVisibility(View.GONE);
                    mBindTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCheckCodeET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    mCheckCodeDeleteIv.setVisibility(View.VISIBLE);
                    mBindTv.setEnabled(!TextUtils.isEmpty(mPhoneEt.getText().toString().trim()));
                } else {
                    mCheckCodeDeleteIv.setVisibility(View.GONE);
                    mBindTv.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mPhoneDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires onTextChanged with empty text, which sets the icon to GONE and
                // disables bind; the INVISIBLE set below then replaces GONE.
                mPhoneEt.setText("");
                mPhoneStr = "";
                mPhoneDeleteIv.setVisibility(View.INVISIBLE);
            }
        });

        mCheckCodeDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCheckCodeET.setText("");
                mCheckCodeStr = "";
                mCheckCodeDeleteIv.setVisibility(View.INVISIBLE);
            }
        });

        mBindTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActLogger.portActionLog("10000005", "", AppActConstants.ACT_ID, "", "2", "click");
                // Read fresh here because the watchers only toggle views and never store the
                // strings.
                mCheckCodeStr = mCheckCodeET.getText().toString().trim();
                mPhoneStr = mPhoneEt.getText().toString().trim();

                if (mPhoneStr.equals("")) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                }

                // Only the length is checked, so any text of 11 or more characters passes, e.g.
                // "12345678901".
                if (mPhoneStr.length() < 11) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_invalid);
                    return;
                }

                // Hides an earlier error once the number has passed both checks.
                if (mPhoneErrorTv.getVisibility() == View.VISIBLE) {
                    mPhoneErrorTv.setVisibility(View.GONE);
                }

                // The code must be at least 4 characters; a short code shows a toast rather than
                // the error label.
                if (mCheckCodeStr.length() < 4) {
                    ToastUtils.showShort(R.string.notice_code_invalid);
                    return;
                }
                bindPhone();
            }
        });

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                AppActLogger.portActionLog("10000005", "", AppActConstants.ACT_ID, "", "", "close");
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        mSendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppActLogger.portActionLog("10000005", "", AppActConstants.ACT_ID, "", "1", "click");
                mPhoneStr = mPhoneEt.getText().toString().trim();
                if (mPhoneStr.equals("")) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                }

                if (mPhoneStr.length() < 11) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_invalid);
                    return;
                }

                if (mPhoneErrorTv.getVisibility() == View.VISIBLE) {
                    mPhoneErrorTv.setVisibility(View.GONE);
                }

                sendCheckCode();
            }
        });

        // Observed with the activity as owner, so updates stop once it is destroyed.
        checkCodeModel.getMainData().observe(this, smsInfoObserver);
    }

    public Observer<SmsInfo> smsInfoObserver = new Observer<SmsInfo>() {
        @Override
        public void onChanged(SmsInfo smsInfo) {
            // Idle after a send starts a full 60-second countdown; on error the length comes from
            // need_seconds, so 45 gives 45000 ms, and a null smsInfo starts none.
            if (checkCodeModel.isIdle()) {
                time = new TimeCount(60000, 1000);
                time.start();
                ToastUtils.showShort(getString(R.string.code_check_send));
            } else if (checkCodeModel.isError()) {
                if (smsInfo != null) {
                    time = new TimeCount(smsInfo.getNeed_seconds() * 1000, 1000);
                    time.start();
                }
            }
        }
    };

    private void initView() {
        mTitleBar = findViewById(R.id.topbar);
        mBindTv = findViewById(R.id.register_bt);
        mPhoneDeleteIv = findViewById(R.id.phone_delete_iv);
        mCheckCodeDeleteIv = findViewById(R.id.checkcode_delete_iv);
        mPhoneEt = findViewById(R.id.phone_Et);
        mCheckCodeET = findViewById(R.id.code_Et);
        mSendCodeTv = findViewById(R.id.get_code_tv);
        mPhoneErrorTv = findViewById(R.id.phone_error_info_tv);
        mCodeErrorTv = findViewById(R.id.checkcode_error_info_tv);
        getWindow().setNavigationBarColor(ColorUtils.getColor(R.color.goal_nav_bg));
    }

    private void bindPhone() {
        // The same observer watches both the model's shared data and the LiveData returned by
        // bindPhone; whichever delivers a non-null user finishes the screen.
        userModel.getMainData().observe(this, userInfoDataObserver);
        userModel.bindPhone(mPhoneStr, mCheckCodeStr).observe(this, userInfoDataObserver);
    }

    @Override
    public void onDestroy() {
        // time stays null if no SMS result ever arrived.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so its callbacks can reach the activity's send button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // Resets the text, clickability and colour so another code can be requested.
            mSendCodeTv.setText("获取验证码");
            mSendCodeTv.setClickable(true);
            mSendCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSendCodeTv.setTextColor(Color.parseColor("#B6B6D8"));
            // Repeated on every tick, which keeps the button unclickable while the countdown runs.
            mSendCodeTv.setClickable(false);
            // Shows whole seconds, truncated: 59500 ms remaining shows 59.
            mSendCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }
    }
}
