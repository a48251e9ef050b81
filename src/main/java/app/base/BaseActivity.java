/*
 * Base activity that swaps in a skin-aware AppCompat delegate, draws behind a transparent status
 * bar, reuses one loading dialog, and reports how long each page stayed visible. onResume stamps
 * resumeTime and onPause turns the elapsed time into a duration report keyed by the page code,
 * which comes from a PageBean looked up once and then cached. onDestroy dismisses the dialog and
 * disposes and clears the disposable field.
 */
package app.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.habity.stats.applog.bean.PageBean;

import app.dialog.ToastDialog;
import app.dialog.ToastDialogFactory;
import app.stats.applog.page.PageBeanProvider;
import app.stats.applog.report.PageStatsReporter;
import d.d.a.a.d_2;
import d.e.a.b;

public class BaseActivity extends AppCompatActivity {
    public ToastDialog loadingDialog;
    public Activity activityRef;
    public f.a.a.c.a_2 disposable;

    public PageBean pageBean;

    public void finish() {
        super.finish();
    }

    public long resumeTime;

    public long getResumeTime() {
        return resumeTime;
    }

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Each call asks SkinAppCompatDelegateImpl for the delegate tied to this activity instead
        // of using the default AppCompat one.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate, so the window flags are set before any content view is
        // attached.
        if (shouldUseTransparentStatusBar()) {
            makeStatusBarTransparent();
        }
        super.onCreate(savedInstanceState);
        activityRef = this;
        // Stamped here as well as in onResume, so resumeTime is already nonzero from creation
        // onward.
        resumeTime = System.currentTimeMillis();
    }

    //状态栏透明处理
    public final boolean shouldUseTransparentStatusBar() {
        return true;
    }

    public final void makeStatusBarTransparent() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Lets content lay out underneath the status bar, so the bar shows whatever is drawn
        // behind it.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists only from API 21; older devices keep the layout flags but their
        // default bar color.
        if (Build.VERSION.SDK_INT >= 21) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void setStatusBarColor(@ColorInt int color) {
        d_2.b(this, color);
    }

    public void showLoading() {
        showLoadingDialog(false);
    }

    public void showLoadingThenDismiss(long millis) {
        showLoading();
        ThreadUtils.g(new Runnable() {
            @Override
            public void run() {
                // Runs after the delay; dismissLoading first checks whether the activity is
                // finishing or destroyed.
                dismissLoading();
            }
        }, millis);
    }

    public void dismissLoading() {
        if (isActivityDestroyed()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            // Dropping the reference makes the next showLoadingDialog build a fresh dialog.
            loadingDialog = null;
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isActivityDestroyed()) {
            return;
        }
        // One dialog is reused while it is kept; only the cancelable flag changes between calls.
        if (loadingDialog == null) {
            loadingDialog = ToastDialogFactory.create(this);
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public boolean isActivityDestroyed() {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return isFinishing()
                || (Build.VERSION.SDK_INT >= 17
                && isDestroyed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the timer each time the page returns to the foreground; reportPageDuration in
        // onPause measures from this stamp.
        resumeTime = System.currentTimeMillis();
        LogUtils.k("zcf", "AonResume " + getPageBean().getShowname());
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageDuration();
        LogUtils.k("umeng", "AonPause " + getPageBean().getShowname());
    }

    public void reportPageDuration() {
        String pageCode = getPageCode();
        // Empty codes and the literal string "null" are both grouped under "other".
        if (TextUtils.isEmpty(pageCode) || "null".equals(pageCode)) {
            pageCode = "other";
        }
        long time = getResumeTime();
        if (time > 0) {
            long duration = System.currentTimeMillis() - time;
            // Example: resumed at 10000 ms and paused at 10800 ms gives 800 ms, which is dropped;
            // only visits of at least one second are reported.
            if (duration >= 1000) {
                PageStatsReporter.report(pageCode, getPageName(), duration);
            }
        }
    }

    public String getPageName() {
        // Default page name sent with the duration report; subclasses may override it.
        return "null";
    }

    public String getPageCode() {
        return getPageBean().getCode();
    }

    @Override
    public void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public Resources getResources() {
        try {
            Resources resources = super.getResources();
            // Any font scale other than 1.0 is reset to defaults, so text sizes ignore the system
            // font-size setting; for example, a fontScale of 1.3 is brought back to 1.0.
            if (resources.getConfiguration().fontScale != 1.0f) {
                Configuration c = new Configuration();
                c.setToDefaults();
                resources.updateConfiguration(c, resources.getDisplayMetrics());
            }
            return (resources);
        } catch (Exception e) {
            // If the reset throws, the superclass resources are returned as they are.
            e.printStackTrace();
        }
        return super.getResources();
    }

    public PageBean getPageBean() {
        // Keyed by the simple class name; an anonymous subclass has an empty simple name and gets
        // the fallback bean on every call.
        return getPageBeanFor(getClass().getSimpleName());
    }

    public PageBean getPageBeanFor(String showname) {
        if (TextUtils.isEmpty(showname)) {
            return new PageBean("", "", getClass().getSimpleName());
        }
        // The first lookup is cached, so later calls return the same bean even when a different
        // showname is passed.
        if (pageBean == null) {
            pageBean = PageBeanProvider.getPageBean(this, showname);
            if (pageBean == null) {
                // When the provider returns null, a placeholder built from empty strings and the
                // class name is cached, so the provider is not asked again.
                pageBean = new PageBean("", "", getClass().getSimpleName());

            }
        }
        return pageBean;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        b.c(this).b();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            b.c(this).b();
        }
        b.c(this).t(level);
    }
}
