/*
 * Key names for values cached in the stat store: Android ID, generated device uid, channel ids,
 * install date and IMEI.
 */
package cn.torsavex.basebiz.storage.sp;

public class SPConstants {

    //android ID的key
    public static final String KEY_ANDROID_ID = "android_id";

    //设备id的key
    public static final String KEY_DEVICE_UID = "device_uid";

    //渠道号相关的key
    public static final String KEY_APP_CLEAN_QID = "clean_qid";
    public static final String KEY_APP_QID = "app_qid";
    /**
     * Written once as a yyMMdd string; resetAppQid appends it to a new channel name.
     */
    public static final String KEY_INSTALL_DATE = "install_date";

    public static final String KEY_IME = "imei";

}
