/*
 * Groups static entry points for notifying an ADBaseListener of ad events, some carrying a payload
 * such as raw data, a timeout value or a BannerEntity. Every body is empty, so no call reaches the
 * listener, and a null listener causes no error.
 */
package ad.listener;

import androidx.appcompat.widget.shadow.interfaces.ADBaseListener;
import androidx.appcompat.widget.shadow.model.BannerEntity;

public final class AdListenerHelper {

    public static void notifyAdData(ADBaseListener listener, Object data) {

    }

    public static void notifyAdCleaned(ADBaseListener listener) {

    }

    public static void notifyAdEnded(ADBaseListener listener) {

    }

    public static void notifyAdClosed(ADBaseListener listener) {

    }

    public static void notifyAdClicked(ADBaseListener listener) {

    }

    public static void notifyAdShown(ADBaseListener listener) {

    }

    public static void notifyAdTimeout(ADBaseListener listener, long timeout) {

    }

    public static void notifyBannerShown(ADBaseListener listener, BannerEntity bannerEntity) {

    }
}
