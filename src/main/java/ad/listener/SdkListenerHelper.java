/*
 * Static SDK-event helper whose empty body never reaches the listener.
 */
package ad.listener;

import androidx.appcompat.widget.shadow.interfaces.AdSDKListener;

public final class SdkListenerHelper {

    public static void notifySdkEvent(AdSDKListener listener, int code, String message) {

    }
}
