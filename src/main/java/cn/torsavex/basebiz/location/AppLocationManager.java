/*
 * Declares a static instance field and preference key names for a saved server location and for
 * the last known city, province, district, longitude, latitude and time, with no methods.
 */
package cn.torsavex.basebiz.location;

public class AppLocationManager {
    private static AppLocationManager mInstance;


    /**
     * BizLocationManager uses this same key string for its stored location JSON.
     */
    private static final String KEY_SERVER_LOCATION = "AMap_key_server_location";


    private static final String LAST_LOCATION_CITY = "AMap_last_location_city";
    private static final String LAST_LOCATION_PROVINCE = "AMap_last_location_province";
    private static final String LAST_LOCATION_DISTRICT = "AMap_last_location_district";
    private static final String LAST_LOCATION_LNG = "AMap_last_location_lng";
    private static final String LAST_LOCATION_LAT = "AMap_last_location_lat";
    private static final String LAST_LOCATION_TIME = "AMap_last_location_time";


}
