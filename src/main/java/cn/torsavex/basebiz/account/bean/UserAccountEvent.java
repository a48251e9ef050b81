/*
 * Immutable payload AccountManager posts on LiveEventBus: the current account and one of its TYPE_
 * event codes.
 */
package cn.torsavex.basebiz.account.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class UserAccountEvent implements LiveEvent {
    public final AccountInfo user;
    public final Integer eventType;

    public UserAccountEvent(AccountInfo user, int eventType) {
        this.user = user;
        this.eventType = eventType;
    }

}
