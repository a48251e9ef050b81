package androidx.appcompat.widget.shadow.utils;

public class AdUtil {

    /**
     * Turns a platform code of the ad config into the channel name AdManager works with:
     * "gdtsdk-sdk" gives "gdtsdk", "toutiaosdk-sdk" gives "toutiaosdk". Other codes stay as they
     * are.
     */
    public static String parseAdCode(String adCode) {
        if (adCode != null && adCode.endsWith("-sdk")) {
            return adCode.substring(0, adCode.length() - "-sdk".length());
        }
        return adCode;
    }
}
