/*
 * Holds the ad position configs keyed by position and picks plans from them by weighted random
 * draw. nextAd looks up the position, draws one plan and removes it from that position's list, so
 * later calls on the same config move on to the remaining plans. Once no plan is picked, the local
 * fallback plan for the style is removed from localAdTypeMap and returned, so each fallback is
 * served at most once. init replaces the position list and rebuilds the map through onInit, which
 * also records each plan's draw range.
 */
package androidx.appcompat.widget.shadow.xmanager;

import androidx.appcompat.widget.shadow.model.AdvConfigBean;

import com.blankj.utilcode.util.CloneUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class CommonAdConfig implements Cloneable {

    public List<AdvConfigBean.CacheDataBean.AdvPositionBean> originalAdConfigs = new ArrayList<>();
    public HashMap<String, AdvConfigBean.CacheDataBean.AdvPositionBean> dataMap = new HashMap<>();

    public CommonAdConfig() {
        onInit(Collections.emptyList());
    }

    /**
     * Splits 0..1000 into ranges in proportion to weight, stores them in minNum and maxNum, and
     * returns the plan whose range holds a draw from 0 to 999. For weights 1 and 3 the total is 4,
     * the ranges are 0..250 and 250..1000, and a draw of 300 picks the second. A draw of exactly
     * 250 picks the first, since bounds are inclusive and the earlier plan is checked first. An
     * empty list, or weights that sum to zero (giving NaN ranges), returns null.
     */
    private AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean getWeightRandom(List<AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> planBeans) {
        int result = new Random().nextInt(time);
        double value = 0;
        int total = 0; //总权重
        double lastMax = 0;
        for (AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean plan : planBeans) {
            total += plan.getWeight();
        }
        for (int i = 0; i < planBeans.size(); i++) {
            AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean advPositionBean = planBeans.get(i);
            double v = (advPositionBean.getWeight()*1.0/total)*1.0;
            value = lastMax + v * time;
            advPositionBean.minNum = lastMax;
            advPositionBean.maxNum = value;
            lastMax = value;
            if (result >= advPositionBean.minNum && result <= value) {
                return advPositionBean;
            }
        }
        return null;
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean getAdvPlans(String startType) {
        return dataMap.get(startType);
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean getAdvPlansCopy(String startType) {
        // Deep copy, so callers can change the result without touching dataMap.
        return CloneUtils.deepClone(dataMap.get(startType), AdvConfigBean.CacheDataBean.AdvPositionBean.class);
    }

    @Override
    public CommonAdConfig clone() {
        return CloneUtils.deepClone(this, CommonAdConfig.class);
    }

    /**
     * 初始化广告位配置
     */
    public synchronized void init(List<AdvConfigBean.CacheDataBean.AdvPositionBean> originalAdConfigs, Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> localAdTypeMap) {
        this.originalAdConfigs.clear();
        this.localAdTypeMap = localAdTypeMap;
        // The list is cleared and refilled rather than reassigned, so the caller's list is copied
        // into this object's own list.
        this.originalAdConfigs.addAll(originalAdConfigs);
        onInit(this.originalAdConfigs);
    }

    public synchronized void initLocalAd(Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> localAdTypeMap) {
        this.localAdTypeMap = localAdTypeMap;
    }

    /**
     * 按广告样式存放的本地广告
     */
    public Map<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> localAdTypeMap;

    public AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean getDefaultAdByType(String style) {
        if (localAdTypeMap == null || style == null) {
            return null;
        }
        for (Map.Entry<ADStyle, AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> entry : localAdTypeMap.entrySet()) {
            // Matches the enum constant name, for example "BANNER"; unlike nextAd, this does not
            // remove the entry.
            if (entry.getKey() != null && entry.getKey().name().equals(style)) {
                return entry.getValue();
            }
        }
        return null;
    }

    public AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean nextAd(String startType, ADStyle adStyle) {
        AdvConfigBean.CacheDataBean.AdvPositionBean advPlans = getAdvPlans(startType);
        AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean next = null;
        if (advPlans != null) {
            List<AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> planList = advPlans.getPlan();
            if (ObjectUtils.isNotEmpty(planList)) {
                next = getWeightRandom(planList);
                // Removes the plan from the list held in dataMap, so each pick changes shared
                // state; remove(null) leaves the list unchanged.
                planList.remove(next);
            }
        }
        //没有选中配置的广告时，取出该样式的本地广告
        if (next == null && localAdTypeMap != null) {
            // The entry is removed from the map that was handed in, which in AdvManager is
            // sLocalAdMap itself, so the style's fallback is gone for later configs too.
            return localAdTypeMap.remove(adStyle);
        }
        return next;
    }

    /**
     * 权重随机的取值区间
     */
    private static final int time = 1000;

    public void onInit(List<AdvConfigBean.CacheDataBean.AdvPositionBean> originalAdConfigs) {
        dataMap.clear();
        for (AdvConfigBean.CacheDataBean.AdvPositionBean advPosition : originalAdConfigs) {
            String startType = advPosition.getPosition();
            // A later position with the same key replaces an earlier one.
            dataMap.put(startType, advPosition);
            if (advPosition.isOnoff()) {
                List<AdvConfigBean.CacheDataBean.AdvPositionBean.PlanBean> planBeans = advPosition.getPlan();
                // Only enabled positions get ranges. The drawn plan is discarded, so this call
                // only fills minNum and maxNum.
                getWeightRandom(planBeans);
            }
        }
    }
}
