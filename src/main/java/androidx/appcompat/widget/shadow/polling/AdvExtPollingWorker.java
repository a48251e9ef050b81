package androidx.appcompat.widget.shadow.polling;

import android.app.Activity;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Keeps the per-position strategies ("cash_strategy_" + position, read by AdStrategyProvider) in
 * step with the polled config, and refreshes the config at once when the app comes back to the
 * foreground with a config older than PollingManager.POLLING_INTERVAL.
 */
public class AdvExtPollingWorker {

    public static final String KEY_STRATEGY_PREFIX = "cash_strategy_";

    private static final AdvExtPollingWorker sInstance = new AdvExtPollingWorker();

    public static AdvExtPollingWorker getInstance() {
        return sInstance;
    }

    public Utils.OnAppStatusChangedListener appLifeCallback = new Utils.OnAppStatusChangedListener() {
        @Override
        public void onForeground(Activity activity) {
            long lastUpdate = AppSPHolder.AdvSp.getLong(AdvPollingConfigWorker.KEY_POLLING_UPDATE_TIME, 0L);
            if (System.currentTimeMillis() - lastUpdate > PollingManager.POLLING_INTERVAL) {
                AdvPollingConfigWorker.getInstance().queueRequestFromSer();
            }
        }

        @Override
        public void onBackground(Activity activity) {
        }
    };

    /**
     * Stores each position as {onoff, interval, plan:[{adtype, numbers, appid, tagid,
     * child_adtype, shield_code, adv_kind, weights}]}: one ad per request, SDK mode, plain
     * material, the plan's weight.
     */
    public void saveStrategies(List<AdvConfigBean.CacheDataBean.AdvPositionBean> positions) {
        if (positions == null) {
            return;
        }
        for (AdvConfigBean.CacheDataBean.AdvPositionBean position : positions) {
            try {
                JSONObject strategy = new JSONObject();
                strategy.put("onoff", position.isOnoff());
                strategy.put("interval", "0");
                JSONArray plans = new JSONArray();
                if (position.getPlan() != null) {
                    for (AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean planBean : position.getPlan()) {
                        JSONObject plan = new JSONObject();
                        plan.put("adtype", planBean.getAdtype());
                        plan.put("numbers", "1");
                        plan.put("appid", planBean.getAppid());
                        plan.put("tagid", planBean.getTagid());
                        plan.put("child_adtype", "");
                        plan.put("shield_code", "");
                        plan.put("adv_kind", "0");
                        plan.put("weights", String.valueOf(planBean.getWeight()));
                        plans.put(plan);
                    }
                }
                strategy.put("plan", plans);
                AppSPHolder.AdvSp.put(KEY_STRATEGY_PREFIX + position.getPosition(), strategy.toString());
            } catch (JSONException e) {
                LogUtils.eTag("polling", e);
            }
        }
    }
}
