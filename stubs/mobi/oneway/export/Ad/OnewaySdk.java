// Stand-in for the OneWay ad SDK (not served by any registry): configuration; ads load only once configured.
package mobi.oneway.export.Ad;

import android.app.Activity;

public class OnewaySdk {

    static boolean configured;
    static boolean debugMode;

    public static void configure(Activity activity, String publishId) {
        configured = publishId != null && !publishId.isEmpty();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }
}
