/*
 * Activity that hosts an H5 web view under a configurable title bar. An Intent supplies the start
 * URL, title, right-hand subtitle, subtitle target URL and analytics page name, and handleIntent
 * applies them on create and again on onNewIntent. The page can reshape the title bar or close the
 * activity through the AppWebApi object registered as "webpage". The activity also listens for
 * load finish to hide the loading dialog and for load errors to show a retry view. The left button
 * walks back through web history before finishing, and the right button either closes ad pages or
 * opens the stored subtitle URL.
 */
package com.lanrorex.habity.biz.h5;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.ColorInt;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.hjq.bar.OnTitleBarListener;
import com.lanrorex.basebiz.hybird.dsbridge.H5WebView;
import com.lanrorex.habity.R;
import com.lanrorex.habity.core.BaseActivity;
import com.lanrorex.habity.databinding.ActivityWebBinding;
import com.lanrorex.habity.stats.applog.bean.PageBean;

import org.json.JSONObject;

public class WebPageActivity extends BaseActivity implements H5WebView.WebViewListener {

    public static final String PARAM_URL = "url";
    public static final String PARAM_SUBURL = "suburl";
    public static final String PARAM_SUBTITLE = "subtitle";
    public static final String PARAM_TITLE = "title";
    public static final String PAGE_NAME = "pageName";

    public ActivityWebBinding binding;
    public AppWebApi appWebApi;
    /**
     * Default page name reported through getPageInfo, replaced only when the Intent carries a
     * non-empty pageName extra.
     */
    public String pageName = "WebPageActivity";
    /**
     * Last URL from the Intent, reloaded by the retry button after a load error.
     */
    public String currentUrl = "";
    public static final String PAGE_TYPE = "type";
    /**
     * Set when the URL contains isAd=true; switches the right button from opening subUrl to
     * closing the page.
     */
    public boolean isAdPage = false; // 判断是否为广告

    @Override
    public String getPageName() {
        return "WebPageActivity";
    }


    @Override
    public PageBean getPageInfo() {
        // Uses the possibly Intent-supplied pageName, while getPageName above returns the fixed
        // class name.
        return getPageInfo(pageName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // Created before handleIntent runs, since handleIntent writes the subtitle URL into it.
        appWebApi = new AppWebApi();
        // Default back-arrow tint; setTitleBar may later retint it from the page's arrowColor.
        tintLeftIcon(ColorUtils.getColor(R.color.title_bar_back_dark));
        binding.h5Webview.addJavascriptObject(appWebApi, "webpage");
        binding.webTitleBar.setLineVisible(false); //去掉下面的横线背景
        binding.webTitleBar.getTitleView().setTypeface(
                Typeface.defaultFromStyle(Typeface.BOLD)); //加粗标题;
        binding.webTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                // Back steps through web history first and finishes the activity only when there
                // is nothing to go back to.
                if (binding.h5Webview.canGoBack()) {
                    binding.h5Webview.goBack();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onRightClick(View view) {
                // On ad pages the right button is a close icon; otherwise it loads subUrl, which
                // comes from the Intent or later from setTitleBar, and does nothing when that is
                // empty.
                if (isAdPage) {
                    finish();
                } else {
                    if (ObjectUtils.isNotEmpty(appWebApi.subUrl)) {
                        binding.h5Webview.loadUrl(appWebApi.subUrl);
                    }
                }
            }

        });
        // Registered before handleIntent starts the first load, so load callbacks for that URL
        // reach this activity.
        binding.h5Webview.setWebViewListener(this);
        handleIntent(getIntent());
    }

