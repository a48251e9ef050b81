/*
 * Binds a phone number to the account by way of an SMS verification code. The send button asks
 * CheckCodeModel for a code with the "bind" purpose. The result starts a TimeCount, which locks
 * the send button while it counts down. The bind button checks both fields and then passes them to
 * UserModel.bindPhone. Both requests return observable results watched with this activity as the
 * lifecycle owner, and the shared timer field is cancelled before a new countdown and in
 * onDestroy.
 */
package cn.torsavex.habity.biz.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.verify.bean.SmsInfo;
import cn.torsavex.habity.R;
import cn.torsavex.habity.biz.setting.CheckCodeModel;
import cn.torsavex.habity.core.BaseActivity;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class BindPhoneActivity extends BaseActivity {
    private TitleBar mTitleBar;
    private TextView mBindTv;
    private ImageView mPhoneDeleteIv;
    private ImageView mCheckCodeDeleteIv;
    private EditText mPhoneEt;
    private EditText mCheckCodeET;
    private TextView mSendCodeTv;
    private TextView mPhoneErrorTv;
    private TextView mCodeErrorTv;

    /**
     * Both view models come from ViewModelProvider(this), so they are scoped to this activity and
     * survive configuration changes.
     */
    private UserModel userModel;
    private CheckCodeModel checkCodeModel;

    /**
     * Trimmed values are copied from the fields when a button is tapped; the delete icons reset
     * them to empty.
     */
    private String mCheckCodeStr;
    private String mPhoneStr;
    /**
     * Holds the running countdown, or null before the first send result; it is replaced on each
     * send result.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // The code model is fetched here, before initView, and the user model in initData; both
        // must exist before initListener wires the buttons that call them.
        checkCodeModel = new ViewModelProvider(this).get(CheckCodeModel.class);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mTitleBar = (TitleBar) findViewById(R.id.topbar);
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

    private void initData(){
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    private void initListener() {
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The icon is shown here but never hidden on empty text; the delete click hides
                // it. Typing also blanks the phone error text, though the error view keeps its
                // visibility.
                if (charSequence.length() > 0) {
                    mPhoneDeleteIv.setVisibility(View.VISIBLE);
                    mPhoneErrorTv.setText("");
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
                // Clearing the field fires the watcher with length 0, which leaves the icon alone,
                // so the hide that follows sticks.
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
                // Values are read again at tap time rather than tracked by the watchers, so the
                // fields passed to bindPhone match what is on screen.
                mCheckCodeStr=mCheckCodeET.getText().toString().trim();
                mPhoneStr=mPhoneEt.getText().toString().trim();
                // Both errors are hidden first, then the phone is checked before the code, so at
                // most one error shows per tap; with both fields empty, only the phone error
                // appears.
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
                bindPhone();
            }
        });

        mTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                BindPhoneActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        mSendCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A code request needs only the phone; the code field is not checked here.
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


    private void sendCheckCode() {
        // Each tap observes a fresh result. The callback decides by the model's own idle or error
        // state rather than by the SmsInfo, and any other state leaves the UI unchanged.
        checkCodeModel.sendCheckCode(mPhoneStr, "bind").observe(this, new Observer<SmsInfo>() {
            @Override
            public void onChanged(SmsInfo smsInfoData) {
                if (checkCodeModel.isIdle()) {
                    // Cancelling the old timer before replacing it keeps two countdowns from
                    // writing to the button at once.
                    if (time != null) time.cancel();
                    time = new TimeCount(60 * 1000, 1000);
                    time.start();
                    ToastUtils.showShort(getString(R.string.code_check_send));
                } else if (checkCodeModel.isError()) {
                    if (smsInfoData != null) {
                        if (time != null) time.cancel();
                        // On failure the returned wait drives the countdown: need_seconds of 30
                        // gives 30 * 1000 = 30000 ms, ticking each second. With null data no
                        // countdown starts and the button stays clickable.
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

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps pending ticks from updating the views of a
        // destroyed activity.
        if (time != null) time.cancel();
        super.onDestroy();
    }

    private void bindPhone(){
        userModel.bindPhone(mPhoneStr,mCheckCodeStr).observe(this, new Observer<UserInfoData>() {
            @Override
            public void onChanged(UserInfoData userInfoData) {
                // A null result leaves the screen open with no message; only non-null user info
                // shows the success toast and closes it.
                if(userInfoData!=null){
                    ToastUtils.showLong(getString(R.string.notice_bind_phone_success));
                    finish();
                }
            }
        });
    }

    /**
     * Countdown that locks the send button: each tick greys it, turns off clicks and shows the
     * seconds left, and finishing restores the label, colour and clicks.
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
            mSendCodeTv.setClickable(false);
            // Integer division drops the remainder, so 59400 ms shows (59).
            mSendCodeTv.setText("(" + millisUntilFinished / 1000 + ") 秒后重新发送");
        }

        @Override
        public void onFinish() {
            mSendCodeTv.setText("获取验证码");
            mSendCodeTv.setClickable(true);
            mSendCodeTv.setTextColor(Color.parseColor("#4FA6F8"));
        }
    }


}
