/*
 * Keeps one process-wide current location, using a single AMap SDK fix when location permission is
 * granted and otherwise a server-provided location that is refetched only after its cache time
 * passes. Both paths trim province and city text, then go through saveLocation, which writes JSON
 * to StatSp, replaces the in-memory locationInfo and queues an ad polling request. A failed SDK
 * fix falls back to the server path, and every SDK callback tears the client down. The getters
 * read only the in-memory copy, which the constructor seeds from the stored JSON.
 */
package com.lanrorex.basebiz.location;

import android.Manifest;
import android.text.TextUtils;

import androidx.appcompat.widget.shadow.polling.AdvPollingConfigWorker;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.CommonApi;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.bizlib.R;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 *  高德地址定位管理类
 *
 */
public class BizLocationManager implements AMapLocationListener {

    //保存服务端返回的入口地址信息
    public static final String KEY_SERVER_LOCATION = "AMap_key_server_location";

    /**
     * Volatile so another thread cannot see a partly constructed instance through the unlocked
     * first check in getInstance.
     */
    public static volatile BizLocationManager mInstance;

    //当前缓存的地址信息
    public LocationInfo locationInfo;

    public AMapLocationClientOption mLocationOption = null;
    /**
     * Non-null only from getSdkLocation until the stopLocation that follows the first callback;
     * stopLocation treats null as already stopped.
     */
    public AMapLocationClient mlocationClient;

    /**
     * Seeds the in-memory copy from StatSp so the getters return the last saved place before any
     * new fix; null when nothing valid is stored.
     */
    public BizLocationManager() {
        locationInfo = getSavedLocation();
    }

