/*
 * Builds an AdStrategy for a position key from JSON stored under cash_strategy_ plus the key,
 * turning each plan entry into an AdPosition with a matching weight; subclasses supply the
 * fallback through getDefaultAdStrategy.
 */
package androidx.appcompat.widget.shadow.core;

import androidx.appcompat.widget.shadow.model.AdPosition;
import androidx.appcompat.widget.shadow.model.AdStrategy;
import androidx.appcompat.widget.shadow.utils.AdUtil;

import com.blankj.utilcode.util.StringUtils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AdStrategyProvider {

    /**
     * Returns null when nothing is stored or when any parse step throws. Examples are a missing
     * plan array, or a numeric field (interval, numbers, adv_kind, weights) that is absent or not
     * an integer string. One bad plan entry discards the whole strategy, and AdManager then falls
     * back to the default strategy.
     */
    public final AdStrategy getAdStrategyOfServer(String key) {
        AdStrategy adStrategy = null;
        try {
            String strategy = AppSPHolder.AdvSp.getString("cash_strategy_" + key, null);
            if (!StringUtils.isEmpty(strategy)) {
                JSONObject jsonObject = new JSONObject(strategy);

                AdStrategy newStrategy = new AdStrategy(key);
                newStrategy.onoff = jsonObject.optBoolean("onoff");
                newStrategy.interval = Integer.parseInt(jsonObject.optString("interval"));

                JSONArray jsonArray = jsonObject.optJSONArray("plan");
                for (int i = 0, count = jsonArray.length(); i < count; i++) {
                    JSONObject json = jsonArray.getJSONObject(i);
                    AdPosition adPosition = new AdPosition();
                    adPosition.channel = AdUtil.parseAdCode(json.optString("adtype"));
                    adPosition.adCount = Integer.parseInt(json.optString("numbers"));
                    adPosition.appId = json.optString("appid");
                    adPosition.positionId = json.optString("tagid");
                    String mode = json.optString("child_adtype");
                    // Normalises JSSDK to JS_SDK, the spelling AdManager checks for.
                    if ("JSSDK".equals(mode)) {
                        mode = "JS_SDK";
                    }
                    adPosition.mode = mode;
                    adPosition.shieldCode = json.optString("shield_code");
                    adPosition.picType = Integer.parseInt(json.optString("adv_kind"));

                    newStrategy.adPositions.add(adPosition);
                    // ratios is filled in step with adPositions, so each weight shares the index
                    // of its plan.
                    Integer ratio = Integer.parseInt(json.optString("weights"));
                    newStrategy.ratios.add(ratio);
                }
                adStrategy = newStrategy;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adStrategy;
    }

    public abstract AdStrategy getDefaultAdStrategy(String key);
}
