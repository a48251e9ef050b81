/*
 * Fragment counterpart of the base activity: it reuses one loading dialog, creates its disposable
 * field on first addObserver and disposes it on destroy, and times each visible period between
 * onResume and onPause. Each resume and pause also brackets the page for MobclickAgent page
 * tracking under the cached page bean's show name.
 */
package app.base;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.habity.stats.applog.bean.PageBean;
import com.umeng.analytics.MobclickAgent;

import app.dialog.ToastDialog;
import app.dialog.ToastDialogFactory;
import app.stats.applog.page.PageBeanProvider;
import app.stats.applog.report.PageStatsReporter;

public class BaseFragment extends Fragment {
    public long resumeTime;
    public f.a.a.c.a_2 disposable;
    public ToastDialog loadingDialog;
    public PageBean pageBean;

    public void addObserver(f.a.a.c.c_2 observer) {
        // Created lazily, so a fragment that never adds an observer has nothing to dispose.
        if (disposable == null) {
            disposable = new f.a.a.c.a_2();
        }
        disposable.b(observer);
    }


    public void showLoading() {
        showLoadingDialog(false);
    }

    public void showLoadingThenDismiss(long millis) {
        showLoading();
        ThreadUtils.g(new Runnable() {
            @Override
            public void run() {
                dismissLoading();
            }
        }, millis);
    }

    public void dismissLoading() {
        if (isDetached()) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isDetached())
            return;
        if (loadingDialog == null) {
            // Built on the host activity, so this call relies on the fragment still being
            // attached.
            loadingDialog = ToastDialogFactory.create(getActivity());
        }
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public long getResumeTime() {
        return resumeTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; the dialog reference is cleared only if the dialog was still
        // showing.
        dismissLoading();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer restarts on every resume; reportPageDuration in onPause measures from here.
        resumeTime = System.currentTimeMillis();
        LogUtils.k("zcf", "FonResume " + getPageBean().getShowname());
        // Paired with onPageEnd in onPause under the same show name, which stays the same because
        // the bean is cached.
        MobclickAgent.onPageStart(getPageBean().getShowname());
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPageDuration();
        LogUtils.k("zcf", "FonPause " + getPageBean().getShowname());
        MobclickAgent.onPageEnd(getPageBean().getShowname());
    }

    public void reportPageDuration() {
        String pageCode = getPageCode();
        // Empty codes and the literal "null" are both reported as "other".
        if (TextUtils.isEmpty(pageCode) || "null".equals(pageCode)) {
            pageCode = "other";
        }
        long time = getResumeTime();
        if (time > 0) {
            long duration = System.currentTimeMillis() - time;
            // Example: 999 ms is dropped, while 1500 ms is reported.
            if (duration >= 1000) {
                // The page name sent is the literal "null"; getPageName is not consulted here.
                PageStatsReporter.report(pageCode, "null", duration);
            }
        }
    }

    public String getPageName() {
        return "undefined";
    }

    public String getPageCode() {
        return getPageBean().getCode();
    }

    /**
     * 获取当前页面对象
     */
    public PageBean getPageBean() {
        return getPageBeanFor(getClass().getSimpleName());
    }

    public PageBean getPageBeanFor(String showname) {
        if (TextUtils.isEmpty(showname)) {
            return new PageBean("", "", getClass().getSimpleName());
        }
        if (pageBean == null) {
            // Uses the fragment's current context; once a bean, or the placeholder below, is
            // cached, later calls skip the provider.
            pageBean = PageBeanProvider.getPageBean(getContext(), showname);
            if (pageBean == null) {
                pageBean = new PageBean("", "", getClass().getSimpleName());
            }
        }
        return pageBean;
    }

}