    public static BizLocationManager getInstance() {
        if (mInstance == null) {
            synchronized (BizLocationManager.class) {
                if (mInstance == null) {
                    mInstance = new BizLocationManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null for a missing or empty entry and also for JSON that Gson cannot parse, so a
     * corrupt entry behaves like no entry.
     */
    private LocationInfo getSavedLocation() {
        String json = AppSPHolder.StatSp.getString(KEY_SERVER_LOCATION, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GsonUtils.fromJson(json, LocationInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Both fine and coarse permission must be granted to use the SDK; otherwise the server path
     * runs, which does nothing while the cache is fresh.
     */
    public void startLoadLocation() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            //开启定位服务，开始定位
            getSdkLocation();
        } else {
            //如果本地没有定位权限，直接获取服务端返回的地址
            getServerLocation();
        }
    }

    /**
     * Builds the client and options on the caller's thread but applies the options and starts
     * locating on a cached-pool thread; an exception or error during setup is printed and
     * swallowed, leaving no fix and no server fallback.
     */
    private void getSdkLocation() {
        try {
            mlocationClient = new AMapLocationClient(AppManager.getApp());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(600000);
            //设置是否只定位一次
            mLocationOption.setOnceLocation(false);
            //设置是否优先返回GPS定位结果
            mLocationOption.setGpsFirst(true);

            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    //给定位客户端对象设置定位参数
                    if (mlocationClient != null && mlocationClient != null) {
                        // Options must be applied before startLocation so the high-accuracy,
                        // GPS-first settings take effect for this run.
                        mlocationClient.setLocationOption(mLocationOption);
                        //启动定位
                        mlocationClient.startLocation();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Request errors go to an empty handler, so a failed request keeps whatever location was
     * stored.
     */
    private void getServerLocation() {
        // 判断本地缓存的地址是否超过缓存时间
        if (checkLocalLocationOutOfCacheTime()) {
            CommonApi
                    .getServerLocation()
                    .subscribe(new Consumer<ApiResponse<LocationInfo>>() {
                        @Override
                        public void accept(ApiResponse<LocationInfo> apiResponse) {
                            // Only a successful response with data and a non-null location is
                            // saved; otherwise the stored entry and in-memory copy stay as they
                            // were.
                            if (apiResponse.isSucceed() && apiResponse.getData() != null) {
                                LocationInfo.Location location = apiResponse.getData().getLocation();
                                if (location != null) {
                                    // 格式化返回的地址省市数据
                                    location.setProvince(formatProvince(location.getProvince()));
                                    location.setCity(formatCity(location.getCity()));
                                    saveLocation(apiResponse.getData());
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
    }

    // 判断本地缓存的地址是否超过缓存时间
    private boolean checkLocalLocationOutOfCacheTime() {
        // Reads StatSp rather than the in-memory field, so freshness is judged on the stored copy.
        LocationInfo cacheData = getSavedLocation();
        if (cacheData == null) {
            return true;
        }
        // Expired only when elapsed time strictly exceeds the cache time: startTime 1000,
        // cacheTime 500 and now 1600 gives 600 > 500, so the server is asked again; now 1500 gives
        // 500, not expired.
        return System.currentTimeMillis() - cacheData.getStartTime() > cacheData.getCacheTime();
    }

    /**
     * Null or empty input gives an empty string, unlike formatProvince, which gives null.
     */
    private String formatCity(String city) {
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        // Alternatives are tried in order at each position, so 自治州 and 自治区 match before the
        // shorter 自治.
        Pattern p = Pattern.compile("省|市|自治州|自治区|地区|林区|自治|特别行政区|新区");
        // replaceFirst removes only the leftmost match, wherever it sits, and leaves any later
        // ones.
        Matcher m = p.matcher(city);
        if (m.find()) {//判断是否包含了"xx省","北京市"等字眼
            return m.replaceFirst("");//去掉省市等字眼
        }
        return city;
    }

    private String formatProvince(String province) {
        if (TextUtils.isEmpty(province)) {
            return null;
        }
        // Names starting with either resource string keep three characters; any other name longer
        // than two keeps its first two, so a four-character value becomes two and a two-character
        // one is unchanged.
        if (province.startsWith(StringUtils.getString(R.string.neimenggu)) || province.startsWith(StringUtils.getString(R.string.heilongjiang))) {
            province = province.substring(0, 3);
        } else if (province.length() > 2) {
            province = province.substring(0, 2);
        }
        return province;
    }

    /**
     * Null writes an empty string, clears the in-memory copy and queues no polling request.
     */
    private void saveLocation(LocationInfo locationData) {
        String locationDataJson = "";
        if (locationData != null) {
            locationDataJson = GsonUtils.toJson(locationData);
        }
        AppSPHolder.StatSp.put(KEY_SERVER_LOCATION, locationDataJson);
        this.locationInfo = locationData;
        if (ObjectUtils.isNotEmpty(locationDataJson)) {
            AdvPollingConfigWorker.getInstance().queueRequestFromSer();
        }
    }

    /**
     * A null result or one with an empty province counts as failure and falls back to the server
     * path.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        LogUtils.e("location===" + amapLocation);
        if (amapLocation != null && !TextUtils.isEmpty(amapLocation.getProvince())) {
            //简单紧跟我们的接口返回参数修改的地址参数
            LogUtils.i(amapLocation);
            LocationInfo.Location location = new LocationInfo.Location();

            location.setProvince(formatProvince(amapLocation.getProvince()));
            location.setCity(formatCity(amapLocation.getCity()));

            location.setDistrict(amapLocation.getDistrict());
            location.setCountry(amapLocation.getCountry());
            // Coordinates and the epoch-millisecond fix time are stored as strings, which getLat,
            // getLng and getTime return unchanged.
            location.setLongitude(String.valueOf(amapLocation.getLongitude()));
            location.setLatitude(String.valueOf(amapLocation.getLatitude()));
            location.setTime(String.valueOf(System.currentTimeMillis()));
            //缓存定位数据
            LocationInfo locationInfo = new LocationInfo();
            // This start time is what checkLocalLocationOutOfCacheTime later measures elapsed time
            // from.
            locationInfo.setStartTime(System.currentTimeMillis());
            locationInfo.setLocation(location);
            saveLocation(locationInfo);

            // Only a successful SDK fix posts an event, carrying the trimmed city and the SDK area
            // code; the server path posts nothing.
            LocationEvent locationEvent = new LocationEvent(location.getCity(), amapLocation.getAdCode());
            LiveEventBus.get(LocationEvent.class).post(locationEvent);
        } else {
            getServerLocation();
        }
        // The client is destroyed after the first callback, success or not, so the 600000 ms (10
        // minute) interval set in getSdkLocation does not get to produce a second fix.
        stopLocation();
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // Nulling the field after destroy makes a second call do nothing and keeps a destroyed
        // client from being reused.
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Each getter returns an empty string when nothing is cached, but can return null when the
     * stored field is null, such as a province that formatProvince turned to null on the server
     * path.
     */
    public String getTime() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getTime();
        }
        return "";
    }

    public String getLat() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getLatitude();
        }
        return "";
    }

    public String getLng() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getLongitude();
        }
        return "";
    }

    public String getProvince() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getProvince();
        }
        return "";
    }

    public String getCity() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getCity();
        }
        return "";
    }

    public String getDistrict() {
        if (locationInfo != null && locationInfo.getLocation() != null) {
            return locationInfo.getLocation().getDistrict();
        }
        return "";
    }

}
