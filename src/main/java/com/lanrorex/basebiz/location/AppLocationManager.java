/*
 * Defines preference key names for a server-provided location and for the last located province,
 * city, district, time and coordinates, plus a public static instance field; no code in this class
 * reads or writes these keys.
 */
package com.lanrorex.basebiz.location;

/**
 * 地址定位管理类
 */
public class AppLocationManager {

    //保存服务端返回的入口地址信息
    public static final String KEY_SERVER_LOCATION = "AMap_key_server_location";

    //最近一次定位省市区
    public static final String LAST_LOCATION_PROVINCE = "AMap_last_location_province";
    public static final String LAST_LOCATION_CITY = "AMap_last_location_city";
    public static final String LAST_LOCATION_DISTRICT = "AMap_last_location_district";
    //最近一次定位生效的时间
    public static final String LAST_LOCATION_TIME = "AMap_last_location_time";

    //最近一次定位的经纬度
    public static final String LAST_LOCATION_LAT = "AMap_last_location_lat";
    public static final String LAST_LOCATION_LNG = "AMap_last_location_lng";

    public static AppLocationManager mInstance;


}
