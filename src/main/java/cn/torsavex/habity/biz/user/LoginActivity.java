/*
 * Signs a user in either with a phone number and SMS code or with a third-party login requested by
 * the "weixin_login" key. The send button requests a "login" code from CheckCodeModel and runs a
 * TimeCount that locks the button while it counts down. The login button checks both fields, then
 * smsLogin calls UserModel.phoneLogin. Both login paths first pass checkCondition, which requires
 * the agreement checkbox. Each path then reads the model's idle or error state, shows a toast with
 * the outcome and on success closes this screen, opening the home screen when it is not already
 * present. The agreement notice under the form links to the policy and privacy pages.
 */
package cn.torsavex.habity.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.verify.bean.SmsInfo;
import cn.torsavex.basebiz.view.richtext.NoUnderlineClickSpan;
import cn.torsavex.basebiz.view.richtext.TextSpanBuilder;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.biz.home.HomeActivity;
import cn.torsavex.habity.biz.setting.CheckCodeModel;
import cn.torsavex.habity.core.BaseActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class LoginActivity extends BaseActivity {

    private TitleBar mTitleBar;
    private TextView mPrivateTv;
    private CheckBox mCheckPrivateIv;
    private ImageView mPhoneDeleteIv;
    private ImageView mCheckCodeDeleteIv;
    private EditText mPhoneEt;
    private EditText mCheckCodeET;
    private TextView mLoginTv;
    /**
     * Holds the spanned agreement text built in initListener and shown by mPrivateTv.
     */
    private CharSequence label;
    private ImageView mWeixinIv;
    private TextView mSendCodeTv;
    private TextView mPhoneErrorTv;
    private TextView mCodeErrorTv;

    private UserModel userModel;
    private CheckCodeModel checkCodeModel;

    private String mCheckCodeStr;
    private String mPhoneStr;
    /**
     * Holds the latest countdown started from sendCheckCode; onDestroy cancels it.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks don't reach the views after the activity is gone.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.topbar);
        mPrivateTv = findViewById(R.id.des_private_info_tv);
        mCheckPrivateIv = findViewById(R.id.check_private_cb);
        mPhoneDeleteIv = findViewById(R.id.phone_delete_iv);
        mCheckCodeDeleteIv = findViewById(R.id.checkcode_delete_iv);
        mPhoneEt = findViewById(R.id.phone_Et);
        mCheckCodeET = findViewById(R.id.code_Et);
        mLoginTv = findViewById(R.id.register_bt);
        mWeixinIv=findViewById(R.id.login_wechat_iv);
        mSendCodeTv=findViewById(R.id.get_code_tv);
        mPhoneErrorTv=findViewById(R.id.phone_error_info_tv);
        mCodeErrorTv=findViewById(R.id.checkcode_error_info_tv);
    }

    private void initData(){
        // Both models are scoped to this activity through ViewModelProvider and must be set before
        // initListener, whose handlers call them.
        userModel = new ViewModelProvider(this).get(UserModel.class);
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
    }

    private void initListener() {
        // Agreement notice with clickable links to the user agreement and privacy policy
        label = TextSpanBuilder
                .create("登录/注册代表您已同意")
                .append("《趣养成用户协议》")
                .foregroundColor(0xFF3FBDED)
                .backgroundColor(0xFFFFFFFF)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Navigator.gotoPolicyPage();
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .foregroundColor(0xFF3FBDED)
                .backgroundColor(0xFFFFFFFF)
                .span(new NoUnderlineClickSpan() {
                    @Override
                    public void onClick(View widget) {
                        Navigator.gotoPrivacyPage();
                    }
                })
                .build();
        // LinkMovementMethod routes taps inside the text to its click spans, which is how the two
        // onClick handlers above are reached.
        mPrivateTv.setMovementMethod(LinkMovementMethod.getInstance());
        mPrivateTv.setText(label);
        // The listener does nothing; the box is read only when checkCondition runs.
        mCheckPrivateIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        // Limits the phone field to numeric input; the trim and empty checks below still apply.
        mPhoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the delete icon once text exists. Typing does not clear the phone error,
                // which stays until the next login tap hides it.
                if (charSequence.length() > 0) {
                    mPhoneDeleteIv.setVisibility(View.VISIBLE);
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
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        mPhoneDeleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the field runs the watcher with empty text, which leaves the icon as it
                // is, so the hide that follows takes effect.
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

        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Fresh trimmed values are read at tap time. Both errors are cleared, then the
               // phone is checked before the code, so at most one error shows.
               mCheckCodeStr=mCheckCodeET.getText().toString().trim();
                mPhoneStr=mPhoneEt.getText().toString().trim();
                mPhoneErrorTv.setVisibility(View.GONE);
                mCodeErrorTv.setVisibility(View.GONE);
                if(mPhoneStr.equals("")) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                }
                if(mCheckCodeStr.equals("")) {
                    mCodeErrorTv.setVisibility(View.VISIBLE);
                    mCodeErrorTv.setText(R.string.notice_code_empty);
                    return;
                }
                // The agreement box is checked inside smsLogin, after the fields. So with the box
                // unticked and a field empty, the field error shows rather than the agreement
                // toast.
                smsLogin();
            }
        });

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                LoginActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mWeixinIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path needs only the agreement checkbox; the phone and code fields are
                // ignored.
                thirdLogin();
            }
        });

        mSendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPhoneStr=mPhoneEt.getText().toString().trim();
                if(mPhoneStr.equals("")) {
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.notice_phone_empty);
                    return;
                }
                sendCheckCode();
            }
        });
    }

    private void thirdLogin(){
        // Stops here with a toast when the agreement box is unticked, before any request is made.
        if(!checkCondition())return;
        userModel.thirdLogin("weixin_login").observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // Success is read from the model state, not from userInfoData. Both branches
                // finish this screen; one first opens the home activity when Navigator reports
                // that no home page exists.
                if(userModel.isIdle()){
                    ToastUtils.showShort(getString(R.string.login_success));
                    if(!Navigator.isHomePageExist()){
                        Navigator.gotoHomeActivity();
                        finish();
                    }else{
                        finish();
                    }
                }else if(userModel.isError()){
                    ToastUtils.showShort(R.string.login_fail);
                }
            }
        });
    }

    private void sendCheckCode() {
        // Same flow as a code request for binding but with the "login" purpose; the callback acts
        // only on idle or error model states.
        checkCodeModel.sendCheckCode(mPhoneStr, "login").observe(this, new Observer<SmsInfo>() {
            @Override
            public void onChanged(SmsInfo smsInfoData) {
                if (checkCodeModel.isIdle()) {
                    // A successful send locks the button for 60 * 1000 ms, ticking every 1000 ms.
                    time = new TimeCount(60 * 1000, 1000);
                    time.start();
                    ToastUtils.showShort(getString(R.string.code_check_send));
                } else if (checkCodeModel.isError()) {
                   if (smsInfoData != null) {
                        // A failed send can still carry SmsInfo, whose need_seconds sets the wait;
                        // 45 gives 45000 ms. Null data skips the countdown but still shows the
                        // failure toast and the phone error.
                        time = new TimeCount(smsInfoData.getNeed_seconds() * 1000, 1000);
                        time.start();
                    }
                    ToastUtils.showShort(R.string.code_check_send_failed);
                    mPhoneErrorTv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText(R.string.code_check_send_failed);
                }
            }
        });
    }

    private void smsLogin(){
        if(!checkCondition())return;
        // The phone and code captured on the login tap are sent together, and the result observer
        // is tied to this activity's lifecycle.
        userModel.phoneLogin(mPhoneStr,mCheckCodeStr).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
              if(userModel.isIdle()){
                  ToastUtils.showShort(getString(R.string.login_success));
                  // finish is called before the home check; HomeActivity is opened only when
                  // ActivityUtils finds no instance of it in its activity stack.
                  finish();
                  if(!ActivityUtils.isActivityExistsInStack(HomeActivity.class))Navigator.gotoHomeActivity();
              }else if(userModel.isError()){
                  ToastUtils.showShort(R.string.login_fail);
              }
            }
        });
    }

    /**
     * Gate shared by both login paths: returns true only when the agreement box is ticked,
     * otherwise it shows a long toast and returns false.
     */
    private boolean checkCondition(){
        if(!mCheckPrivateIv.isChecked()){
            ToastUtils.showLong(R.string.need_agree_privacy_tip);
            return false;
        }
        return true;
    }

    /**
     * Countdown for the send button. Each tick greys the button, turns off clicks and shows the
     * whole seconds left, so 12700 ms shows (12). Finishing restores the get-code label, the
     * normal colour and clicks.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时常
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mSendCodeTv.setTextColor(Color.parseColor("#B6B6D8"));
            // CountDownTimer fires its first tick right after start, so the button locks at once
            // rather than a second later.
            mSendCodeTv.setClickable(false);
            mSendCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }

        @Override
        public void onFinish() {
            mSendCodeTv.setText(R.string.get_sms_code);
            mSendCodeTv.setClickable(true);
            mSendCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }
    }
}
