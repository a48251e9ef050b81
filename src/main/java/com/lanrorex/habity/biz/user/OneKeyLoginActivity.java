/*
 * One-tap carrier login screen built on JVerificationInterface. onCreate installs custom portrait
 * and landscape layouts and starts loginAuth, so the SDK's auth screen appears over the empty
 * common_container layout. When loginAuth returns code 6000, its token goes to
 * UserModel.oneKeyLogin for the server login. Code 6002 just closes the screen, and any other code
 * falls back to the SMS screen in LoginActivity. The portrait layout also adds a link that
 * switches to that SMS screen and closes this one.
 */
package com.lanrorex.habity.biz.user;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.utils.AppCommonParamUtil;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApiUrl;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.logger.AppActLogger;

public class OneKeyLoginActivity extends BaseActivity {

    /**
     * Performs the server-side token login in oneKeyLogin.
     */
    public UserModel userModel;
    public String mToken;
    public int winWidth;//竖屏时的真实宽度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // common_container only hosts the screen; the visible one-tap UI is the SDK auth screen
        // started by loginAuth.
        setContentView(R.layout.common_container);
        initData();
        AppActLogger.portActionLog("10000004", "", AppActConstants.ACT_ID, "", "", "show");
    }

    public void initView() {
    }

    public void initData() {
        // getSize reports the current orientation's size, so the smaller side is the portrait
        // width whatever the rotation: 2340x1080 in landscape gives 1080.
        Point point = new Point();
        Display display = getWindowManager().getDefaultDisplay();
        display.getSize(point);
        int width = point.x; //这里获得的就是屏幕宽度，整型值
        int height = point.y; //屏幕高度，整型值
        if (width > height) {   // 找出横竖屏状态下真实的宽高
            winWidth = height;
        } else {
            winWidth = width;
        }
        // Sets the custom layouts and starts authorization before userModel is created on the next
        // line.
        initJVertifi();
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }

    @Override
    public String getPageName() {
        return "OneKeyLoginActivity";
    }

    /**
     * 获取全面屏横向配置
     */
    private JVerifyUIConfig getFullScreenLandscapeConfig() {
        JVerifyUIConfig.Builder landPortBuilder = new JVerifyUIConfig.Builder();
        // 导航栏设置
        landPortBuilder.setStatusBarHidden(true);
        landPortBuilder.setSloganTextColor(0xFFD0D0D9);
        landPortBuilder.setSloganOffsetY(145);
        // logo的位置设置
        landPortBuilder.setLogoOffsetY(20);//设置logo的y偏移值
        landPortBuilder.setNumFieldOffsetY(110);
        landPortBuilder.setPrivacyState(true);
        landPortBuilder.setLogoImgPath("ic_icon");
        landPortBuilder.setNavTransparent(true);
        landPortBuilder.setNavReturnBtnHeight(0);
        landPortBuilder.setNavReturnBtnWidth(0);
        landPortBuilder.setNavReturnBtnHidden(true);
        // 设置checkbox样式
        landPortBuilder.setCheckedImgPath("cb_chosen");
        landPortBuilder.setUncheckedImgPath("cb_unchosen");
        // 设置电话号码的样式
        landPortBuilder.setNumberColor(0xFF222328);

        // 一键登录按钮的样式
        landPortBuilder.setLogBtnImgPath ("login_button_bg");
        landPortBuilder.setLogBtnTextColor(Color.WHITE);
        landPortBuilder.setLogBtnText("一键登录");
        landPortBuilder.setLogBtnOffsetY(175);//设置一键登录所在的y偏移
        landPortBuilder.setLogBtnWidth(300);
        landPortBuilder.setLogBtnHeight(45);

        // 协议文字样式
        landPortBuilder.setAppPrivacyOne("《趣养成用户协议》", HabityApiUrl.sPolicyUrl);
        landPortBuilder.setAppPrivacyColor(0xFFBABABA,0xFFFFB901);
        landPortBuilder.setPrivacyCheckboxHidden(true);
        landPortBuilder.setPrivacyTextCenterGravity(true);
        landPortBuilder.setPrivacyTextSize(12);
        landPortBuilder.setPrivacyOffsetY(18);

        // 切换其他账号样式
        RelativeLayout.LayoutParams Nuber_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        Nuber_params.setMargins(0, dp2Pix(this, 15), dp2Pix(this, 15), 0);
        Nuber_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        Nuber_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        TextView changeBtn = new TextView(this);
        changeBtn.setText("手机号码登录");
        changeBtn.setLayoutParams(Nuber_params);
        landPortBuilder.addNavControlView(changeBtn, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        //底部信任图标
        LinearLayout mBottomll = new LinearLayout(this);
        RelativeLayout.LayoutParams bottomParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row sits 235dp below the parent's top and is centered; iconParams' 25 margins are
        // raw pixels, not converted by dp2Pix.
        bottomParam.setMargins(0, dp2Pix(this, 235), 0, 0);

        bottomParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        bottomParam.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        bottomParam.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mBottomll.setLayoutParams(bottomParam);

        ImageView mCTCCIV = new ImageView(this);
        ImageView mCMCCIV = new ImageView(this);
        ImageView mCUCCIV = new ImageView(this);
        mCTCCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCMCCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mCUCCIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        iconParams.setMargins(25, 0, 25, 0);
        mBottomll.addView(mCTCCIV, iconParams);
        mBottomll.addView(mCMCCIV, iconParams);
        mBottomll.addView(mCUCCIV, iconParams);
        // The boolean is the SDK's close-on-click flag: false keeps the auth screen open, unlike
        // the true used for the portrait switch link.
        landPortBuilder.addCustomView(mBottomll, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        return landPortBuilder.build();
    }

    /**
     * Multiplies dp by screen density and rounds to the nearest pixel: 15dp at density 2.75 gives
     * 41.25 + 0.5, truncated to 41. If resources cannot be read, the raw dp value is returned as
     * pixels.
     */
    private int dp2Pix(Context context, float dp) {
        float density;
        try {
            density = context.getResources()
                    .getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dp;
        }
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取全面屏竖向布局
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {

        JVerifyUIConfig.Builder landPortBuilder = new JVerifyUIConfig.Builder();

        landPortBuilder.setSloganTextColor(0xFFD0D0D9);

        // logo位置的修改
        landPortBuilder.setLogoOffsetY(103);

        // 设置电话号码的样式, 位置
        landPortBuilder.setNumFieldOffsetY(190);

        landPortBuilder.setPrivacyState (true);
        landPortBuilder.setLogoImgPath ("ic_icon");
        landPortBuilder.setNavReturnBtnWidth (20);
        landPortBuilder.setNavReturnBtnHeight (20);
        landPortBuilder.setNavTransparent(true);
        landPortBuilder.setNavText ("");
        landPortBuilder.setNavReturnImgPath ("btn_back");
        // 导航栏设置
        landPortBuilder.setNavTransparent(true);
        landPortBuilder.setNavReturnBtnHeight(0);
        landPortBuilder.setNavReturnBtnWidth(0);
        landPortBuilder.setNavReturnBtnHidden(true);
        // 设置checkbox样式
        landPortBuilder.setCheckedImgPath (null);

        // 设置电话号码的样式
        landPortBuilder.setNumberColor(0xFF222328);

        // 一键登录按钮的样式
        landPortBuilder.setLogBtnImgPath ("login_button_bg");
        landPortBuilder.setLogBtnTextColor(Color.WHITE);
        landPortBuilder.setLogBtnText("一键登录");
        landPortBuilder.setLogBtnOffsetY(255);//设置一键登录所在的y偏移
        landPortBuilder.setLogBtnWidth(300);
        landPortBuilder.setLogBtnHeight(45);


        // 协议文字样式
        landPortBuilder.setAppPrivacyOne("《趣养成用户协议》", HabityApiUrl.sPolicyUrl);
        landPortBuilder.setAppPrivacyColor(0xFFBABABA,0xFFFFB901);
        landPortBuilder.setPrivacyCheckboxHidden(true);
        landPortBuilder.setPrivacyTextCenterGravity(true);
        landPortBuilder.setPrivacyTextSize(12);
        // 切换其他账号样式
        RelativeLayout.LayoutParams Nuber_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the SMS link 330dp from the top and centers it horizontally, below the login
        // button.
        Nuber_params.setMargins(0, dp2Pix(this, 330), 0, 0);
        Nuber_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        Nuber_params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        TextView changeBtn = new TextView(this);
        changeBtn.setText("短信验证码登录");
        changeBtn.setLayoutParams(Nuber_params);
        // true closes the auth screen on tap; the callback logs the switch, opens LoginActivity
        // and finishes this host so back does not return to it.
        landPortBuilder.addCustomView(changeBtn, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                AppActLogger.portActionLog("10000004", "", AppActConstants.ACT_ID, "", "2", "click");
                Navigator.gotoLoginActivity();
                finish();
            }
        });
        return landPortBuilder.build();
    }

    /**
     * 初始化极光一键登录SDK
     */
    private void initJVertifi() {
        // The layouts must be installed before loginAuth so the auth screen uses them; the
        // portrait config is the first argument and the landscape config the second.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(), getFullScreenLandscapeConfig());
        JVerificationInterface.loginAuth(OneKeyLoginActivity.this, new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator) {
                LogUtils.aTag("OneKeyLogin", "onResult: code=" + code + ",operator=" + operator);
                final String content = "operator=" + operator + "," + "code=" + code + "\n" + "content=" + token;
                //获取成功判断
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only 6000 carries on to the server login with the token; the auth screen
                        // stays up until oneKeyLogin's handler dismisses it.
                        if (code == 6000) {
                            mToken = token;
                            oneKeyLogin(token);
                            LogUtils.aTag("OneKeyLogin", "onResult: loginSuccess");
                        } else if (code == 6002) {
                            finish();
                        } else {
                            Navigator.gotoLoginActivity();
                            finish();
                            return;
                        }
                    }
                });
            }
        });
    }

    private void oneKeyLogin(String token) {
        // Logs the one-tap click, then sends the token with the tourist flag from
        // AppCommonParamUtil and "0", observing the ApiResponse under this activity's lifecycle.
        AppActLogger.portActionLog("10000004", "", AppActConstants.ACT_ID, "", "1", "click");
        userModel.oneKeyLogin(token, AppCommonParamUtil.getIstourist(), "0").observe(
                this, new Observer<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onChanged(@Nullable ApiResponse<UserInfoData> response) {
                        // On success the SDK auth screen is dismissed explicitly before home
                        // opens. On -20031 it is dismissed, the server message is shown and SMS
                        // login opens. Both
                        // paths then reach finish(). Any other failure, including a null response,
                        // only toasts and leaves the activity open.
                        if (response != null && response.isSucceedWithData()) {
                            JVerificationInterface.dismissLoginAuthActivity();
                            ToastUtils.showShort(getString(R.string.login_success));
                            Navigator.gotoHomeActivity();
                        } else {
                            if (response != null && response.getCode() == -20031) {
                                JVerificationInterface.dismissLoginAuthActivity();
                                ToastUtils.showLong(response.getMessage());
                                Navigator.gotoLoginActivity();
                            } else {
                                ToastUtils.showShort(getString(R.string.login_fail));
                                return;
                            }
                        }
                        finish();
                    }
                }
        );
    }

    /**
     * px 转dip
     */
    private int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
