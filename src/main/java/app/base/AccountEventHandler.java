/*
 * Reacts to account events from the user session: an event of type 4 clears two saved preferences
 * and opens one-key login, while a login event triggers a stats report. The observer is built in
 * the constructor, so registerObserver relies on an instance having been created first; the
 * eagerly created static instance covers that.
 */
package app.base;

import androidx.lifecycle.Observer;

import com.lanrorex.basebiz.account.bean.UserAccountEvent;

import app.prefs.AppPrefs;
import app.route.AppNavigator;
import app.stats.applog.report.LoginStatsReporter;
import core.account.UserSession;

public class AccountEventHandler {
    /**
     * Static, so every constructor call overwrites it, and registerObserver adds whichever
     * observer was built last.
     */
    public static Observer<UserAccountEvent> userEventObserver;
    public static AccountEventHandler instance = new AccountEventHandler();

    public AccountEventHandler() {
        userEventObserver = new Observer<UserAccountEvent>() {
            @Override
            public void onChanged(UserAccountEvent userAccountEvent) {
                if (userAccountEvent.eventType == 4) {
                    clearSession();
                    AppNavigator.openOneKeyLogin();
                } else if (userAccountEvent.isLoginEvent()) {
                    LoginStatsReporter.report();
                }
            }
        };
    }

    public static AccountEventHandler getInstance() {
        return instance;
    }

    public final void clearSession(){
        AppPrefs.setSaveTask(false);
        AppPrefs.setRookieAwardDate("");
    }

    public void registerObserver() {
        UserSession.getInstance().addAccountObserver(userEventObserver);
    }
}
