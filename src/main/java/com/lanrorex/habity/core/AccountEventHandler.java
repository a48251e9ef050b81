/*
 * Reacts to account events from AccountManager. On logout it clears saved task data and opens the
 * login screen. On login it resets push tags, sets a push alias derived from the user id and
 * uploads an open log. The observer is built in the constructor of the eagerly created singleton,
 * and nothing happens until start registers it. Events that are neither logout nor login are
 * ignored.
 */
package com.lanrorex.habity.core;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.bun.miitmdid.content.ContextKeeper;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.basebiz.account.bean.UserAccountEvent;
import com.lanrorex.habity.biz.route.Navigator;
import com.lanrorex.habity.jg.JgPushReceive;
import com.lanrorex.habity.jg.TagAliasOperatorHelper;
import com.lanrorex.habity.stats.applog.logger.AppOpenLogger;
import com.lanrorex.habity.storage.AppSPHelper;

import java.util.Set;

public class AccountEventHandler {
    public static AccountEventHandler sInstance = new AccountEventHandler();

    public static AccountEventHandler get() {
        return sInstance;
    }


    /**
     * Static but assigned in the constructor, so it holds the observer of the most recently
     * constructed instance.
     */
    public static Observer<UserAccountEvent> userAccountEventObserver;

    public AccountEventHandler() {
        userAccountEventObserver = new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                // The work is posted to the main thread, so no activity needs to be alive.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Logout is tested first, so an event is handled as logout even if
                        // isLoginEvent would also accept it.
                        if (userAccountEvent.eventType == AccountManager.TYPE_LOGOUT) {
                            clearUserData();
                            Navigator.gotoOnKeyLoginActivity();
                        } else if (userAccountEvent.isLoginEvent()) {
                            // Existing tags are cleared before the new tag set and alias are sent.
                            JPushInterface.cleanTags(ContextKeeper.getApplicationContext(), 11);
                            setAliasOrTags(false, null, JgPushReceive.getTags());
                            // The alias is the MD5 hex string of the uid, not the raw uid.
                            setAliasOrTags(true, EncryptUtils.encryptMD5ToString(userAccountEvent.user.getUid()), null);
                            AppOpenLogger.uploadOpenLog();
                        }
                    }
                });
            }
        };
    }

    private void clearUserData() {
        AppSPHelper.setSaveTask(false);
        AppSPHelper.setKeyRookieAwardDate("");
    }

    private void setAliasOrTags(boolean isAlias, String alias, Set<String> tags) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        // The shared sequence is incremented before it is passed on, so consecutive requests carry
        // different numbers.
        TagAliasOperatorHelper.sequence++;
        // A request carries either the alias or the tag set, never both; isAliasAction records
        // which one.
        if (isAlias) {
            tagAliasBean.alias = alias;
        } else {
            tagAliasBean.tags = tags;
        }

        tagAliasBean.isAliasAction = isAlias;
        TagAliasOperatorHelper.getInstance().handleAction(ContextKeeper.getApplicationContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    public void start() {
        // Must be called for any event to be handled; calling it again passes the same observer a
        // second time.
        AccountManager.getInstance().observerAccountEvent(userAccountEventObserver);

    }
}
