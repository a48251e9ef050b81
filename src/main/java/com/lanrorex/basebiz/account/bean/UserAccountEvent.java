/*
 * Event posted on LiveEventBus for account changes. It pairs the affected AccountInfo with one of
 * AccountManager's TYPE_ constants, and logOut posts it with a null user.
 */
package com.lanrorex.basebiz.account.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.basebiz.account.AccountManager;

public class UserAccountEvent implements LiveEvent {

    /**
     * 用户信息
     */
    public final AccountInfo user;
    /**
     * 事件类型
     */
    public int eventType = -1;

    public UserAccountEvent(AccountInfo user, int eventType) {
        super();
        this.user = user;
        this.eventType = eventType;
    }

    /**
     * 是否是登录类型的事件，用户登出不是登录类型
     */
    public boolean isLoginEvent() {
        return AccountManager.isLoginType(eventType);
    }
}
