/*
 * Builds ad event reports and posts them through AdvApi.adCollect without waiting for or acting on
 * the reply. Every sendAdvLog overload funnels into the seven-argument form, which turns its
 * arguments into the request map. The plan-based overloads read the platform, app id and tag id
 * from the plan, and the plain overload sets the app id to "0". getLogStartType maps an ADStyle to
 * the short start-type code used in those reports.
 */
package androidx.appcompat.widget.shadow.xmanager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.blankj.utilcode.util.LogUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.habity.api.AdvApi;

import java.util.HashMap;

public class AdvLogManager {

    /**
     * 广告日志开始类型
     */
    public static final String LOG_ADV_SATRT_TYPE_KP = "kp";
    public static final String LOG_ADV_SATRT_TYPE_CP = "cp";
    public static final String LOG_ADV_SATRT_TYPE_JLSP = "jlsp";
    public static final String LOG_ADV_SATRT_TYPE_BANNER = "banner";
    public static final String LOG_ADV_SATRT_TYPE_BUTTON = "button";//按钮形式的广告

    public static final String LOG_ADV_PLAT_ALL = "all";//全部的广告，不区分平台

    public static final String LOG_ADV_EVENT_LOAD = "trigger";
    public static final String LOG_ADV_EVENT_SHOW = "show";
    public static final String LOG_ADV_EVENT_CLICK = "click";
    public static final String LOG_ADV_EVENT_ERROR = "error";
    public static final String LOG_ADV_EVENT_FAIL = "fail";
    public static final String LOG_ADV_EVENT_TIMEOUT = "timeout";

    /**
     * Sentinel for "no error": sendAdvLog sends an empty error code instead of this number.
     */
    public static final int ERROR_OK = 10101010;// 没有错误的广告错误码


    /**
     * Styles outside the five cases give an empty string; adStyle must not be null, since
     * switching on a null enum throws NullPointerException.
     */
    public static String getLogStartType(ADStyle adStyle) {
        String startType = "";
        switch (adStyle) {
            case SPLASH:
                startType = LOG_ADV_SATRT_TYPE_KP;
                break;
            case BANNER:
                startType = LOG_ADV_SATRT_TYPE_BANNER;
                break;
            case VIDEO:
                startType = LOG_ADV_SATRT_TYPE_JLSP;
                break;
            case INTERSTITIAL:
                startType = LOG_ADV_SATRT_TYPE_CP;
                break;
            case BUTTON:
                startType = LOG_ADV_SATRT_TYPE_BUTTON;
                break;
        }
        return startType;
    }

    /**
     * 广告日志上传
     *
     * @param plan      广告
     * @param adStyle   广告类型
     * @param event     广告事件
     * @param errorCode 错误码
     */
    public static void sendAdvLog(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean plan, ADStyle adStyle, String event, int errorCode) {
        String startType = getLogStartType(adStyle);
        // The material id is always empty on this path.
        sendAdvLog(plan, startType, event, errorCode, "");
    }

    /**
     * 广告日志上传
     *
     * @param plan      广告
     * @param startType 广告类型
     * @param event     广告事件
     * @param errorCode 错误码
     */
    public static void sendAdvLog(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean plan, String startType, String event, int errorCode) {
        sendAdvLog(plan, startType, event, errorCode, "");
    }

    /**
     * 广告日志上传
     *
     * @param plan       广告
     * @param startType  广告类型
     * @param event      广告事件
     * @param errorCode  错误码
     * @param materialId 物料id
     */
    public static void sendAdvLog(AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean plan, String startType, String event, int errorCode, String materialId) {
        // A null plan sends nothing and reports nothing.
        if (plan == null) {
            return;
        }
        // The plan's ad type becomes the platform field, and its app id and tag id are copied as
        // they are.
        sendAdvLog(plan.getAdtype(), startType, plan.getAppid(), plan.getTagid(), event, errorCode, materialId);
    }

    /**
     * 不带广告计划的日志上传
     *
     * @param advPlat   广告平台
     * @param logTagId  广告id
     * @param startType 广告类型
     * @param event     事件
     */
    public static void sendAdvLog(String advPlat, String logTagId, String startType, String event, int errorCode) {
        // The argument order differs from the full overload: here the tag id comes second and the
        // start type third.
        sendAdvLog(advPlat, startType, "0", logTagId, event, errorCode, "");
    }

    public static void sendAdvLog(String platType, String startType, String platId, String logTagId, String event, int errorCode, String materialId) {
        LogUtils.iTag("ADDirector", "sendAdvLog", startType, event, errorCode);
        HashMap<String, Object> params = new HashMap<>();
        params.put("advplatform", platType);
        params.put("advtype", startType);
        params.put("appid", platId);
        params.put("tagid", logTagId);
        params.put("type", event);
        // For example, errorCode ERROR_OK is sent as an empty string, while any other value, such
        // as -1, is sent as that number.
        params.put("errorcode", errorCode == ERROR_OK ? "" : errorCode);
        params.put("materialid", materialId);

        // Both callbacks are empty, so a failed upload is dropped silently and never retried.
        AdvApi.adCollect(params).subscribe(new ApiResultObserver<ApiResponse<Object>>(null) {
            @Override
            public void onError(@NonNull ApiException e) {

            }

            @Override
            public void onResult(@NonNull ApiResponse<Object> home) {

            }
        });
    }

    /**
     * 调用视频广告回调接口
     */
    public static void sendAdvVideoCallBack() {
        // Sends nothing unless AdvManager.isUploadVideoShow is set; the reply is ignored, as with
        // the event logs.
        if (AdvManager.isUploadVideoShow) {
            AdvApi.sendAdvVideoCallBack().subscribe(new ApiResultObserver<ApiResponse<Object>>(null) {
                @Override
                public void onError(@NonNull ApiException e) {

                }

                @Override
                public void onResult(@NonNull ApiResponse<Object> home) {

                }
            });
        }
    }

}
