package app.home.goal;

import androidx.appcompat.widget.shadow.xmanager.AdvManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;

import java.util.List;

public class GoldBubbleRefreshObserver implements Observer<List<BubbleInfo>> {
    public final GoldBubbleCallback callback;
    public final LiveData callbackLiveData;

    public GoldBubbleRefreshObserver(GoldBubbleCallback callback, LiveData callbackLiveData) {
        this.callback = callback;
        this.callbackLiveData = callbackLiveData;
    }

    @Override
    public void onChanged(List<BubbleInfo> bubbleInfos) {
        // One-shot: the observer removes itself first, then, if a list was returned, shows the doubled
        // award using the original bubble's value instead of the returned list.
        callbackLiveData.removeObserver(this);
        if (bubbleInfos == null) {
            return;
        }
        callback.observer.fragment.grantBonus(1002, callback.observer.bubbleInfo.getValue(), AdvManager.ADV_INSTALL_SUSPENSION_BUBBLE, AdvManager.ADV_VOIDEO_STEPS_GOLD, null);
    }
}
