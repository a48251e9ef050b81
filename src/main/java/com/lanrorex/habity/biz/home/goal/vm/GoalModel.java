/*
 * Backs the home goal screen. doLoadData loads the user's goals into the base view model's state,
 * and the other methods fetch weather, bubbles, banners, red packs, scraping cards and rewards
 * through HabityApi and publish them as LiveData. Weather, bubbles and banners go to shared public
 * LiveData fields that callers observe, while one-shot actions return a new LiveData for each
 * call. Bubble and banner loads use volatile flags to drop repeat calls until that request's
 * onComplete clears them, and red pack and scraping card loads use a non-null LiveData field the
 * same way. Several successful reward calls also call AppViewHelper.sendNotifiMePrice.
 */
package com.lanrorex.habity.biz.home.goal.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.vm.BaseViewModel;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.biz.home.goal.bean.BannerItem;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;
import com.lanrorex.habity.biz.home.goal.bean.RedPack;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.cloud.CloudControl;
import com.lanrorex.habity.dialog.AppDialogHelper;
import com.lanrorex.habity.util.AppViewHelper;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 目标 ViewModel
 */
public class GoalModel extends BaseViewModel<UserGoals> {



    /**
     * Shared bubble list written by both getBubbleInfo and receiveGoldBubble, so observers see the
     * list the server returns after each claim; getBubbleInfo posts null here on failure.
     */
    public final MutableLiveData<List<BubbleInfo>> bubbleData = new MutableLiveData<>();
    public final MutableLiveData<WeatherBean> weatherData = new MutableLiveData<>();
    public final MutableLiveData<List<BannerItem>> bannerData = new MutableLiveData<>();

    /**
     * Non-null only while a red pack request is in flight: getHomeRedPack creates it and that
     * request's onComplete clears it.
     */
    public volatile MutableLiveData<RedPack> redPackData;

    /**
     * Each flag is set before its request starts and cleared in that request's onComplete; while
     * it is set, the matching load method starts no new call.
     */
    public volatile boolean isLoadingBanner = false;
    public volatile boolean isLoadingBubble = false;

    @Override
    public void doLoadData() {
        // The base state is marked loading before the request; a successful response moves it to
        // idle with the goals, and any other response moves it to error with no payload.
        setLoading();
        HabityApi.getUserGoals()
                .subscribe(new ApiResultObserver<ApiResponse<UserGoals>>(this) {
                    @Override
                    public void onError(ApiException e) {
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<UserGoals> entity) {
                        if (entity.isSucceed()) {
                            setIdle(entity.getData());
                        } else {
                            setError(null);
                        }
                    }
                });


    }

