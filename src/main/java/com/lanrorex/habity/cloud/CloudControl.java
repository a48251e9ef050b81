/*
 * Holds remotely configured flags and the resource ids that depend on them. When the class is
 * first loaded, it reads the last cached config response and, if that response succeeded with
 * data, applies it through setCloudControl; fresh data can later be applied the same way.
 * setCloudControl parses a JSON string from the bean and reads three flag keys with getValueByKey.
 * It then copies the flags into AdvManager and calls enableCloudControl, which swaps the image and
 * string ids that other code reads from the public static fields. Every flag starts false, so with
 * no cache every resource keeps its default id.
 */
package com.lanrorex.habity.cloud;

import android.text.TextUtils;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.lanrorex.basebiz.api.ApiCacheManager;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.habity.R;
import com.lanrorex.habity.api.HabityApiUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云模式
 * 默认是false
 */
public class CloudControl {
    /**
     * Starts at 3 and changes only through setDialogCountDownTime.
     */
    public static int DIALOG_COUNT_DOWN_TIME = 3;

    /**
     * These defaults equal the false branch of enableCloudControl, so calling it with false
     * restores them.
     */
    public static int img_big_gold = R.drawable.ic_hone_gold;
    public static int img_gold = R.drawable.sign_medal_nor;
    public static int img_home_ra = R.drawable.ic_rookie_award_ljsx;
    public static int img_signin_header = R.drawable.sign_in_header_bg;
    public static int img_signin_item_medal = R.drawable.sign_in_item_opened;

    public static int txt_gold = R.string.bonus_num_gold;
    public static int txt_str_gold = R.string.str_gold;
    public static int txt_my_gold = R.string.me_current_gold;

    /**
     * The flags and resource fields are declared above the static block, so their initializers run
     * first and cannot overwrite what the block applies.
     */
    public static boolean cloudControl = false;

    public static boolean splashAndBanner = false;

    public static boolean bannerCloseIcon = false;

    static {
        // Reads the response cached under the cloud config URL; a null result, or one without
        // successful data, leaves every default untouched.
        ApiResponse<CloudControlBean> cloudControlBeanApiResponse = ApiCacheManager.get().getCache(HabityApiUrl.sCloudControl,
                new TypeToken<ApiResponse<CloudControlBean>>() {
                }.getType());
        if (cloudControlBeanApiResponse != null && cloudControlBeanApiResponse.isSucceedWithData()) {
            LogUtils.i("使用缓存的云控配置");
            setCloudControl(cloudControlBeanApiResponse.getData());
        }
    }


    /**
     * Each field takes one of two fixed ids: true picks the alternate set and false the defaults.
     * Repeating the call with the same flag changes nothing, so it can run whenever the flag is
     * re-applied.
     */
    public static void enableCloudControl(boolean enable) {
        img_gold = enable ? R.drawable.popup_medal_standin : R.drawable.sign_medal_nor;
        img_signin_header = enable ? R.drawable.sign_in_header_cloud_bg : R.drawable.sign_in_header_bg;
        img_big_gold = enable ? R.drawable.popup_medal_standin : R.drawable.ic_hone_gold;
        img_home_ra = enable ? R.drawable.ic_rookie_award_ljtx : R.drawable.ic_rookie_award_ljsx;
        img_signin_item_medal = enable ? R.drawable.sign_in_item_opened_cloud : R.drawable.sign_in_item_opened;

        txt_gold = enable ? R.string.bonus_num : R.string.bonus_num_gold;
        txt_str_gold = enable ? R.string.str_cloud_gold : R.string.str_gold;
        txt_my_gold = enable ? R.string.me_current_cloud_gold : R.string.me_current_gold;
    }

    public static int getDialogCountDownTime() {
        return DIALOG_COUNT_DOWN_TIME;
    }

    public static void setDialogCountDownTime(int time) {
        DIALOG_COUNT_DOWN_TIME = time;
    }

    public static boolean getCloudControl() {
        return cloudControl;
    }

    public static boolean getSplashAndBanner() {
        return splashAndBanner;
    }

    public static boolean getBannerCloseIcon() {
        return bannerCloseIcon;
    }

    public static final String QYC_REVIEW = "qyc_review";
    public static final String KAP_HF_YC = "kap_hf_yc";
    public static final String BANNER_YC = "banner_yc";

    /**
     * The three flags change only when the bean is non-null, carries a non-empty cache string and
     * that string parses as a JSON object. Otherwise, or on a JSONException, the previous values
     * stay. AdvManager and the resource ids are pushed in every case, so even a null bean re-syncs
     * them with the current flags.
     */
    public static void setCloudControl(CloudControlBean cloudControlbean) {
        if (cloudControlbean != null && !TextUtils.isEmpty(cloudControlbean.getCacheData())) {
            try {
                JSONObject cloudControlJsonObj = new JSONObject(cloudControlbean.getCacheData());
                // Example: {"banner_yc":{"type":1,"value":true}} sets only bannerCloseIcon to
                // true, because the two absent keys read as false.
                boolean cloudControlResult = getValueByKey(QYC_REVIEW, cloudControlJsonObj);
                boolean splashAndBannerControlResult = getValueByKey(KAP_HF_YC, cloudControlJsonObj);
                boolean bannerIconControlResult = getValueByKey(BANNER_YC, cloudControlJsonObj);
                CloudControl.cloudControl = cloudControlResult;
                CloudControl.splashAndBanner = splashAndBannerControlResult;
                CloudControl.bannerCloseIcon = bannerIconControlResult;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdvManager.hideSplashAndBanner = splashAndBanner;
        AdvManager.isBannerIconClose = bannerCloseIcon;
        AdvManager.isCloudControl = cloudControl;

        CloudControl.enableCloudControl(cloudControl);
    }

    /**
     * {
     *     'qyc_review':{
     *         'type':1,
     *         'value':true
     *     }
     * }
     */
    public static boolean getValueByKey(String key, JSONObject object) {
        // Returns true only when the key maps to an object whose type is exactly 1 and whose value
        // reads as true. A missing key, a non-object value, another type such as 2, or a missing
        // value all give false.
        JSONObject qycReviewObj = object.optJSONObject(key);
        if (qycReviewObj != null) {
            int type = qycReviewObj.optInt("type");
            if (type == 1) {
                return qycReviewObj.optBoolean("value");
            }
        }
        return false;
    }
}
