/*
 * Common base for the app's activities. Before creation it sets a transparent, edge-to-edge status
 * bar. It keeps one lazily made loading dialog and one disposable container, both released in
 * onDestroy. Page statistics follow the resume and pause cycle: onResume records the enter time
 * and starts MobclickAgent tracking, and onPause uploads the time spent since then. Subclasses
 * supply getPageName, which becomes a cached PageBean whose code decides whether tracking happens.
 * It also pins font scale to the default, uses a skin-aware delegate and trims Glide's memory
 * cache under memory pressure.
 */
package com.lanrorex.habity.core;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.lanrorex.basebiz.dialog.WProgressDialogFactory;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;
import com.lanrorex.habity.stats.applog.bean.PageBean;
import com.lanrorex.habity.stats.applog.logger.AppOnlineLogger;
import com.lanrorex.habity.stats.applog.util.OnlineStatisticsCodeUtil;
import com.lanrorex.habity.task.AppTaskHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {
    public Activity mContext;
    public WProgressDialogWithNoBg mProgressDialog;

    /**
     * True between onResume and onPause.
     */
    public boolean isPageShowing;

    /**
     * Set in onCreate and reset in every onResume, so it marks the start of the current visible
     * period.
     */
    public long mEnterTime;

    public CompositeDisposable mCompositeDisposable;

    /**
     * The container is created on first use, so activities that never add a disposable allocate
     * none.
     */
    public void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public boolean isDestroy() {
        // && binds tighter than ||, so isDestroyed is consulted only on API 17 and above; below
        // that only isFinishing counts.
        return isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed();
    }

    public void showLoadingDialog(boolean cancelable) {
        // Does nothing once the activity is finishing. The dialog is made once and reused,
        // cancelable is updated on every call, and show is skipped if the dialog is already
        // visible.
        if (isDestroy()) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = WProgressDialogFactory.create(this);
        }
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (isDestroy()) {
            return;
        }
        // The dialog is dropped only when it was showing, so the next show after a dismiss builds
        // a new one.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(long dismissAfterMill) {
        showLoadingDialog();
        // The delayed dismiss is not tied to this show, so it also closes a dialog shown again
        // before the delay ends.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, dismissAfterMill);
    }

    /**
     * 对透明状态栏的支持，默认是开启的
     */
    private boolean isTranslucentStatusBar() {
        return true;
    }

    private void enableImmersive() {
        Window window = getWindow();
        // Lets content lay out under the status bar; on API 21 and above the window draws the bar
        // background and it is made transparent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are applied before super.onCreate, so they are in place before any content
        // is set up.
        if (isTranslucentStatusBar()) {
            enableImmersive();
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        mEnterTime = System.currentTimeMillis();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog and disposing the container here cancels any subscriptions still
        // tied to this page.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    public void animTransition() {
        if (needCustomAnim) {
            View rootView = getWindow().getDecorView();
            ViewGroup contentFrameLayout = rootView.findViewById(android.R.id.content);
            // Needs the content already set, since getChildAt(0) returns null on an empty frame;
            // clearing the flag makes later calls do nothing.
            contentFrameLayout.getChildAt(0).setVisibility(View.GONE);
            needCustomAnim = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden the whole Glide memory cache is cleared; every level is also
        // passed to Glide to trim by its own rules.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onResume() {
        super.onResume();
        mEnterTime = System.currentTimeMillis();
        isPageShowing = true;
        LogUtils.dTag("zcf", "AonResume " + getPageInfo().getShowname());
        // Tracking runs only for pages whose PageBean has a non-empty code; onPause applies the
        // same check, so the calls stay paired.
        if (ObjectUtils.isNotEmpty(getPageInfo().getCode())) {
            MobclickAgent.onResume(this);
        }
    }

    public abstract String getPageName();

    public PageBean getPageInfo() {
        return getPageInfo(getPageName());
    }

    /**
     * 获取界面类名对应的PageInfo
     */
    public PageBean getPageInfo(String pageName) {
        // An empty name yields a fresh bean with an empty code, and that bean is not cached.
        if (TextUtils.isEmpty(pageName)) {
            return new PageBean("", "", getPageName());
        }
        // The first non-empty name fills pageBean, and later calls return that bean whatever name
        // they pass; a failed lookup caches an empty-code bean too.
        if (pageBean == null) {
            pageBean = OnlineStatisticsCodeUtil.getActivityInfo(this, pageName);
            if (pageBean == null) {
                pageBean = new PageBean("", "", getPageName());
            }
        }
        return pageBean;
    }

    public PageBean pageBean;

    public String getPageId() {
        return getPageInfo().getCode();
    }

    public String getPageId(String pageName) {
        return getPageInfo(pageName).getCode();
    }

    public long getEnterTime() {
        return mEnterTime;
    }

    public String getPageUrl() {
        return "null";
    }

    @Override
    public void onPause() {
        super.onPause();
        // 上传在线时长日志
        uploadOnlineLog();
        isPageShowing = false;
        LogUtils.dTag("umeng", "AonPause " + getPageInfo().getShowname());
        if (ObjectUtils.isNotEmpty(getPageInfo().getCode())) {
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 上传在线时长日志
     */
    public void uploadOnlineLog() {
        String pid = getPageId();
        // Empty ids and the literal string "null" are both logged as "other".
        if (TextUtils.isEmpty(pid) || "null".equals(pid)) {
            pid = "other";
        }
        long enterTime = getEnterTime();
        if (enterTime > 0) {
            // Example: a resume at 10000 ms and a pause at 12500 ms log 2500 ms; visible periods
            // shorter than 1000 ms are not logged.
            long onlineTime = System.currentTimeMillis() - enterTime;
            if (onlineTime >= 1000L) {
                AppOnlineLogger.online(pid, getPageUrl(), onlineTime);
            }
        }
    }

    @Override
    public Resources getResources() {
        try {
            Resources res = super.getResources();
            // Any font scale other than 1 is replaced by a default Configuration, so system font
            // size settings do not scale this activity's text. If that throws, the plain resources
            // are returned.
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration configuration = new Configuration();
                configuration.setToDefaults();//设置默认
                res.updateConfiguration(configuration, res.getDisplayMetrics());
            }

            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.getResources();
    }

    /**
     * 是否需要自定义转场动画
     */
    public boolean needCustomAnim = false;

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Returns the skin delegate instead of AppCompat's default one for this activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    public void runOnIdle(Runnable run) {
        AppTaskHelper.runOnIdle(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                run.run();
                // Returning false tells the message queue to drop this idle handler, so run
                // executes once.
                return false;
            }
        });
    }

    public void setNavigationBarColor(@ColorInt int color) {
        BarUtils.setNavBarColor(this, color);
    }
}
