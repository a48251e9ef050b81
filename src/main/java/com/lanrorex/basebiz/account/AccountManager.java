/*
 * Process-wide holder of the signed-in account. The singleton loads the last saved AccountInfo
 * JSON from AccountSp when it is created, saveAccountInfo stores a fresh login result, and logOut
 * clears it. Each change is written back to AccountSp as JSON. saveAccountInfo and logOut also
 * post a UserAccountEvent on LiveEventBus, which the observe methods subscribe to. isOnline is set
 * only by saveAccountInfo and cleared by logOut, so an account restored from storage still gives
 * isUserLogin() false until a new save.
 */
package com.lanrorex.basebiz.account;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.account.bean.AccountInfo;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.basebiz.account.bean.UserInfoData;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

/**
 * <pre>
 *     desc   : 用户信息管理
 * </pre>
 */
public class AccountManager {

    /**
     * Double-checked singleton: volatile makes the fully constructed instance visible to other
     * threads once the locked block assigns it.
     */
    public static volatile AccountManager manager;
    public final static String KEY_ACCOUNT = "account";
    /**
     * Not persisted: it starts false in every process, and only saveAccountInfo sets it.
     */
    public boolean isOnline = false;

    /**
     * Null when nothing is stored or after logOut; the getters below then fall back to null, an
     * empty string or -1.
     */
    public volatile AccountInfo mAccountInfo;
    public String mInviter;

    public AccountManager() {
        initAccountInfo();
    }

    public static AccountManager getInstance() {
        if (manager == null) {
            synchronized (AccountManager.class) {
                if (manager == null) {
                    manager = new AccountManager();
                }
            }
        }
        return manager;
    }

    private synchronized void initAccountInfo() {
        // logOut stores an empty string, so after a logout this finds nothing to parse and
        // mAccountInfo stays null.
        String json = AppSPHolder.AccountSp.getString(KEY_ACCOUNT, null);
        if (ObjectUtils.isNotEmpty(json))
            try {
                // A parse failure is logged and leaves mAccountInfo null. On success the same
                // account is written straight back to AccountSp.
                refreshAccountInfo(GsonUtils.fromJson(json, AccountInfo.class));
            } catch (Exception e) {
                LogUtils.e(e);
            }
    }

    /**
     * 判断是否登录成功的事件类型
     */
    public static boolean isLoginType(int type) {
        // True for types 6, 7, 8 and 9. Bind, update, cancel, logout and unbind events (1 to 5 and
        // 10) are not logins.
        return type == TYPE_PHONE_LOGIN || type == TYPE_AUTO_LOGIN || type == TYPE_VISITOR_LOGIN
                || type == TYPE_THIRD_LOGIN;
    }

    public AccountInfo.PlatformInfoBean findPlatformInfo(int type) {
        return mAccountInfo != null ? mAccountInfo.findPlatformInfo(type) : null;
    }

    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    public Long getCreateTime() {
        return mAccountInfo == null ? -1L : mAccountInfo.getCreate_time();
    }

    public String getInviter() {
        return mInviter;
    }

    /**
     * 获取登录态
     */
    public String getLoginToken() {
        return mAccountInfo != null ? mAccountInfo.getLogin_token() : null;
    }

    public String getMobile() {
        return mAccountInfo != null ? mAccountInfo.getMobile() : "";
    }

    /**
     * 获取优先级的登录信息
     */
    public AccountInfo.PlatformInfoBean getPriorityLoginInfo() {
        return mAccountInfo != null ? mAccountInfo.getPriorityPlatFormInfo() : null;
    }

    public String getUid() {
        return mAccountInfo != null ? mAccountInfo.getUid() : "";
    }

    public synchronized boolean isUserLogin() {
        return mAccountInfo != null && isOnline;
    }

    public synchronized boolean isUserOnline() {
        return isOnline;
    }

