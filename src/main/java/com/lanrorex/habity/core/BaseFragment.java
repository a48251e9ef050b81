/*
 * Base Android fragment that ties its lifecycle to page analytics, a shared loading dialog and
 * cleanup of RxJava subscriptions. onResume records the entry time and starts a MobclickAgent
 * page. onPause reports the time spent through uploadOnlineLog and then ends the page. Page info
 * is looked up once from getPageName and cached in pageBean, so every lifecycle call sees the same
 * code. The loading dialog is created lazily and reused, and onDestroy dismisses it and disposes
 * every disposable added through addDisposable.
 */
package com.lanrorex.habity.core;

import android.app.Dialog;
import android.os.Bundle;
import android.os.MessageQueue;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.dialog.WProgressDialogFactory;
import com.lanrorex.basebiz.dialog.WProgressDialogWithNoBg;
import com.lanrorex.habity.stats.applog.bean.PageBean;
import com.lanrorex.habity.stats.applog.logger.AppOnlineLogger;
import com.lanrorex.habity.stats.applog.util.OnlineStatisticsCodeUtil;
import com.lanrorex.habity.task.AppTaskHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    /**
     * Created on the first addDisposable call, then disposed and cleared in onDestroy, so a
     * disposable added later goes into a new container.
     */
    public CompositeDisposable mCompositeDisposable;
    /**
     * Cache for getPageInfo: after the first lookup with a non-empty name it is returned as is,
     * whatever name is passed later.
     */
    public PageBean pageBean;
    /**
     * Survives recreation: onSaveInstanceState writes it under "routeName" and onCreate reads it
     * back.
     */
    public String routeName = "undefined";
    public WProgressDialogWithNoBg mProgressDialog;
    /**
     * Wall-clock milliseconds of the last onResume; it stays zero before the first resume, so
     * uploadOnlineLog reports nothing until then.
     */
    public long mEnterTime;

    /**
     * 添加的disposable集合
     */
    public void addDisposable(Disposable value) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(value);
    }

    /**
     * 关闭对话框
     */
    public void dismissLoadingDialog() {
        if (isDetached()) {
            return;
        }
        Dialog dialog = mProgressDialog;
        // The field is cleared only when the dialog was showing; a dialog that was created but is
        // hidden stays for reuse.
        if (dialog != null && dialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    public long getEnterTime() {
        return mEnterTime;
    }

    public String getPageId(String pageName) {
        PageBean pageBean = getPageInfo(pageName);
        return pageBean.getCode();
    }

    public String getPageId() {
        PageBean pageBean = getPageInfo();
        return pageBean.getCode();
    }

    public PageBean getPageInfo() {
        return getPageInfo(getPageName());
    }

    // 首次查到的页面信息会被缓存
    public PageBean getPageInfo(String pageName) {
        // Empty names get a fresh placeholder on each call and nothing is cached, so a later call
        // with a real name can still do the lookup.
        if (TextUtils.isEmpty(pageName)) {
            return new PageBean("", "", getPageName());
        }
        if (pageBean == null) {
            pageBean = OnlineStatisticsCodeUtil.getActivityInfo(getContext(), pageName);
            // When the lookup finds nothing, the placeholder is cached instead and the lookup is
            // not retried.
            if (pageBean == null) {
                pageBean = new PageBean("", "", getPageName());
            }
        }
        return pageBean;
    }

    /**
     * 获取页面名称，用于查找页面统计信息
     */
    public abstract String getPageName();

    public String getPageTitle() {
        return "undefined";
    }

    public String getRouteName() {
        return routeName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            routeName = savedInstanceState.getString("routeName");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = null;
        if (mCompositeDisposable != null) {
            // Disposing cancels every subscription added through addDisposable.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The time report comes first, while mEnterTime still holds the resume time of this visit.
        uploadOnlineLog();
        LogUtils.dTag("zcf", "FonPause " + getPageInfo().getShowname());

        // This uses the same test as onResume, and pageBean is cached, so page starts and page
        // ends stay paired.
        if (ObjectUtils.isNotEmpty(getPageInfo().getCode())) {
            MobclickAgent.onPageEnd(getPageInfo().getShowname());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mEnterTime = System.currentTimeMillis();

        LogUtils.dTag("zcf", "FonResume " + getPageInfo().getShowname());
        if (ObjectUtils.isNotEmpty(getPageInfo().getCode())) {
            MobclickAgent.onPageStart(getPageInfo().getShowname());
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("routeName", routeName);
    }

    public void runOnIdle(Runnable runnable) {
        AppTaskHelper.runOnIdle(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                runnable.run();
                // Returning false removes the idle handler after its first call, so the runnable
                // runs once.
                return false;
            }
        });
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(long delay) {
        showLoadingDialog();
        // The dismissal runs on the UI thread after delay milliseconds, even if the dialog was
        // already dismissed or shown again in the meantime.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
            }
        }, delay);
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingDialog(boolean cancelable) {
        if (isDetached()) {
            return;
        }

        // The dialog is built from the activity, so nothing is shown without one.
        if (getActivity() == null) {
            return;
        }

        if (mProgressDialog == null) {
            mProgressDialog = WProgressDialogFactory.create(getActivity());
        }
        // Cancelable is set on every call, so a reused dialog takes the latest value.
        mProgressDialog.setCancelable(cancelable);
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    public void uploadOnlineLog() {
        String pageId = getPageId();
        // Empty ids and the literal "null" are reported as "other".
        if(TextUtils.isEmpty(pageId) || "null".equals(pageId)){
            pageId = "other";
        }
        long enterTime = getEnterTime();
        if (enterTime > 0) {
            long delay = System.currentTimeMillis() - enterTime;
            // Visits under one second are dropped. For example, a resume at 10000 and a pause at
            // 12500 gives a delay of 2500 and a report, while a pause at 10800 gives 800 and no
            // report.
            if(delay>=1000){
                AppOnlineLogger.online(pageId, "null", delay);
            }
        }
    }
}
