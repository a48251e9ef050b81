package androidx.appcompat.widget.shadow.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The ad config answered by AdvApiUrl.sAdvConfig:
 * {cacheData:{adv_position:[{position, onoff, plan:[{adtype, appid, tagid, weight}]}]}}.
 */
public class AdvConfigBean implements Serializable {

    private CacheDataBean cacheData;

    public CacheDataBean getCacheData() {
        return cacheData;
    }

    public void setCacheData(CacheDataBean cacheData) {
        this.cacheData = cacheData;
    }

    public static class CacheDataBean implements Serializable {

        private List<AdvPositionBean> adv_position = new ArrayList<>();

        public List<AdvPositionBean> getAdv_position() {
            return adv_position;
        }

        public void setAdv_position(List<AdvPositionBean> adv_position) {
            this.adv_position = adv_position;
        }

        /**
         * 广告位：栏目id、开关和各平台的广告计划
         */
        public static class AdvPositionBean implements Serializable {

            private String position;
            private boolean onoff;
            private List<PlanBean> plan = new ArrayList<>();

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public boolean isOnoff() {
                return onoff;
            }

            public void setOnoff(boolean onoff) {
                this.onoff = onoff;
            }

            public List<PlanBean> getPlan() {
                return plan;
            }

            public void setPlan(List<PlanBean> plan) {
                this.plan = plan;
            }

            /**
             * 广告计划：平台、应用id、广告位id和权重
             */
            public static class PlanBean implements Serializable {

                private String adtype;
                private String appid;
                private String tagid;
                private int weight;

                /**
                 * Bounds of this plan's slice of the weight range, written by
                 * CommonAdConfig.getWeightRandom.
                 */
                public double minNum;
                public double maxNum;

                public String getAdtype() {
                    return adtype;
                }

                public void setAdtype(String adtype) {
                    this.adtype = adtype;
                }

                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getTagid() {
                    return tagid;
                }

                public void setTagid(String tagid) {
                    this.tagid = tagid;
                }

                public int getWeight() {
                    return weight;
                }

                public void setWeight(int weight) {
                    this.weight = weight;
                }

                @Override
                public String toString() {
                    return "PlanBean{adtype=" + adtype + ", appid=" + appid + ", tagid=" + tagid + ", weight=" + weight + "}";
                }
            }
        }
    }
}
