/*
 * Shows a web page in a web view under a title bar, driven entirely by intent extras. handleIntent
 * runs from onCreate and again from onNewIntent. It loads the url, sets the title and right-hand
 * text, and stores the sub-url on the AppWebApi object registered with the web view under the name
 * "webpage". Tapping the right title loads that stored sub-url in the same view; tapping the left
 * side closes the screen.
 */
package cn.torsavex.habity.biz.h5;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.databinding.DataBindingUtil;

import cn.torsavex.habity.R;
import cn.torsavex.habity.core.BaseActivity;
import cn.torsavex.habity.databinding.ActivityWebBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.hjq.bar.OnTitleBarListener;

public class AppWebActivity extends BaseActivity {

    /**
     * Extra keys shared with Navigator.gotoWebPageActivity, which fills them.
     */
    public static final String PARAM_URL = "url";
    public static final String PARAM_SUBURL = "suburl";
    public static final String PARAM_SUBTITLE = "subtitle";
    public static final String PARAM_TITLE = "title";

    private ActivityWebBinding binding;



    /**
     * Holds the current sub-url for the right-title click. It must be created in onCreate before
     * handleIntent, which writes to it.
     */
    private AppWebApi appWebApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);

        appWebApi = new AppWebApi();
        // Registered once per activity, so page scripts in every later load can reach it as
        // "webpage".
        binding.h5Webview.addJavascriptObject(appWebApi, "webpage");

        binding.webTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // A null or empty sub-url, such as the one from the one-argument Navigator call,
                // leaves the right click doing nothing.
                if (ObjectUtils.isNotEmpty(appWebApi.subUrl)) {
                    binding.h5Webview.loadUrl(appWebApi.subUrl);
                }
            }
        });

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra(PARAM_URL);
            // The subtitle extra is used as the label of the right-side title action.
            String subUrlAction = intent.getStringExtra(PARAM_SUBTITLE);
            String subUrl = intent.getStringExtra(PARAM_SUBURL);
            String title = intent.getStringExtra(PARAM_TITLE);

            LogUtils.d("加载网页", url);
            binding.h5Webview.loadUrl(url);

            binding.webTitleBar.setTitle(title);
            binding.webTitleBar.setRightTitle(subUrlAction);
            // Each new intent replaces the previous sub-url, so the right click always follows the
            // latest request.
            appWebApi.subUrl = subUrl;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A non-static inner class, so its methods can reach the enclosing activity, for example
     * through runOnUiThread.
     */
    public class AppWebApi {
        private String subUrl;

        @JavascriptInterface
        public void setTitleBar(final Object object){
            AppWebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                }
            });
        }

    }

}
