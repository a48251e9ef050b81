/*
 * Declares the Retrofit endpoints the app calls. Each is a POST whose body is an ApiRequest and
 * whose address comes from an @Url parameter that defaults to a constant in HabityApiUrl. Every
 * call returns an RxJava Observable of ApiResponse typed to the expected payload, so turning the
 * reply into beans is left to the converter configured where the service is generated. HabityApi
 * fills the request bodies and calls these methods with the default url.
 */
package cn.torsavex.habity.api

import cn.torsavex.basebiz.api.ApiRequest
import cn.torsavex.basebiz.api.ApiResponse
import cn.torsavex.basebiz.api.bean.EmptyData
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo
import cn.torsavex.habity.biz.home.goal.bean.GoalDetail
import cn.torsavex.habity.biz.home.goal.bean.UserGoals
import cn.torsavex.habity.biz.home.task.bean.SignInData
import cn.torsavex.habity.biz.home.task.bean.SignInResult
import cn.torsavex.habity.biz.home.task.bean.TaskBonusResult
import cn.torsavex.habity.biz.home.task.bean.TaskEveryDayBean
import cn.torsavex.habity.biz.home.task.bean.TaskNewMemberBean
import cn.torsavex.habity.biz.setting.bean.WalletBean
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailBean
import cn.torsavex.habity.biz.update.UpdateBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface HabityApiService {

    /**
     * 获取用户签到信息
     */
    @POST
    fun getUserSignTask(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sSignTask): Observable<ApiResponse<SignInData>>

    /**
     * 签到接口
     */
    @POST
    fun signIn(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sSignIn): Observable<ApiResponse<SignInResult>>

    /**
     * 领取每日任务奖励
     */
    @POST
    fun getEveryDayTaskBonus(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGetEveryDayTaskBonus): Observable<ApiResponse<TaskBonusResult>>

    /**
     * 获取新手任务奖励
     */
    @POST
    fun getNewMemberTaskBonus(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGetNewMemberTaskBonus): Observable<ApiResponse<TaskBonusResult>>

    /**
     * 新人任务签到列表
     */
    @POST
    fun getNewMemberSignTask(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sNewMemberTask): Observable<ApiResponse<TaskNewMemberBean>>

    /**
     * 每日任务签到列表
     */
    @POST
    fun getEveryDayTask(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sEveryDayTask): Observable<ApiResponse<TaskEveryDayBean>>

    /**
     * 检查更新
     */
    @POST
    fun getUpdate(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sCheckUpdate): Observable<ApiResponse<UpdateBean>>

    /**
     * 获取钱包信息
     */
    @POST
    fun getWallet(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGetWallet): Observable<ApiResponse<WalletBean>>

    /**
     * 获取钱包详情
     */
    @POST
    fun getWalletCoinDetail(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGetWalletCoinDetail): Observable<ApiResponse<WalletCoinDetailBean>>


    /**
     * 获取用户目标列表
     */
    @POST
    fun getUserGoals(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sUserGoals): Observable<ApiResponse<UserGoals>>

    /**
     * 批量收集目标
     */
    @POST
    fun collectGoals(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sCollectGoals): Observable<ApiResponse<EmptyData>>

    /**
     * 查看用户任务信息
     */
    @POST
    fun getGoalDetail(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGoalDetail): Observable<ApiResponse<GoalDetail>>

    /**
     * 开始用户任务
     */
    @POST
    fun startTask(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sStartTask): Observable<ApiResponse<GoalDetail>>

    /**
     * 更新任务进度
     */
    @POST
    fun updateTaskProgress(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sUpdateTaskProgress): Observable<ApiResponse<GoalDetail>>

    /**
     * 领取目标奖励
     */
    @POST
    fun getGoalBonus(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sGoalTaskBonus): Observable<ApiResponse<GoalDetail>>

    /**
     * 获取首页气泡信息
     */
    @POST
    fun getHomeBubble(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sHomeBubble): Observable<ApiResponse<MutableList<BubbleInfo>>>

    /**
     *  气泡任务领取奖励
     */
    @POST
    fun receiveGoldBubble(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sReceiveGoldBubbleBonus): Observable<ApiResponse<MutableList<BubbleInfo>>>

    /**
     * 执行签到任务
     */
    @POST
    fun doSignInTask(@Body request: ApiRequest, @Url url: String = HabityApiUrl.sDoSignInTask): Observable<ApiResponse<SignInData>>
}
