package androidx.appcompat.widget.shadow.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The plans of one position with their weights; ratios.get(i) is the weight of adPositions.get(i).
 */
public class AdStrategy {

    public final String key;
    public boolean onoff;
    public int interval;
    public final List<AdPosition> adPositions = new ArrayList<>();
    public final List<Integer> ratios = new ArrayList<>();

    public AdStrategy(String key) {
        this.key = key;
    }

    /**
     * Orders the plans for one load by drawing them one by one at random in proportion to their
     * weights, so a heavier plan is more likely to be tried first. Plans of weight 0 come last.
     * JS_SDK plans are left out when filterJSSDK is set, JS plans when filterBaiduJsV1 is set.
     */
    public List<AdPosition> calc(boolean filterJSSDK, boolean filterBaiduJsV1) {
        List<AdPosition> candidates = new ArrayList<>();
        List<Integer> weights = new ArrayList<>();
        for (int i = 0; i < adPositions.size(); i++) {
            AdPosition adPosition = adPositions.get(i);
            if (filterJSSDK && "JS_SDK".equals(adPosition.mode)) {
                continue;
            }
            if (filterBaiduJsV1 && "JS".equals(adPosition.mode)) {
                continue;
            }
            candidates.add(adPosition);
            weights.add(i < ratios.size() ? Math.max(0, ratios.get(i)) : 0);
        }

        List<AdPosition> result = new ArrayList<>();
        Random random = new Random();
        while (!candidates.isEmpty()) {
            int total = 0;
            for (int weight : weights) {
                total += weight;
            }
            int index = 0;
            if (total > 0) {
                int value = random.nextInt(total);
                while (value >= weights.get(index)) {
                    value -= weights.get(index);
                    index++;
                }
            }
            result.add(candidates.remove(index));
            weights.remove(index);
        }
        return result;
    }
}
