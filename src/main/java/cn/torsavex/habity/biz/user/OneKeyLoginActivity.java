/*
 * Runs the one-key phone login screen. On creation it registers portrait and landscape layouts for
 * the verification SDK's authorization page, opens that page, and waits for the SDK result. A
 * successful result hands the token to UserModel.oneKeyLogin, and the server response then decides
 * the next step: go home, fall back to the regular login screen, or stay on the page with a
 * failure toast. Cancelling the page closes this activity, and any other SDK result redirects to
 * the login screen. The activity itself only sets the common_container layout and adds no views of
 * its own.
 */
package cn.torsavex.habity.biz.user;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.utils.AppCommonParamUtil;
import cn.torsavex.habity.R;
import cn.torsavex.habity.api.HabityApiUrl;
import cn.torsavex.habity.biz.Navigator;
import cn.torsavex.habity.core.BaseActivity;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class OneKeyLoginActivity extends BaseActivity {
    /**
     * Holds the last token the SDK reported with code 6000; it is written just before the server
     * login request is sent.
     */
    private String mToken;
    private UserModel userModel;
    /**
     * Shorter side of the default display in pixels, computed in initData.
     */
    private int winWidth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_container);
        // Everything after the layout is set happens in initData, which opens the auth page right
        // away.
        initData();
    }

    public void initView() {

    }

    public void initData() {
        // Measures the default display and keeps the shorter side, so the value is the portrait
        // width in either orientation. For example, a 2340x1080 landscape reading gives 1080, and
        // so does the 1080x2340 portrait reading.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        if (size.x > size.y) {//横屏的情况，需要特殊适配
            winWidth = size.y;
        } else {//竖屏
            winWidth = size.x;
        }

        // The auth page is requested before userModel is assigned. oneKeyLogin reads userModel, so
        // it must be set by the time a 6000 result is handled.
        initJVertifi();
        userModel = new ViewModelProvider(this).get(UserModel.class);
    }


    /**
     * 初始化一键登录
     */
    private void initJVertifi() {
        // Registers the portrait and landscape configs built below before loginAuth runs, so the
        // page that loginAuth opens uses them.
        JVerificationInterface.setCustomUIWithConfig(getFullScreenPortraitConfig(), getFullScreenLandscapeConfig());
        //调用一键登录请求授权页
        JVerificationInterface.loginAuth(OneKeyLoginActivity.this, new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator) {
                LogUtils.aTag("ljp", "onResult: code=" + code + ",token=" + token + ",operator=" + operator);
                final String resultStr = "operator=" + operator + ",code=" + code + "\ncontent=" + token;
                //处理点击一键登录成功的信息
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Result handling is posted to the UI thread because every branch
                        // navigates or finishes the activity. Only code 6000 continues with the
                        // token. Code 6002 closes this activity without opening anything else, and
                        // every other code opens the regular login screen before closing this one.
                        if (code == 6000) {
                            mToken = token;
                            oneKeyLogin(token);
                            LogUtils.aTag("ljp", "onResult: loginSuccess");
                        } else if (code == 6002) {
                            //取消了此次认证流程
                            OneKeyLoginActivity.this.finish();
                        } else {//跳转到登录界面
                            Navigator.gotoLoginActivity();
                            OneKeyLoginActivity.this.finish();
                        }
                    }
                });
            }
        });
    }


    /**
     * 一键登录
     * @param loginToken
     */
    private void oneKeyLogin(String loginToken) {
        // Sends the token with the tourist flag from AppCommonParamUtil and "0" as
        // re_register_confirm. The LiveData is new for each call and is observed with this
        // activity as lifecycle owner. If the request itself fails, UserModel only shows a toast
        // and posts nothing, so no branch below runs.
        userModel.oneKeyLogin(loginToken, AppCommonParamUtil.getIstourist(), "0")
                .observe(OneKeyLoginActivity.this, new Observer<ApiResponse<UserInfoData>>() {
                    @Override
                    public void onChanged(ApiResponse<UserInfoData> userInfoDataRes) {
                        // Success needs both a success status and data. Only in that case is the
                        // SDK page dismissed and the user sent home.
                        if (userInfoDataRes != null && userInfoDataRes.isSucceedWithData()) {
                            JVerificationInterface.dismissLoginAuthActivity();
                            ToastUtils.showShort(getString(R.string.login_success));
                            Navigator.gotoHomeActivity();
                            finish();
                        } else if (userInfoDataRes != null && userInfoDataRes.getCode() == -20031) {
                            JVerificationInterface.dismissLoginAuthActivity();
                            ToastUtils.showLong(userInfoDataRes.getMessage());
                            Navigator.gotoLoginActivity();
                            finish();
                        } else {
                            // Any other outcome, including a null response, leaves the SDK page
                            // open and this activity running.
                            ToastUtils.showShort(getString(R.string.login_fail));
                        }
                    }
                });

    }

    /**
     * 构建横屏全屏授权页视图
     *
     * @return
     */
    private JVerifyUIConfig getFullScreenLandscapeConfig() {
        // Landscape layout: hides the status bar and places the slogan, logo, number and login
        // button at fixed vertical offsets. The privacy line has no checkbox, is centred, and
        // links to HabityApiUrl.sPolicyUrl.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setStatusBarHidden(true);
        //标题外部区域文字颜色
        uiConfigBuilder.setSloganTextColor(0xFFD0D0D9);
        uiConfigBuilder.setSloganOffsetY(145);
        uiConfigBuilder.setLogoOffsetY(20);
        uiConfigBuilder.setNumFieldOffsetY(110);
        uiConfigBuilder.setPrivacyState(true);
        //-----------------------头部logo设置----------------------------------
        uiConfigBuilder.setLogoImgPath("ic_icon");
        //-----------------------头部导航设置----------------------------------
        uiConfigBuilder.setNavTransparent(true);//透明导航
        uiConfigBuilder.setNavReturnImgPath("btn_back");
        //-----------------------号码样式----------------------------------
        uiConfigBuilder.setCheckedImgPath("cb_chosen");
        uiConfigBuilder.setUncheckedImgPath("cb_unchosen");
        uiConfigBuilder.setNumberColor(0xFF222328);
        //-----------------------登录按钮设置----------------------------------
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnOffsetY(175);
        uiConfigBuilder.setLogBtnWidth(300);
        uiConfigBuilder.setLogBtnHeight(45);
        uiConfigBuilder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        uiConfigBuilder.setAppPrivacyOne("《趣养成用户协议》", HabityApiUrl.sPolicyUrl);
        //是否隐藏隐私条款栏的勾选框
        uiConfigBuilder.setPrivacyCheckboxHidden(true);
        //隐私文字是否居中
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(12);
        uiConfigBuilder.setPrivacyOffsetY(18);


        // A "手机号码登录" text is pinned to the top-right of the navigation bar with 15 dp top and
        // right margins, each converted to pixels by dp2Pix.
        RelativeLayout.LayoutParams layoutParamPhoneLogin =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamPhoneLogin.setMargins(0, dp2Pix(OneKeyLoginActivity.this, 15), dp2Pix(OneKeyLoginActivity.this, 15), 0);
        layoutParamPhoneLogin.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParamPhoneLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        TextView tvPhoneLogin = new TextView(this);
        tvPhoneLogin.setText("手机号码登录");
        tvPhoneLogin.setLayoutParams(layoutParamPhoneLogin);
        uiConfigBuilder.addNavControlView(tvPhoneLogin, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View usualView) {

            }
        });

        // 底部
        LinearLayout layoutLoginGroup = new LinearLayout(this);
        // 设置布局的高度和宽度
        RelativeLayout.LayoutParams layoutLoginGroupParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row of three image buttons is placed 235 dp below the top and centred horizontally.
        layoutLoginGroupParam.setMargins(0, dp2Pix(OneKeyLoginActivity.this, 235), 0, 0);
        layoutLoginGroupParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutLoginGroupParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutLoginGroupParam.setLayoutDirection(LinearLayout.HORIZONTAL);
        layoutLoginGroup.setLayoutParams(layoutLoginGroupParam);

        ImageView btnWechat = new ImageView(this);
        ImageView btnQQ = new ImageView(this);
        ImageView btnXinlang = new ImageView(this);
        btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        btnXinlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // These margins of 25 are raw pixels and do not go through dp2Pix. One params object is
        // passed for all three buttons, and the LinearLayout's default horizontal orientation
        // lines them up side by side.
        LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnParam.setMargins(25, 0, 25, 0);
        layoutLoginGroup.addView(btnWechat, btnParam);
        layoutLoginGroup.addView(btnQQ, btnParam);
        layoutLoginGroup.addView(btnXinlang, btnParam);
        uiConfigBuilder.addCustomView(layoutLoginGroup, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });


        return uiConfigBuilder.build();
    }

    /**
     * 构建竖屏全屏授权页视图
     *
     * @return
     */
    private JVerifyUIConfig getFullScreenPortraitConfig() {
        // Portrait layout: keeps the status bar and puts a 20x20 return button on a transparent
        // nav bar with no title text. The checked image is set to null, the logo, number and login
        // button have their own fixed offsets, and the privacy line matches the landscape one.
        JVerifyUIConfig.Builder uiConfigBuilder = new JVerifyUIConfig.Builder();

        uiConfigBuilder.setSloganTextColor(0xFFD0D0D9);
        //设置logo
        uiConfigBuilder.setLogoOffsetY(103);
        uiConfigBuilder.setNumFieldOffsetY(190);
        uiConfigBuilder.setPrivacyState(true);
        //-----------------------头部logo设置----------------------------------
        uiConfigBuilder.setLogoImgPath("ic_icon");
        //-----------------------头部导航设置----------------------------------
        uiConfigBuilder.setNavReturnBtnHeight(20);
        uiConfigBuilder.setNavReturnBtnWidth(20);
        uiConfigBuilder.setNavTransparent(true);

        uiConfigBuilder.setNavText("");//去掉标题文字
        uiConfigBuilder.setNavReturnImgPath("btn_back");
        uiConfigBuilder.setCheckedImgPath(null);
        //-----------------------手机号码设置----------------------------------
        uiConfigBuilder.setNumberColor(0xFF222328);
        //-----------------------登录按钮设置----------------------------------
        uiConfigBuilder.setLogBtnImgPath("selector_btn_normal");
        uiConfigBuilder.setLogBtnTextColor(0xFFFFFFFF);
        uiConfigBuilder.setLogBtnText("一键登录");
        uiConfigBuilder.setLogBtnOffsetY(255);
        uiConfigBuilder.setLogBtnWidth(300);
        uiConfigBuilder.setLogBtnHeight(45);
        uiConfigBuilder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        uiConfigBuilder.setAppPrivacyOne("《趣养成用户协议》", HabityApiUrl.sPolicyUrl);
        //是否隐藏隐私条款栏的勾选框
        uiConfigBuilder.setPrivacyCheckboxHidden(true);
        //隐私文字是否居中
        uiConfigBuilder.setPrivacyTextCenterGravity(true);
        uiConfigBuilder.setPrivacyTextSize(12);

        // 短信登录
        RelativeLayout.LayoutParams layoutParamPhoneLogin =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // The "短信验证码登录" text sits 330 dp from the top, centred. Tapping it opens the regular login
        // screen and closes this activity.
        layoutParamPhoneLogin.setMargins(0, dp2Pix(OneKeyLoginActivity.this, 330), 0, 0);
        layoutParamPhoneLogin.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParamPhoneLogin.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvPhoneLogin = new TextView(this);
        tvPhoneLogin.setText("短信验证码登录");
        tvPhoneLogin.setLayoutParams(layoutParamPhoneLogin);
        uiConfigBuilder.addCustomView(tvPhoneLogin, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View usualView) {
                Navigator.gotoLoginActivity();
                finish();
            }
        });

        return uiConfigBuilder.build();
    }


    /**
     * Converts dp to pixels with the display density, rounding half up: 15 dp at density 2.75
     * gives 41.25 + 0.5 = 41.75, truncated to 41. If reading the density throws, the dp value is
     * returned unchanged as a pixel count.
     */
    private int dp2Pix(Context ctx, float dpValue) {
        float density;
        try {
            density = ctx.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }

        return (int) (dpValue * density + 0.5F);
    }

    /**
     * The inverse of dp2Pix with the same rounding: 100 px at density 3 gives 33.33 + 0.5,
     * truncated to 33. Unlike dp2Pix, it does not catch failures while reading the density.
     */
    private int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;// 获取手机屏幕的定义密度
        return (int) (pxValue / scale + 0.5f);
    }
}
