/*
 * Wraps each endpoint of HabityApiService in a static method that builds an ApiRequest, fills in
 * named parameters and returns the service's Observable without subscribing to it. Three calls
 * attach a doOnNext side effect: cloud control writes successful responses to ApiCacheManager, and
 * the goal and sign-in task calls push successful data into UserGoalHelper and UserTaskManager.
 * Those side effects run only when a response is emitted, so they need a subscriber. The cloud
 * control, event, start-up, online-time and update calls build requests with the app encryption
 * type, and the rest use ApiRequest's no-argument constructor. The only shared state is the single
 * service instance.
 */
package com.lanrorex.habity.api

import com.lanrorex.basebiz.api.ApiCacheManager
import com.lanrorex.basebiz.api.ApiRequest
import com.lanrorex.basebiz.api.ApiResponse
import com.lanrorex.basebiz.api.ServiceGenerator
import com.lanrorex.basebiz.api.bean.EmptyData
import com.lanrorex.basebiz.cloud.bean.CloudControlBean
import com.lanrorex.basebiz.utils.EncryptUtil
import com.lanrorex.habity.biz.home.goal.UserGoalHelper
import com.lanrorex.habity.biz.home.goal.bean.BannerItemRedPack
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo
import com.lanrorex.habity.biz.home.goal.bean.Double11Detail
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail
import com.lanrorex.habity.biz.home.goal.bean.GoalItem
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
import com.lanrorex.habity.biz.home.task.UserTaskManager
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean
import com.lanrorex.habity.biz.home.task.bean.SignInResult
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean
import com.lanrorex.habity.biz.setting.bean.WalletBean
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailBean
import com.lanrorex.habity.biz.update.UpdateBean
import com.lanrorex.habity.stats.applog.bean.OnlineLogBean
import io.reactivex.rxjava3.core.Observable
import kotlin.jvm.JvmStatic

object HabityApi {

    @JvmField
    val sHabityApiService = ServiceGenerator.generatorService(HabityApiService::class.java)

