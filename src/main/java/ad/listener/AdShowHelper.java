/*
 * Static show-listener helpers: reportShowError calls the listener's showOnError, while
 * notifyAdShow does nothing.
 */
package ad.listener;

import androidx.appcompat.widget.shadow.interfaces.AdShowListener;

public final class AdShowHelper {

    public static void notifyAdShow(AdShowListener listener) {



    }

    public static void reportShowError(AdShowListener listener) {
        listener.showOnError();

    }
}