    /**
     * A null intent changes nothing. Title and subtitle are applied without an emptiness check,
     * whereas the page name replaces the current one only when non-empty.
     */
    private void handleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra(PARAM_URL);
            String subtitle = intent.getStringExtra(PARAM_SUBTITLE);
            String subUrl = intent.getStringExtra(PARAM_SUBURL);
            String title = intent.getStringExtra(PARAM_TITLE);
            String pageName = intent.getStringExtra(PAGE_NAME);
            if (ObjectUtils.isNotEmpty(pageName)) {
                this.pageName = pageName;
            }
            binding.webTitleBar.setTitle(title);
            binding.webTitleBar.setRightTitle(subtitle);
            currentUrl = url;
            if (ObjectUtils.isNotEmpty(currentUrl)) {
                //解析这个currentUrl看是否隐藏titlebar
                if (currentUrl.contains("titlebar=false")) {
                    binding.webTitleBar.setVisibility(View.GONE);
                }

                // Recomputed for every Intent with a non-empty URL, so onNewIntent can switch the
                // page into or out of ad mode; the close icon is set only when true.
                isAdPage = currentUrl.contains("isAd=true");
                if (isAdPage) {
                    binding.webTitleBar.setRightIcon(
                            ResourceUtils.getDrawable(R.drawable.btn_close));
                }
            }
            // Loading starts even when the URL is empty; only the title-bar parsing above is
            // skipped.
            showLoadingDialog();
            binding.h5Webview.loadUrl(url);
            // Stored after the load starts; the right button reads it only on click.
            appWebApi.subUrl = subUrl;
        }
    }

    /**
     * Bridge object exposed to the page as "webpage"; as an inner class it reaches the activity's
     * binding and lifecycle, and subUrl is shared between setTitleBar and the right-button
     * handler.
     */
    public class AppWebApi {

        public String subUrl;

        @JavascriptInterface
        @Keep
        public void closePage(Object params) {
            // Params are ignored; any call finishes the activity.
            WebPageActivity.this.finish();
        }

        @JavascriptInterface
        @Keep
        public void setTitleBar(Object params) {
            LogUtils.e("--AppWebApi---" + GsonUtils.toJson(params));
            // Bridge calls arrive off the UI thread, so all view updates are posted to it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                    JSONObject config = (JSONObject) params;
                    // A missing display flag counts as true, so the bar shows unless the page
                    // passes display:false; when hidden, the rest of the config is skipped.
                    boolean isShowTitle = config.optBoolean("display", true);
                    binding.webTitleBar.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
                    if (isShowTitle) {
                        TitleBarBean titleBean = getTitleBarBean(config, "title");
                        if (titleBean != null) {
                            binding.webTitleBar.setTitle(titleBean.text);
                            // Color.parseColor throws IllegalArgumentException for a string it
                            // can't parse, such as "notacolor"; the catch below logs it and stops
                            // there, leaving earlier changes in place.
                            if (ObjectUtils.isNotEmpty(titleBean.color)) {
                                binding.webTitleBar.setTitleColor(Color.parseColor(
                                        titleBean.color));
                            }
                            if (ObjectUtils.isNotEmpty(titleBean.backgroundColor)) {
                                binding.webTitleBar.setBackgroundColor(Color.parseColor(
                                        titleBean.backgroundColor));
                            }
                        }
                        TitleBarBean subTitleBean = getTitleBarBean(config, "subTitle");
                        if (subTitleBean != null) {
                            binding.webTitleBar.setRightTitle(subTitleBean.text);
                            if (ObjectUtils.isNotEmpty(subTitleBean.color)) {
                                binding.webTitleBar.setRightColor(Color.parseColor(
                                        subTitleBean.color));
                            }
                            if (ObjectUtils.isNotEmpty(subTitleBean.arrowColor)) {
                                tintLeftIcon(Color.parseColor(subTitleBean.arrowColor));
                            }
                            // optString yields an empty string for a missing key, overwriting the
                            // bean's dark default, so only a non-empty theme touches the status
                            // bar; any value other than "dark", such as "light", passes false.
                            if (ObjectUtils.isNotEmpty(subTitleBean.theme)) {
                                boolean isDark =
                                        TitleBarBean.THEME_DARK.equals(subTitleBean.theme);
                                BarUtils.setStatusBarLightMode(WebPageActivity.this,
                                        isDark);
                            }
                            // Replaced even with an empty string when subTitle has no url, which
                            // then makes the right button do nothing on non-ad pages.
                            subUrl = subTitleBean.url;
                        } else {
                            // A missing subTitle object clears the right text but leaves subUrl as
                            // it was.
                            binding.webTitleBar.setRightTitle("");
                        }
                    }
                    } catch (IllegalArgumentException e) {
                        LogUtils.e("--AppWebApi---", e);
                    }
                }
            });
        }


        /**
         * 将JSONObject解析成bean
         *
         * @param jsonObject json
         * @param key        键
         * @return 标题栏配置
         */
        private TitleBarBean getTitleBarBean(JSONObject jsonObject, String key) {
            // Returns null when the key is absent or not an object; missing fields inside it
            // become empty strings through optString.
            JSONObject item = jsonObject.optJSONObject(key);
            if (item == null) {
                return null;
            }
            TitleBarBean bean = new TitleBarBean(item.optString("text"), item.optString(
                    "url"), item.optString("color"), item.optString("backgroundColor"));
            bean.arrowColor = item.optString("arrowColor");
            bean.theme = item.optString("theme");
            return bean;
        }

        /**
         * Holder for one title-bar section; arrowColor and theme are filled after construction.
         */
        class TitleBarBean {

            public String text;
            public String url;
            public String color;
            public String backgroundColor;
            public String arrowColor;
            public String theme = THEME_DARK;
            public static final String THEME_DARK = "dark";
            public static final String THEME_LIGHT = "light";

            public TitleBarBean(String text, String url, String color,
                    String backgroundColor) {
                this.text = text;
                this.url = url;
                this.color = color;
                this.backgroundColor = backgroundColor;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onPageLoadError(WebView webView) {
        // Shows the retry view; tapping retry reloads currentUrl and hides the view only when a
        // URL is known, otherwise the tap does nothing.
        binding.llEmty.setVisibility(View.VISIBLE);
        binding.tvReset.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(currentUrl)) {
                binding.h5Webview.loadUrl(currentUrl);
                binding.llEmty.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onLoadFinish(WebView webView) {
        // Pairs with showLoadingDialog in handleIntent.
        dismissLoadingDialog();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reapplies the new Intent's URL and title settings to this same instance.
        handleIntent(intent);
    }

    /**
     * 将Icon染色
     */
    private void tintLeftIcon(@ColorInt int color) {
        // Tints the title bar's back-arrow drawable in place.
        DrawableCompat.setTint(binding.webTitleBar.getLeftIcon(), color);
    }
}
