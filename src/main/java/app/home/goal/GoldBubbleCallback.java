/*
 * Second step of a gold bubble claim: when the first prize dialog reports success, it requests
 * receiveGoldBubble with step 2 for the same bubble and hands that result to a
 * GoldBubbleRefreshObserver, which shows the follow-up dialog.
 */
package app.home.goal;

import androidx.lifecycle.LiveData;

import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;

import app.dialog.PrizeBoxDialog;

import java.util.List;

public class GoldBubbleCallback implements PrizeBoxDialog.Listener {
    public final GoldBubbleObserver observer;

    public GoldBubbleCallback(GoldBubbleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onSuccess() {
        LiveData<List<BubbleInfo>> callbackLiveData = observer.fragment.goalModel.receiveGoldBubble(observer.bubbleInfo, 2);
        callbackLiveData.observe(observer.fragment.getViewLifecycleOwner(), new GoldBubbleRefreshObserver(this, callbackLiveData));
    }

    @Override
    public void onError() {

    }
}