    public void getWeather(String location) {
        HabityApi.getWeather(location)
                .subscribe(new ApiResultObserver<WeatherBean>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {

                    }

                    @Override
                    public void onResult(@NonNull WeatherBean weatherBean) {
                        // postValue can be called from any thread, so the callback's thread does
                        // not matter; failures leave the last weather value in place.
                        weatherData.postValue(weatherBean);
                    }
                });
    }

    /**
     * Synchronized so two callers cannot both pass the flag check and start duplicate requests. A
     * repeat call while loading gets the same LiveData back, which the running request will fill,
     * so two calls 50 ms apart give one network request and one posted list.
     */
    public synchronized LiveData<List<BubbleInfo>> getBubbleInfo() {
        if (isLoadingBubble) {
            return bubbleData;
        }
        isLoadingBubble = true;
        // The response is held for 200 ms before delivery, and the flag stays set through that
        // delay, so calls made in that window are dropped too.
        HabityApi.getHomeBubble()
                .delay(200, TimeUnit.MILLISECONDS)
                .subscribe(new ApiResultObserver<ApiResponse<List<BubbleInfo>>>(this) {

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // A new bubble load is allowed only once this stream completes.
                        isLoadingBubble = false;
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        bubbleData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<List<BubbleInfo>> response) {
                        if (response.isSucceed()) {
                            // Show events are logged before the list is posted, one for each
                            // recognised bubble in the response.
                            handlActShow(response.getData());
                            bubbleData.postValue(response.getData());
                        } else {
                            bubbleData.postValue(null);
                        }
                    }
                });
        return bubbleData;
    }
    /**
     * Types outside the three listed cases reach continue, so they log no event.
     */
    private void handlActShow(List<BubbleInfo> infos) {
        // Map each bubble type to its show event id
        for (BubbleInfo info : infos) {
            String eventId;
            switch (info.getType()) {
                case "gold_coin":
                    eventId = "10000014";
                    break;
                case "red_packet_bubble":
                    eventId = "10000016";
                    break;
                case "mobile_bubble":
                    eventId = "10000015";
                    break;
                default:
                    continue;

            }
            actLogShow(eventId);
        }
    }

    /**
     * Returns null rather than a LiveData while a request is already running, so callers must
     * null-check. Otherwise a new LiveData is stored in redPackData and returned, and it receives
     * the server's red pack, or null on failure; from is passed to the API unchanged.
     */
    public LiveData<RedPack> getHomeRedPack(int from) {
        if (redPackData != null) {
            return null;
        }
        redPackData = new MutableLiveData<>();
        HabityApi.getHomeRedPack(from)
                .subscribe(new ApiResultObserver<ApiResponse<RedPack>>(this) {

                    @Override
                    public void onComplete() {
                        // Clearing the field at completion lets the next call start a fresh
                        // request, while the caller still holds the returned LiveData that was
                        // posted to.
                        redPackData = null;
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        redPackData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<RedPack> response) {
                        if (response.isSucceed()) {
                            redPackData.postValue(response.getData());
                            AppViewHelper.sendNotifiMePrice();
                        } else {
                            redPackData.postValue(null);
                        }
                    }
                });
        return redPackData;
    }

    /**
     * Returns nothing, unlike the bubble load: results arrive only through bannerData, and a call
     * made while isLoadingBanner is set is ignored.
     */
    public void getHomeBanners() {
        if (isLoadingBanner) {
            return;
        }
        isLoadingBanner = true;
        HabityApi.getHomeBannerList()
                .map(new Function<ApiResponse<HomeBannerData>, List<BannerItem>>() {
                    @Override
                    public List<BannerItem> apply(ApiResponse<HomeBannerData> response) throws Throwable {
                        if (response.isSucceedWithData()) {
                            List<HomeBannerData.BannerBean> bannerBeans;
                            // The cloud control flag picks the banner list: the open list when it
                            // is on, otherwise the close list, which is also passed to
                            // AppDialogHelper.showBannerDialogs.
                            if (CloudControl.getCloudControl()) {
                                bannerBeans = response.getData().getOpen();
                            } else {
                                bannerBeans = response.getData().getClose();
                                AppDialogHelper.showBannerDialogs(bannerBeans);

                            }
                            return response.getData().toBannerList(bannerBeans);

                        }
                        return null;
                    }
                })
                .subscribe(new ApiResultObserver<List<BannerItem>>(this) {

                    @Override
                    public void onComplete() {
                        isLoadingBanner = false;
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                    }

                    @Override
                    public void onResult(@NonNull List<BannerItem> bannerItems) {
                        // Empty or null lists are not posted, so observers keep the previous
                        // banners.
                        if (ObjectUtils.isNotEmpty(bannerItems)) {
                            bannerData.postValue(bannerItems);
                        }
                    }
                });
    }

    public MutableLiveData<ScrapingCard> scrapingCardMutableLiveData;

    /**
     * Uses the same in-flight guard as getHomeRedPack: returns null while
     * scrapingCardMutableLiveData is set, otherwise a new LiveData that receives the card or null.
     */
    public LiveData<ScrapingCard> getScrapingCard() {
        if (scrapingCardMutableLiveData != null) {
            return null;
        }
        scrapingCardMutableLiveData = new MutableLiveData<>();
        HabityApi.getScrapingCard()
                .subscribe(new ApiResultObserver<ApiResponse<ScrapingCard>>(this) {

                    @Override
                    public void onComplete() {
                        scrapingCardMutableLiveData = null;
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        scrapingCardMutableLiveData.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<ScrapingCard> response) {
                        if (response.isSucceed()) {
                            scrapingCardMutableLiveData.postValue(response.getData());
                        } else {
                            // For error code 205003 with the cloud control flag off, a local card
                            // with free_num -1 and view_ads_num 1 is built and posted like a
                            // server result; every other failure posts null.
                            if(response.getCode() == 205003&&  !CloudControl.getCloudControl()){
                                ScrapingCard scrapingCard=new ScrapingCard();
                                ScrapingCard.InfoBean infoBean=new ScrapingCard.InfoBean();
                                infoBean.setFree_num(-1);
                                infoBean.setView_ads_num(1);
                                scrapingCard.setInfo(infoBean);
                                scrapingCardMutableLiveData.postValue(scrapingCard);
                            }else {
                                scrapingCardMutableLiveData.postValue(null);
                            }

                        }
                        // Logs the response code for every result, success included.
                        LogUtils.e("----------onError--------"+response.getCode());
                    }
                });
        return scrapingCardMutableLiveData;
    }
    public MutableLiveData<ScrapingCard> cardNumberMutableLiveData;

    public LiveData<ScrapingCard> getCardNumber() {

       return null;
    }


    /**
     * Each call gets its own LiveData, so separate claims do not share results; it receives the
     * bonus only when the response succeeded with data, and null otherwise.
     */
    public LiveData<TaskBonusResult> receiveLuckGoldCoin() {
        MutableLiveData<TaskBonusResult> data = new MutableLiveData<>();
        HabityApi.getLuckGoldCoin()
                .subscribe(new ApiResultObserver<ApiResponse<TaskBonusResult>>(this) {

                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<TaskBonusResult> result) {
                        if (result.isSucceedWithData()) {
                            data.postValue(result.getData());
                            AppViewHelper.sendNotifiMePrice();
                        } else {
                            data.postValue(null);
                        }
                    }
                });
        return data;
    }

    /**
     * Claims the bubble given by current.getNo() with coinNum coins. On success the returned list
     * replaces bubbleData for all observers and is also posted to the per-call LiveData; failure
     * posts null only to the per-call one, leaving bubbleData as it was.
     */
    public LiveData<List<BubbleInfo>> receiveGoldBubble(BubbleInfo current, int coinNum) {
        MutableLiveData<List<BubbleInfo>> data = new MutableLiveData<>();

        HabityApi.receiveGoldBubble(current.getNo(), coinNum)
                .subscribe(new ApiResultObserver<ApiResponse<List<BubbleInfo>>>(this) {

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(@NonNull ApiException e) {
                        data.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<List<BubbleInfo>> result) {
                        if (result.isSucceed()) {
                            bubbleData.postValue(result.getData());
                            data.postValue(result.getData());
                            AppViewHelper.sendNotifiMePrice();
                        } else {
                            data.postValue(null);
                        }
                    }
                });

        return data;
    }

    private void actLogShow(String id) {
    }

    /**
     * The whole response is posted whether it succeeded or not, so the caller checks its status;
     * null is posted only on an ApiException, and sendNotifiMePrice runs for every delivered
     * response.
     */
    public LiveData<ApiResponse> collectGoals(List<GoalItem> currentInfo) {

        MutableLiveData<ApiResponse> result = new MutableLiveData<>();
        HabityApi.collectGoals(currentInfo)
                .subscribe(new ApiResultObserver<ApiResponse<EmptyData>>(this) {
                    @Override
                    public void onError(@NonNull ApiException e) {
                        result.postValue(null);
                    }

                    @Override
                    public void onResult(@NonNull ApiResponse<EmptyData> entity) {
                        result.postValue(entity);
                        AppViewHelper.sendNotifiMePrice();
                    }
                });

        return result;
    }


}
