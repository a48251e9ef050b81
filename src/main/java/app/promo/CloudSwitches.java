/*
 * Holds switches read from cached cloud-control JSON, together with the icon and string resources
 * that depend on them. loadCloudControl parses the cache, sets the three flags, copies them into
 * AdvManager and picks the review or normal resource set through applyCloudTheme. Code reading
 * these fields sees the defaults until loadCloudControl has run.
 */
package app.promo;

import android.text.TextUtils;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;

import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.habity.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudSwitches {

    public static boolean reviewMode;
    public static boolean splashAndBanner;
    public static boolean bannerIconClosed;

    public static int medalIcon = R.drawable.sign_medal_nor;
    public static int goldIcon = R.drawable.ic_hone_gold;
    public static int headerBg = R.drawable.sign_in_header_bg;
    public static int itemOpenedBg = R.drawable.sign_in_item_opened;
    public static int goldText = R.string.str_gold;
    public static int currentGoldText = R.string.me_current_gold;

    public static void applyCloudTheme(boolean cloud) {
        // All six fields switch together, and passing false restores exactly their initial values.
        medalIcon = cloud
                ? R.drawable.popup_medal_standin : R.drawable.sign_medal_nor;
        headerBg = cloud
                ? R.drawable.sign_in_header_cloud_bg : R.drawable.sign_in_header_bg;
        goldIcon = cloud
                ? R.drawable.popup_medal_standin : R.drawable.ic_hone_gold;
        itemOpenedBg = cloud
                ? R.drawable.sign_in_item_opened_cloud : R.drawable.sign_in_item_opened;
        goldText = cloud
                ? R.string.str_cloud_gold : R.string.str_gold;
        currentGoldText = cloud
                ? R.string.me_current_cloud_gold : R.string.me_current_gold;
    }

    public static boolean isReviewMode() {
        return reviewMode;
    }

    public static boolean readSwitch(String key, JSONObject json) throws JSONException {
        // getJSONObject throws JSONException when the value under key is not an object; the
        // caller's has check only guards against a missing key.
        JSONObject obj = json.getJSONObject(key);
        int type = obj.optInt("type");
        // Only type 1 carries a boolean; any other type, or a missing one that optInt reads as 0,
        // counts as off. Example: {"type":1,"value":true} gives true, while
        // {"type":2,"value":true} gives false.
        if (type == 1) {
            return obj.optBoolean("value");
        }
        return false;
    }

    public static void loadCloudControl(CloudControlBean ccb) {
        if (ccb != null && !TextUtils.isEmpty(ccb.getCacheData())) {
            try {
                JSONObject json = new JSONObject(ccb.getCacheData());
                // The has check short-circuits, so an absent key reads as false without calling
                // readSwitch.
                reviewMode = json.has("qyc_review") && readSwitch("qyc_review", json);
                splashAndBanner = json.has("kap_hf_yc") && readSwitch("kap_hf_yc", json);
                bannerIconClosed = json.has("banner_yc") && readSwitch("banner_yc", json);
            } catch (JSONException e) {
                // Assignments run in order, so flags set before the key that threw keep their new
                // values and the rest keep their old ones.
                e.printStackTrace();
            }
        }

        // Runs even when the bean is null or its cache is empty, pushing the current flag values
        // into AdvManager and reapplying the theme.
        AdvManager.isSplashAndBanner = splashAndBanner;
        AdvManager.isBannerIconClose = bannerIconClosed;
        AdvManager.isCloudControl = reviewMode;
        applyCloudTheme(reviewMode);
    }
}
