/*
 * Static calendar-callback helpers whose bodies are empty, so neither call reaches the
 * CanlendarCallback passed in.
 */
package ad.listener;

import androidx.appcompat.widget.shadow.interfaces.CanlendarCallback;

public final class CalendarCallbackHelper {

    public static void notifyCalendarReady(CanlendarCallback callback) {};

    public static void notifyCalendarMessage(CanlendarCallback callback, String message) {};

}
