/*
 * Holds the signed-in account in a lazily created singleton and keeps it in step with preferences
 * and LiveEventBus. On creation it restores the account saved as JSON. saveAccountInfo merges a
 * login response, stores it and posts a UserAccountEvent, while logOut clears memory and storage
 * and posts null. A non-null mAccountInfo is what counts as logged in, and the query methods read
 * it with empty-string or null defaults.
 */
package cn.torsavex.basebiz.account;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import cn.torsavex.basebiz.account.bean.AccountInfo;
import cn.torsavex.basebiz.account.bean.UserAccountEvent;
import cn.torsavex.basebiz.account.bean.UserInfoData;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

public class AccountManager {

    /**
     * Volatile so the double-checked lock in getInstance never hands a partly built instance to
     * another thread.
     */
    private static volatile AccountManager manager;

    private static final String KEY_ACCOUNT = "account";

    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_BIND = 1;
    public static final int TYPE_CANCEL = 2;
    public static final int TYPE_LOGOUT = 3;
    public static final int TYPE_UPDATE = 4;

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

    private AccountManager() {
        initAccountInfo();
    }

    private AccountInfo mAccountInfo;

    private synchronized void initAccountInfo() {
        String accountJson = AppSPHolder.AccountSp.getString(KEY_ACCOUNT, null);
        // Nothing stored, or the empty string left by logOut, leaves the manager logged out;
        // unreadable JSON is only logged, with the same result.
        if (ObjectUtils.isNotEmpty(accountJson)) {
            try {
                refreshAccountInfo(GsonUtils.fromJson(accountJson, AccountInfo.class));
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }

    public synchronized boolean isUserLogin() {
        return mAccountInfo != null;
    }

    public void observeAccountEvent(LifecycleOwner lifecycleOwner, Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).observe(lifecycleOwner, observer);
    }

    public void observerAccountEvent(Observer<UserAccountEvent> observer) {
        // Not tied to a lifecycle, so the observer stays registered until
        // removeAccountEventObserver is called with it.
        LiveEventBus.get(UserAccountEvent.class).observeForever(observer);
    }

    public void removeAccountEventObserver(Observer<UserAccountEvent> observer) {
        LiveEventBus.get(UserAccountEvent.class).removeObserver(observer);
    }

    /**
     * 保存用户信息
     *
     * @param userInfo  用户信息
     * @param eventType 事件类型
     */
    public synchronized void saveAccountInfo(UserInfoData userInfo, int eventType) {
        // A null response, or one without a nested userinfo, does nothing: no save and no event.
        // Otherwise the token, invite code, first-login flag and bonus from the top level are
        // copied onto the nested account before it becomes current.
        AccountInfo userInfo1 = userInfo != null ? userInfo.getUserInfo() : null;
        if (userInfo1 != null) {
            userInfo1.setFirst_login(userInfo.getFirst_login());
            userInfo1.setInvite_code(userInfo.getInvite_code());
            userInfo1.setLogin_token(userInfo.getLogin_token());
            userInfo1.setRegister_bonus(userInfo.getRegister_bonus());
            refreshAccountInfo(userInfo1);
            AppSPHolder.AccountSp.put(KEY_ACCOUNT, GsonUtils.toJson(userInfo1));
            LiveEventBus.get(UserAccountEvent.class).post(new UserAccountEvent(mAccountInfo, eventType));
        }
    }

    public void refreshAccountInfo(AccountInfo userInfoDTO) {
        mAccountInfo = userInfoDTO;
        AppSPHolder.AccountSp.put(KEY_ACCOUNT, GsonUtils.toJson(mAccountInfo));
    }

    /**
     * 是否游客登陆
     *
     * @return 是否游客
     */
    public boolean isVisitor() {
        // True whenever any platform entry is of visitor type, even if phone or social entries sit
        // beside it.
        return findPlatformInfo(AccountInfo.TYPE_VISITOR) != null;
    }

    public String paramsFromVisit() {
        String isFirst;
        if (isVisitor()) {
            isFirst = "1";
        } else {
            isFirst = "0";
        }
        return isFirst;
    }

    public AccountInfo.PlatformInfoBean getPriorityLoginInfo() {
        return mAccountInfo != null ? mAccountInfo.getPriorityPlatFormInfo() : null;
    }

    public AccountInfo.PlatformInfoBean findPlatformInfo(int userType) {
        return mAccountInfo != null ? mAccountInfo.findPlatformInfo(userType) : null;
    }

    public AccountInfo getAccountInfo() {
        return mAccountInfo;
    }

    public String getUid() {
        // When logged out this and getMobile yield "", but getLoginToken yields null.
        return mAccountInfo != null ? mAccountInfo.getUid() : "";
    }

    /**
     * 登录token
     *
     * @return 登录token
     */
    public String getLoginToken() {
        return mAccountInfo != null ? mAccountInfo.getLogin_token() : null;
    }

    public String getMobile() {
        return mAccountInfo != null ? mAccountInfo.getMobile() : "";
    }

    public synchronized void logOut() {
        mAccountInfo = null;

        AppSPHolder.AccountSp.put(KEY_ACCOUNT, "");
        // Observers receive null rather than an event object, so they must check for it.
        LiveEventBus.get(UserAccountEvent.class).post(null);
    }
}
