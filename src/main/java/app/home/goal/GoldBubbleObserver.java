/*
 * Handles the step 1 result of a gold bubble tap. It dismisses loading and removes itself, so each
 * claim is processed once; a non-null list opens a type 1001 prize dialog worth the tapped
 * bubble's value, chained to GoldBubbleCallback for step 2, while null passes the failure string
 * to e0.n. The list then goes to filterBubbles, which ignores null.
 */
package app.home.goal;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lanrorex.habity.R;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;

import d.d.a.a.e0;

import java.util.List;

public class GoldBubbleObserver implements Observer<List<BubbleInfo>> {
    public final GoalFragment fragment;
    public final LiveData<List<BubbleInfo>> liveData;
    public final BubbleInfo bubbleInfo;

    public GoldBubbleObserver(GoalFragment fragment, LiveData<List<BubbleInfo>> liveData, BubbleInfo bubbleInfo) {
        this.fragment = fragment;
        this.liveData = liveData;
        this.bubbleInfo = bubbleInfo;
    }

    @Override
    public void onChanged(List<BubbleInfo> lists) {
        fragment.dismissLoading();
        liveData.removeObserver(this);
        if (lists != null) {
            fragment.grantBonus(1001, bubbleInfo.getValue(), AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE, AdvManager.ADV_VOIDEO_STEPS_GOLD, new GoldBubbleCallback(this));
        } else {
            e0.n(R.string.get_bonus_fail);
        }
        fragment.filterBubbles(lists);
    }
}