    @JvmStatic
    fun cloudControl(): Observable<ApiResponse<CloudControlBean>> {
        // Uses the app encryption type, unlike most calls in this object.
        return sHabityApiService.appCloudControl(ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP))
            .doOnNext {
                // Only successful responses are saved, keyed by the cloud control URL, so a failed
                // fetch does not write to the cache at all.
                if (it.isSucceed)
                    ApiCacheManager.get().saveCache(HabityApiUrl.sCloudControl, it)
            }
    }

    @JvmStatic
    fun getUserGoals(): Observable<ApiResponse<UserGoals>> {
        return sHabityApiService.getUserGoals(ApiRequest()).doOnNext {
            // Checks for a non-null response and isSucceedWithData before reading data.
            // UserGoalHelper is therefore configured only from a successful response that has a
            // body, and only its cultivate field is passed on.
            if (it != null && it.isSucceedWithData) {
                UserGoalHelper.get().setupConfig(it.data.cultivate)
            }
        }
    }

    @JvmStatic
    fun signIn(type: Int, isComplete: Int, day: Int): Observable<ApiResponse<SignInResult>> {
        // The three integers are sent exactly as given, with no range checks here.
        val request = ApiRequest()
        request.put("type", type)
        request.put("is_complete", isComplete)
        request.put("day", day)
        return sHabityApiService.signIn(request)
    }

    @JvmStatic
    fun getUserSignTask(): Observable<ApiResponse<List<SignInItemBean>>> {
        val request = ApiRequest()
        request.put("", "")
        return sHabityApiService.getUserSignTask(request).doOnNext {
            if (it != null && it.isSucceedWithData) {
                // doOnNext runs before downstream handlers, so UserTaskManager already holds the
                // full sign-in list when the caller's own onNext sees the response.
                UserTaskManager.setupConfig(it.data)
            }
        }
    }

    @JvmStatic
    fun doSignInTask(
        signInItem: SignInItemBean,
        type: Int,
        isAmendAttendance: Boolean
    ): Observable<ApiResponse<List<SignInItemBean>>> {
        val request = ApiRequest()
        // Only the item's day is read from signInItem.
        request.put("day", signInItem.day)
        // The boolean goes out as the string "1" or "0", while signIn sends is_complete as the
        // caller's Int unchanged.
        request.put("is_complete", if (isAmendAttendance) "1" else "0")
        request.put("type", type)
        return sHabityApiService.doSignInTask(request)
    }

    @JvmStatic
    fun getEveryDayTask(): Observable<ApiResponse<TaskEveryDayBean>> {
        val request = ApiRequest()
        return sHabityApiService.getEveryDayTask(request)
    }

    @JvmStatic
    fun getDouble(manycount: Int): Observable<ApiResponse<Any>> {
        val request = ApiRequest()
        // manycount is forwarded unchanged, with no bounds checks here.
        request.put("manycount", manycount)
        return sHabityApiService.getDouble(request)
    }

    @JvmStatic
    fun getWallet(): Observable<ApiResponse<WalletBean>> {
        val request = ApiRequest()
        return sHabityApiService.getWallet(request)
    }

    @JvmStatic
    fun getMedal(pid: Int, id: Int): Observable<ApiResponse<Any>> {
        val request = ApiRequest()
        // pid is sent as task_id and id as task_num, the same keys amendCard fills from its
        // explicitly named arguments.
        request.put("task_id", pid)
        request.put("task_num", id)

        return sHabityApiService.getMedal(request)
    }

    @JvmStatic
    fun amendCard(taskId: Int, taskNum: Int): Observable<ApiResponse<EmptyData>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        request.put("task_num", taskNum)

        return sHabityApiService.amendCard(request)
    }

    @JvmStatic
    fun judgeMedal(): Observable<ApiResponse<Any>> {
        val request = ApiRequest()

        return sHabityApiService.judgeMedal(request)
    }

    @JvmStatic
    fun getMedalList(): Observable<ApiResponse<MedalBean>> {
        val request = ApiRequest()

        return sHabityApiService.getMedalList(request)
    }

    @JvmStatic
    fun getScrapingCard(): Observable<ApiResponse<ScrapingCard>> {
        return sHabityApiService.getScrapingCard(ApiRequest())
    }

    @JvmStatic
    fun getMessages(): Observable<ApiResponse<MsgBean>> {
        val request = ApiRequest()

        return sHabityApiService.getMessages(request)
    }

    @JvmStatic
    fun buriedPoint(hashMap: Map<String, Any>): Observable<ApiResponse<Any>> {
        // The caller's map entries become the request body in a single putAll on an app-encrypted ApiRequest.
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP).putAll(hashMap)

        return sHabityApiService.buriedPoint(request)
    }

    @JvmStatic
    fun updataAppStart(hashMap: Map<String, Any>): Observable<ApiResponse<Any>> {
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP).putAll(hashMap)

        return sHabityApiService.updataAppStart(request)
    }

    @JvmStatic
    fun updataOnlineTime(hashMap: Map<String, List<OnlineLogBean>>): Observable<ApiResponse<Any>> {
        // Each map value is a whole list of OnlineLogBean, so every key carries a list rather than
        // a single field.
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP).putAll(hashMap)

        return sHabityApiService.updataOnlineTime(request)
    }

    @JvmStatic
    fun getUpdate(): Observable<ApiResponse<UpdateBean>> {
        // Uses app encryption and adds no parameters of its own.
        val request = ApiRequest(EncryptUtil.ENCRYPT_TYPE_APP)

        return sHabityApiService.getUpdate(request)
    }

    @JvmStatic
    fun getNewMemberTask(): Observable<ApiResponse<TaskNewMemberBean>> {
        val request = ApiRequest()
        return sHabityApiService.getNewMemberSignTask(request)
    }

    @JvmStatic
    fun getNewMemberTaskBonus(taskId: Int): Observable<ApiResponse<TaskBonusResult>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        return sHabityApiService.getNewMemberTaskBonus(request)
    }

    @JvmStatic
    fun getTaskDetail(taskId: Int, num: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        // The second argument goes under "num", whereas startTask and updateTaskProgress send
        // theirs as "task_num".
        request.put("num", num)
        return sHabityApiService.getGoalDetail(request)
    }

    @JvmStatic
    fun startTask(taskId: Int, taskNum: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        request.put("task_num", taskNum)
        return sHabityApiService.startTask(request)
    }

    @JvmStatic
    fun getGoalTaskBonus(taskId: Int, taskNum: Int, type: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        request.put("task_num", taskNum)
        request.put("type", type)
        return sHabityApiService.getGoalBonus(request)
    }

    @JvmStatic
    fun taskAddr(task_id: Int): Observable<ApiResponse<Any>> {
        val request = ApiRequest()
        request.put("task_id", task_id)
        return sHabityApiService.taskAddr(request)
    }

    @JvmStatic
    fun updateTaskProgress(taskId: Int, taskNum: Int, num: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        request.put("task_num", taskNum)
        // Sends both task_num and num, so the progress value is a third field separate from the
        // task number.
        request.put("num", num)
        return sHabityApiService.updateTaskProgress(request)
    }

    @JvmStatic
    fun collectGoals(selectedGoals: List<GoalItem>): Observable<ApiResponse<EmptyData>> {
        val request = ApiRequest()

        // Builds a single comma-separated id string, because the endpoint takes the selection as
        // one "lists" field.
        var tempStr = ""
        selectedGoals.indices.forEach {
            // A comma follows every id except the last. For example, ids 4, 8 and 15 give
            // "4,8,15", and a single goal gives only its id. An empty list runs no iterations, so
            // tempStr keeps its initial value.
            tempStr = if (it < selectedGoals.size - 1)
                tempStr + selectedGoals[it].id + ","
            else
                tempStr + selectedGoals[it].id
        }
        request.put("lists", tempStr)

        return sHabityApiService.collectGoals(request)
    }

    @JvmStatic
    fun getEveryDayTaskBonus(taskId: Int, type: Int): Observable<ApiResponse<TaskBonusResult>> {
        val request = ApiRequest()
        request.put("task_id", taskId)
        request.put("type", type)
        return sHabityApiService.getEveryDayTaskBonus(request)
    }

    @JvmStatic
    fun getWalletCoinDetail(): Observable<ApiResponse<WalletCoinDetailBean>> {
        val request = ApiRequest()
        request.put("pagekey", "")
        return sHabityApiService.getWalletCoinDetail(request)
    }

    @JvmStatic
    fun getMenus(): Observable<ApiResponse<MenuBean>> {
        return sHabityApiService.getMenus(ApiRequest())
    }

    @JvmStatic
    fun getCustomerSericeInfo(): Observable<ApiResponse<CustomerSericeInfo>> {
        val request = ApiRequest()
        return sHabityApiService.getCustomerServiceInfo(request)
    }

    @JvmStatic
    fun getDouble11Detail(): Observable<ApiResponse<Double11Detail?>> {
        val request = ApiRequest()
        return sHabityApiService.getDouble11Detail(request)
    }

    @JvmStatic
    fun joinDouble11(): Observable<ApiResponse<EmptyData>> {
        val request = ApiRequest()
        return sHabityApiService.joinDouble11(request)
    }

    @JvmStatic
    fun addTickets(): Observable<ApiResponse<String>> {
        return sHabityApiService.addTickets(ApiRequest())
    }

    @JvmStatic
    fun addPrizeBoxProgress(): Observable<ApiResponse<PrizeBoxProgressBean>> {
        return sHabityApiService.addPrizeBoxProgress(ApiRequest())
    }

    @JvmStatic
    fun openPrizeBox(): Observable<ApiResponse<GoldBean?>> {
        return sHabityApiService.openPrizeBox(ApiRequest())
    }

    @JvmStatic
    fun getBannerRedPacks(): Observable<ApiResponse<List<BannerItemRedPack>>> {
        val request = ApiRequest()
        return sHabityApiService.getBannerRedPacks(request)
    }

    @JvmStatic
    fun openBannerRedPack(no: Int): Observable<ApiResponse<GoldBean?>> {
        val request = ApiRequest()
        // Sends the same "no" key as doubleBannerRedPack. The data type is nullable, so callers
        // must handle a response that carries no GoldBean.
        request.put("no", no)
        return sHabityApiService.openBannerRedPack(request)
    }

    @JvmStatic
    fun doubleBannerRedPack(no: Int): Observable<ApiResponse<GoldBean?>> {
        val request = ApiRequest()
        request.put("no", no)
        return sHabityApiService.doubleBannerRedPack(request)
    }

    @JvmStatic
    fun getHomeBannerList(): Observable<ApiResponse<HomeBannerData>> {
        return sHabityApiService.getHomeActivity(ApiRequest())
    }

    @JvmStatic
    fun getHomeBubble(): Observable<ApiResponse<List<BubbleInfo>>> {
        return sHabityApiService.getHomeBubble(ApiRequest())
    }

    @JvmStatic
    fun getLuckGoldCoin(): Observable<ApiResponse<TaskBonusResult>> {
        return sHabityApiService.getLuckGoldCoin(ApiRequest())
    }

    @JvmStatic
    fun receiveGoldBubble(bubbleNo: Int, type: Int = 1): Observable<ApiResponse<List<BubbleInfo>?>> {
        val request = ApiRequest()
        request.put("no", bubbleNo)
        request.put("type", type)
        return sHabityApiService.receiveGoldBubble(request)
    }

    /**
     * Defaults type to 2. As with receiveGoldBubble, Java callers must supply it because no
     * overload without it is generated.
     */
    @JvmStatic
    fun getHomeRedPack(type: Int = 2): Observable<ApiResponse<RedPack>> {
        val request = ApiRequest()
        request.put("type", type)
        return sHabityApiService.getHomeRedPack(request)
    }

    @JvmStatic
    fun receiveMobileBubblePrize(): Observable<ApiResponse<String?>> {
        return sHabityApiService.receiveMobileBubblePrize(ApiRequest())
    }

    @JvmStatic
    fun getWeather(city: String): Observable<WeatherBean> {
        // Every other method passes an ApiRequest, but this one passes a full URL string built by
        // appending the city as a query parameter to the base weather URL. It also returns
        // WeatherBean directly, without the ApiResponse wrapper, so success checks such as
        // isSucceed do not apply.
        return sHabityApiService.getWeather(HabityApiUrl.sWeatherUrl + "&city=$city")
    }
}