    /**
     * 判断是否游客（存在类型为0的平台信息）
     */
    public boolean isVisitor() {
        return findPlatformInfo(AccountInfo.TYPE_VISITOR) != null;
    }

    /**
     * 登出
     */
    public synchronized void logOut() {
        mAccountInfo = null;
        isOnline = false;
        // Overwrites the stored JSON with an empty string, so the next process start restores no
        // account.
        AppSPHolder.AccountSp.put(KEY_ACCOUNT, "");
        // Observers receive a null user with TYPE_LOGOUT, and isLoginEvent reports false for it.
        LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(null, TYPE_LOGOUT));
    }

    /**
     * Tied to the owner's lifecycle, so delivery stops when the owner is destroyed.
     */
    public void observeAccountEvent(@NonNull LifecycleOwner owner, @NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observe(owner, observer);
    }

    /**
     * Has no lifecycle, so callers must pair it with removeAccountEventObserver to stop delivery.
     */
    public void observerAccountEvent(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observeForever(observer);
    }

    /**
     * 游客返回"1"，否则返回"0"
     */
    public String paramsFromVisit() {
        return isVisitor() ? "1" : "0";
    }

    /**
     * Replaces the cached account and persists it in one step. It does not touch isOnline and does
     * not post an event.
     */
    public void refreshAccountInfo(AccountInfo info) {
        this.mAccountInfo = info;
        AppSPHolder.AccountSp.put(KEY_ACCOUNT, GsonUtils.toJson(info));
    }


    public void removeAccountEventObserver(@NonNull Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).removeObserver(observer);
    }

    /**
     * Copies first_login, invite_code, login_token, register_bonus and is_lock from the wrapper
     * onto its nested user info before storing it. A null wrapper or a null nested user leaves all
     * state unchanged and posts nothing.
     */
    public synchronized void saveAccountInfo(UserInfoData userInfoData, int type) {
        AccountInfo accountInfo = userInfoData != null ? userInfoData.getUserInfo() : null;
        if (accountInfo != null) {
            isOnline = true;
            accountInfo.setFirst_login(userInfoData.getFirst_login());
            accountInfo.setInvite_code(userInfoData.getInvite_code());
            accountInfo.setLogin_token(userInfoData.getLogin_token());
            accountInfo.setRegister_bonus(userInfoData.getRegister_bonus());
            accountInfo.setIs_lock(userInfoData.getIs_lock());
            refreshAccountInfo(accountInfo);
            AppSPHolder.AccountSp.put(KEY_ACCOUNT, GsonUtils.toJson(accountInfo));
            // Posts only after the account is stored, so observers that query AccountManager see
            // the new account. type is passed through as given, for example TYPE_PHONE_LOGIN (6).
            LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(mAccountInfo, type));
        }
    }

    public void setInviter(String mInviter) {
        this.mInviter = mInviter;
    }


    //----------------------------------------事件分发类型-----------------------------------

    /**
     * 手机号登录
     */
    public final static int TYPE_PHONE_LOGIN = 6;
    /**
     * 更新
     */
    public final static int TYPE_UPDATE = 5;
    /**
     * 绑定手机号
     */
    public final static int TYPE_BIND_PHONE = 1;
    /**
     * 绑定第三方平台一级账号
     */
    public final static int TYPE_BIND_THIRD = 2;
    /**
     * 注销
     */
    public final static int TYPE_CANCEL = 3;
    /**
     * 登出
     */
    public final static int TYPE_LOGOUT = 4;
    /**
     * 自动登录
     */
    public final static int TYPE_AUTO_LOGIN = 7;

    /**
     * 游客登录
     */
    public final static int TYPE_VISITOR_LOGIN = 8;

    /**
     * 第三方登录
     */
    public final static int TYPE_THIRD_LOGIN = 9;

    /**
     * 解绑第三方
     */
    public final static int TYPE_UNBIND_THIRD = 10;
}
