/*
 * Declares the app's HTTP endpoints as a Retrofit interface whose calls emit their results on
 * RxJava 3 Observables. Every method except getWeather is a POST that sends an ApiRequest as the
 * request body. Those POST methods take their address from an @Url parameter that defaults to a
 * HabityApiUrl constant, so Kotlin callers normally pass only the request. Their responses come
 * wrapped in ApiResponse, with a payload type chosen per endpoint. getWeather alone is a GET with
 * no default URL, and it yields a bare WeatherBean without that wrapper.
 */
package com.lanrorex.habity.api

import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.cloud.bean.CloudControlBean
import com.lanrorex.habity.biz.home.goal.bean.BannerItemRedPack
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo
import com.lanrorex.habity.biz.home.goal.bean.Double11Detail
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail
import com.lanrorex.habity.biz.home.goal.bean.GoldBean
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxProgressBean
import com.lanrorex.habity.biz.home.goal.bean.RedPack
import com.lanrorex.habity.biz.home.goal.bean.UserGoals
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo
import com.lanrorex.habity.biz.home.my.bean.MedalBean
import com.lanrorex.habity.biz.home.my.bean.MenuBean
import com.lanrorex.habity.biz.home.my.bean.MsgBean
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean
import com.lanrorex.habity.biz.home.task.bean.SignInResult
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean
import com.lanrorex.habity.biz.setting.bean.WalletBean
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailBean
import com.lanrorex.habity.biz.update.UpdateBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface HabityApiService {
    /**
     * The payload is typed Any, so data is bound to no bean here and callers get only what the
     * converter produced for it.
     */
    @POST
    fun updataOnlineTime(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sUpdataOnlineTime
    ): Observable<ApiResponse<Any>>

    /**
     * Kotlin fills in a default argument of an interface method at the call site, before the
     * Retrofit proxy sees the call. Java callers, and any call that passes url explicitly, must
     * supply the full address themselves.
     */
    @POST
    fun updataAppStart(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sUpdataAppStart
    ): Observable<ApiResponse<Any>>

    /**
     * Shares the untyped Any payload of the two calls above, so nothing typed can be read from its
     * data.
     */
    @POST
    fun buriedPoint(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sBuriedPoint
    ): Observable<ApiResponse<Any>>

    /**
     * Binds the payload to CloudControlBean from the basebiz module rather than to a habity bean.
     */
    @POST
    fun appCloudControl(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sCloudControl
    ): Observable<ApiResponse<CloudControlBean>>

    /**
     * The payload is UpdateBean; the request carries whatever fields the update check needs inside
     * ApiRequest.
     */
    @POST
    fun getUpdate(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sCheckUpdate
    ): Observable<ApiResponse<UpdateBean>>

    /**
     * The default URL constant and the payload class are referenced exactly as they are spelled
     * where they are declared, so renaming either one must be done at that declaration as well.
     */
    @POST
    fun getCustomerServiceInfo(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetCostomerServiceInfo
    ): Observable<ApiResponse<CustomerSericeInfo>>

    //我的-主页
    @POST
    fun getMenus(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sMyIndex
    ): Observable<ApiResponse<MenuBean>>

    //当前进行中的目标
    @POST
    fun getUserGoals(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sUserGoals
    ): Observable<ApiResponse<UserGoals>>

    //开始任务
    @POST
    fun startTask(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sStartTask
    ): Observable<ApiResponse<GoalDetail>>

    /**
     * Returns GoalDetail, the same payload as startTask, getGoalDetail and getGoalBonus, so one
     * handler can process any of these four responses.
     */
    @POST
    fun updateTaskProgress(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sUpdateTaskProgress
    ): Observable<ApiResponse<GoalDetail>>

    /**
     * Binds the payload to EmptyData instead of the Any used elsewhere, so the converter maps data
     * onto that class.
     */
    @POST
    fun collectGoals(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sCollectGoals
    ): Observable<ApiResponse<EmptyData>>

    //目标详情
    @POST
    fun getGoalDetail(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGoalDetail
    ): Observable<ApiResponse<GoalDetail>>

    //领取目标完成奖励
    @POST
    fun getGoalBonus(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGoalTaskBonus
    ): Observable<ApiResponse<GoalDetail>>

    //活动banner
    @POST
    fun getHomeActivity(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sHomeActivity
    ): Observable<ApiResponse<HomeBannerData>>


    //红包
    @POST
    fun getHomeRedPack(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetHomeRedPack
    ): Observable<ApiResponse<RedPack>>

    //好运金币泡泡
    @POST
    fun getLuckGoldCoin(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.receiveLuckGoldCoinBubble
    ): Observable<ApiResponse<TaskBonusResult>>


    //首页气泡
    @POST
    fun getHomeBubble(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sHomeBubble
    ): Observable<ApiResponse<List<BubbleInfo>>>


    /**
     * Declares a non-null PrizeBoxProgressBean payload type, whereas openPrizeBox below declares
     * GoldBean? and so may deliver null data.
     */
    @POST
    fun addPrizeBoxProgress(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.addPrizeBoxProgress
    ): Observable<ApiResponse<PrizeBoxProgressBean>>

    /**
     * The nullable GoldBean? type argument is shared with openBannerRedPack and
     * doubleBannerRedPack, so Kotlin callers of all three must null-check the payload before using
     * it.
     */
    @POST
    fun openPrizeBox(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.openPrizeBox
    ): Observable<ApiResponse<GoldBean?>>

    //领取达成气泡
    @POST
    fun receiveGoldBubble(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sReceiveGoldBubbleBonus
    ): Observable<ApiResponse<List<BubbleInfo>?>>

    //天气
    @GET
    fun getWeather(@Url url: String): Observable<WeatherBean>


    //创建任务
    @POST
    fun taskAddr(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.taskAddr
    ): Observable<ApiResponse<Any>>

    //消息列表
    @POST
    fun getMessages(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.messageList
    ): Observable<ApiResponse<MsgBean>>


    //双11活动明细
    @POST
    fun getDouble11Detail(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sDouble11Detail
    ): Observable<ApiResponse<Double11Detail?>>


    //双11活动加入
    @POST
    fun joinDouble11(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sDouble11Join
    ): Observable<ApiResponse<EmptyData>>

    //添加门票
    @POST
    fun addTickets(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sAddTickets
    ): Observable<ApiResponse<String>>


    //首页红包入口
    @POST
    fun getBannerRedPacks(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.bannerRedPacks
    ): Observable<ApiResponse<List<BannerItemRedPack>>>

    //打开红包
    @POST
    fun openBannerRedPack(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.openBannerRedPack
    ): Observable<ApiResponse<GoldBean?>>

    //红包翻倍
    @POST
    fun doubleBannerRedPack(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.doubleBannerRedPack
    ): Observable<ApiResponse<GoldBean?>>


    //获取提现页的资料
    @POST
    fun getWallet(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetWallet
    ): Observable<ApiResponse<WalletBean>>

    /**
     * The payload is untyped Any; the call posts to the sGetDouble constant unless the caller
     * overrides url.
     */
    @POST
    fun getDouble(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetDouble
    ): Observable<ApiResponse<Any>>

    /**
     * No method here declares query or path parameters, so every input, such as paging or
     * filtering for this detail list, must travel inside the ApiRequest body.
     */
    @POST
    fun getWalletCoinDetail(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetWalletCoinDetail
    ): Observable<ApiResponse<WalletCoinDetailBean>>

    //新人任务列表
    @POST
    fun getNewMemberSignTask(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sNewMemberTask
    ): Observable<ApiResponse<TaskNewMemberBean>>

    //领取新人任务奖励
    @POST
    fun getNewMemberTaskBonus(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetNewMemberTaskBonus
    ): Observable<ApiResponse<TaskBonusResult>>

    //每日任务列表
    @POST
    fun getEveryDayTask(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sEveryDayTask
    ): Observable<ApiResponse<TaskEveryDayBean>>

    //领取每日任务奖励
    @POST
    fun getEveryDayTaskBonus(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetEveryDayTaskBonus
    ): Observable<ApiResponse<TaskBonusResult>>

    /**
     * Returns a single SignInResult. getUserSignTask and doSignInTask below instead return a
     * non-null List<SignInItemBean>.
     */
    @POST
    fun signIn(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sSignIn
    ): Observable<ApiResponse<SignInResult>>

    //签到任务列表
    @POST
    fun getUserSignTask(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sSignTask
    ): Observable<ApiResponse<List<SignInItemBean>>>

    //签到任务做任务
    @POST
    fun doSignInTask(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sDoSignInTask
    ): Observable<ApiResponse<List<SignInItemBean>>>

    //获取刮刮卡
    @POST
    fun getScrapingCard(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sGetScrapingCard
    ): Observable<ApiResponse<ScrapingCard>>

    /**
     * Its EmptyData payload matches collectGoals and joinDouble11.
     */
    @POST
    fun amendCard(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sAmendCard
    ): Observable<ApiResponse<EmptyData>>


    //蜂窝奖励气泡，兑现
    @POST
    fun receiveMobileBubblePrize(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.sReceiveMobileBubblePrize
    ): Observable<ApiResponse<String?>>

    //获取徽章信息
    @POST
    fun getMedalList(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.medalList
    ): Observable<ApiResponse<MedalBean>>

    /**
     * getMedal and judgeMedal both return ApiResponse<Any>, so unlike getMedalList they bind no
     * MedalBean.
     */
    @POST
    fun getMedal(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.getMedal
    ): Observable<ApiResponse<Any>>

    /**
     * Takes the same ApiRequest body type as every POST here, so these calls differ on the wire
     * only by their URL and the contents of that request.
     */
    @POST
    fun judgeMedal(
        @Body request: ApiRequest,
        @Url url: String = HabityApiUrl.judgeMedal
    ): Observable<ApiResponse<Any>>
}
