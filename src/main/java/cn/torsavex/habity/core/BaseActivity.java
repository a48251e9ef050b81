/*
 * Base activity that makes the status bar transparent before the window content is built, records
 * when the page was entered and whether it is visible, and owns a lazily created loading dialog
 * and a container of RxJava subscriptions, both released in onDestroy. Every startActivity call
 * plays a slide transition, and the needCustomAnim flag picks an alternate pair.
 * startActivity(Intent, boolean) sets that flag, and startActivity(Intent) or animTransition
 * clears it. getResources pins the font scale to the default, and memory-trim callbacks are passed
 * on to Glide's cache.
 */
package cn.torsavex.habity.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import cn.torsavex.basebiz.dialog.WProgressDialogFactory;
import cn.torsavex.basebiz.dialog.WProgressDialogWithNoBg;
import cn.torsavex.habity.R;

import com.bumptech.glide.Glide;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Activity基类
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Created on the first showLoadingDialog call and set back to null once dismissed, so the next
     * show builds a new dialog.
     */
    private WProgressDialogWithNoBg mProgressDialog;
    public boolean isPageShowing;
    protected Activity mContext;
    /**
     * Set in both onCreate and onResume, so it holds the latest return to the foreground, in epoch
     * milliseconds.
     */
    private long mEnterTime;
    private CompositeDisposable mCompositeDisposable;

    /**
     * The container is created on first use, and every subscription added here is disposed
     * together in onDestroy.
     */
    protected void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * One-shot flag: the next startActivity or animTransition call that finds it true acts on it
     * and resets it to false.
     */
    public boolean needCustomAnim = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the window flags are in place before any content is
        // attached.
        if (isTranslucentStatusBar()) {
            enableImmersive();
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        mEnterTime = System.currentTimeMillis();
    }

    /**
     * 设置状态栏透明颜色 <br/>
     * onCreate方法执行前调用
     */
    private void enableImmersive() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);

        // The status bar colour and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS exist only from API 21, so
        // older devices get only the layout flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 是否采用顶部透明状态条.如果返回true, 则app不会理会状态条高度, 类似于使用全屏
     * 否则需注意和其它view的适配
     */
    private boolean isTranslucentStatusBar() {
        return true;
    }

    protected void animTransition() {
        if (needCustomAnim) {

            // The first child of the content frame is hidden, and the flag is cleared so this
            // happens once per request.
            ViewGroup rootView = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content));
            rootView.getChildAt(0).setVisibility(View.GONE);
            needCustomAnim = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mEnterTime = System.currentTimeMillis();
        isPageShowing = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        uploadOnlineLog();
        isPageShowing = false;
    }

    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    public void showLoadingDialog(boolean isCancelable) {
        // Returns early once the activity is finishing or destroyed, so no dialog is attached to a
        // window that is going away.
        if (isDestroy()) return;
        if (mProgressDialog == null) {
            mProgressDialog = WProgressDialogFactory.create(this);
        }

        // Cancelable is applied on every call, so showLoadingDialog(true) after
        // showLoadingDialog() makes the dialog already on screen cancelable.
        mProgressDialog.setCancelable(isCancelable);
        if (!mProgressDialog.isShowing())
            mProgressDialog.show();
    }

    public void dismissLoadingDialog() {
        if (isDestroy()) return;
        // The reference is cleared only when the dialog was showing, and a hidden dialog is kept
        // for reuse.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    protected void uploadOnlineLog() {
        String pageId = getPageId();
        if (!TextUtils.isEmpty(pageId) && "null".equals(pageId)) {
        }
        long time = getEnterTime();
        if (time > 0) {
            long stayTime = System.currentTimeMillis() - time;
        }
    }

    /**
     * Example: startActivity(intent, true) sets the flag, so the override below plays
     * nomove/slide_out_left and clears it. startActivity(intent, false) gives
     * slide_in_right/slide_out_left.
     */
    public void startActivity(Intent intent, boolean isNeedCustomAnim) {
        needCustomAnim = isNeedCustomAnim;
        this.startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (needCustomAnim) {
            // overridePendingTransition has to come right after super.startActivity to apply to
            // this transition.
            overridePendingTransition(R.anim.nomove, R.anim.slide_out_left);
            needCustomAnim = false;
            return;
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left );
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers a dialog still on screen when the page is destroyed. Disposing then cancels
        // everything added through addDisposable.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    @Override
    public Resources getResources() {
        try {
            Resources res = super.getResources();
            // Example: with the system font size at 1.3, the configuration is replaced by
            // defaults, giving fontScale 1, so text sizes ignore that setting. If anything throws,
            // the unmodified resources are returned.
            if (res.getConfiguration().fontScale != 1) {//非默认值
                Configuration newConfig = new Configuration();
                newConfig.setToDefaults();//设置默认
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
            return res;
        } catch (Exception e) {
            e.printStackTrace();
            return super.getResources();
        }
    }

    protected long getEnterTime() {
        return mEnterTime;
    }

    /**
     * 页面id 需重写
     */
    protected String getPageId() {
        return "undefined";
    }

    protected String getPageUrl() {
        return "null";
    }

    public boolean isDestroy() {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // When the UI is hidden, Glide's memory cache is emptied completely, and trimMemory still
        // runs afterwards for every level.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
