/*
 * Keeps the device's current location in a process-wide singleton. It is loaded from a JSON string
 * in preferences at construction and replaced whenever a newer fix is saved. startLoadLocation
 * chooses the source: with location permission it starts the AMap client, whose first callback
 * saves the fix and stops the client. Without permission, or when a fix lacks a province, it asks
 * the server, but only once the saved entry is missing or older than its cache time. Province and
 * city names are shortened before saving, and the getters read the in-memory copy.
 */
package cn.torsavex.basebiz.location;

import android.Manifest;
import android.text.TextUtils;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.api.ApiResponse;
import cn.torsavex.basebiz.api.CommonApi;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.bizlib.R;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BizLocationManager implements AMapLocationListener {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BizLocationManager mInstance;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    private static final String KEY_SERVER_LOCATION = "AMap_key_server_location";
    /**
     * In-memory copy read by the getters; saveLocation keeps it in step with preferences.
     */
    private LocationInfo locationInfo;

    private BizLocationManager() {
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
     * A null value is stored as an empty string, which getSavedLocation reads back as null.
     */
    private void saveLocation(LocationInfo value) {
        String json = "";
        if (value != null)
            json = GsonUtils.toJson(value);
        AppSPHolder.StatSp.put(KEY_SERVER_LOCATION, json);
        locationInfo = value;
    }

    /**
     * Empty or unparsable JSON yields null, which callers treat as having no cache.
     */
    private LocationInfo getSavedLocation() {
        String value = AppSPHolder.StatSp
                .getString(KEY_SERVER_LOCATION, "");
        if (TextUtils.isEmpty(value)) {
            return null;
        } else {
            try {
                return GsonUtils.fromJson(value, LocationInfo.class);
            } catch (Exception e) {
            }
        }
        return null;
    }

    public void startLoadLocation() {
        String[] permissions = {
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The SDK path runs only when both permissions are granted; otherwise the server location
        // is used.
        if (PermissionUtils.isGranted(permissions)) {
            getSdkLocation();
        } else {
            getServerLocation();
        }
    }

    /**
     * Each call builds a new client and options: high accuracy, GPS first, and a repeat interval
     * of 10 minutes (600,000 ms). Failures during setup are only printed.
     */
    private void getSdkLocation() {
        try {
            //获取地址
            //初始化定位
            mlocationClient = new AMapLocationClient(AppManager.getApp());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置定位模式为高精度
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔
            mLocationOption.setInterval(10 * 60 * 1000);
            //设置非单次定位
            mLocationOption.setOnceLocation(false);
            //设置GPS优先
            mLocationOption.setGpsFirst(true);
            // The options are applied and location starts on a pooled background thread. By then
            // stopLocation may have cleared the client, hence the null check.
            ThreadUtils.getCachedPool().execute(new Runnable() {
                @Override
                public void run() {
                    if (null != mlocationClient && mlocationClient != null) {
                        mlocationClient.setLocationOption(mLocationOption);
                        //开启定位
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
     * Unregisters this listener, stops and destroys the client, then drops the reference so the
     * next SDK load builds a new one.
     */
    private void stopLocation() {
        if (mlocationClient != null) {
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }

    /**
     * Does nothing while a fresh cache exists. On success with a non-null location, province and
     * city are shortened and the whole response data is saved. Failed responses, missing data and
     * errors all leave the cache as it was.
     */
    private void getServerLocation() {
        if (checkLocalLocationOutOfCacheTime()) {
            //无缓存或者超过缓存时间 重新请求
            CommonApi.getServerLocation().subscribe(new Consumer<ApiResponse<LocationInfo>>() {
                @Override
                public void accept(ApiResponse<LocationInfo> response) throws Throwable {
                    if (response.isSucceed() && response.getData() != null) {
                        LocationInfo.Location location = response.getData().getLocation();
                        if (location != null) {
                            location.setProvince(formatProvince(location.getProvince()));
                            location.setCity(formatCity(location.getCity()));
                            saveLocation(response.getData());
                        }
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Throwable {
                }
            });
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix with an empty province counts as a failure and falls back to the server path.
        if (aMapLocation != null && !TextUtils.isEmpty(aMapLocation.getProvince())) {
            LogUtils.i(aMapLocation);
            LocationInfo.Location location = new LocationInfo.Location();
            location.setProvince(formatProvince(aMapLocation.getProvince()));
            location.setCity(formatCity(aMapLocation.getCity()));
            location.setDistrict(aMapLocation.getDistrict());
            location.setCountry(aMapLocation.getCountry());
            location.setLongitude(String.valueOf(aMapLocation.getLongitude()));
            location.setLatitude(String.valueOf(aMapLocation.getLatitude()));
            location.setTime(String.valueOf(System.currentTimeMillis()));
            LocationInfo info = new LocationInfo();
            // The start time is now, so the cache-age check measures from this fix.
            info.setStartTime(System.currentTimeMillis());
            info.setLocation(location);
            saveLocation(info);
        } else {
            getServerLocation();
        }
        // Runs on both branches, so the client shuts down after its first callback despite the
        // repeat interval.
        stopLocation();
    }


    /**
     * Reads preferences, not the in-memory copy. Example: startTime 1,000, cacheTime 600 and now
     * 1,700 give 700 > 600, so it returns true and a request goes out; at now 1,500 the age is 500
     * and it returns false.
     */
    private boolean checkLocalLocationOutOfCacheTime() {
        LocationInfo info = getSavedLocation();
        return info == null || System.currentTimeMillis() - info.getStartTime() > info.getCacheTime();
    }

    /**
     * Empty input gives null. A name starting with either string resource keeps its first 3
     * characters; any other name longer than 2 keeps 2, so a 5-character name becomes its first 2.
     * Names of 1 or 2 characters are returned unchanged.
     */
    private String formatProvince(String province) {
        if (TextUtils.isEmpty(province)) return null;
        if (province.startsWith(StringUtils.getString(R.string.neimenggu)) || province.startsWith(StringUtils.getString(R.string.heilongjiang))) {
            return province.substring(0, 3);
        } else if (province.length() > 2) {
            return province.substring(0, 2);
        }
        return province;
    }

    /**
     * Empty input gives "", unlike formatProvince, which returns null. Only the first match of any
     * pattern alternative is removed, wherever it sits in the name, and any later match stays. The
     * pattern is compiled on every call.
     */
    private String formatCity(String city) {
        if (TextUtils.isEmpty(city)) return "";
        Pattern p = Pattern.compile("省|市|自治州|自治区|地区|林区|自治|特别行政区|新区");
        Matcher m = p.matcher(city);
        if (m.find()) {
            return m.replaceFirst("");
        }
        return city;
    }

    /**
     * Each getter returns "" when no location is held, but returns null if the stored field itself
     * is null.
     */
    public String getProvince() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getProvince() : "";
    }

    public String getCity() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getCity() : "";
    }

    public String getDistrict() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getDistrict() : "";
    }

    public String getLng() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getLongitude() : "";
    }

    public String getLat() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getLatitude() : "";
    }

    public String getTime() {
        return locationInfo != null && locationInfo.getLocation() != null ? locationInfo.getLocation().getTime() : "";
    }

}
