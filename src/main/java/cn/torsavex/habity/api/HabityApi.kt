/*
 * Wraps each remote call of the service in a static method that builds an ApiRequest body with the
 * needed keys and hands back the call's Observable for the caller to subscribe to. Two calls, the
 * user goals and the sign-in task list, also hook doOnNext so that a successful response carrying
 * data is copied into UserGoalManager or UserTaskManager before downstream observers see it. Other
 * responses pass through with no side effect. Because the hook runs only as items are emitted, the
 * managers are filled only after a caller subscribes and a response arrives.
 */
package cn.torsavex.habity.api

import cn.torsavex.basebiz.api.ApiRequest
import cn.torsavex.basebiz.api.ApiResponse
import cn.torsavex.basebiz.api.ServiceGenerator
import cn.torsavex.basebiz.api.bean.EmptyData
import cn.torsavex.habity.biz.home.goal.UserGoalManager
import cn.torsavex.habity.biz.home.goal.bean.BubbleInfo
import cn.torsavex.habity.biz.home.goal.bean.GoalDetail
import cn.torsavex.habity.biz.home.goal.bean.GoalItem
import cn.torsavex.habity.biz.home.goal.bean.UserGoals
import cn.torsavex.habity.biz.home.task.UserTaskManager
import cn.torsavex.habity.biz.home.task.bean.SignInData
import cn.torsavex.habity.biz.home.task.bean.SignInItemBean
import cn.torsavex.habity.biz.home.task.bean.SignInResult
import cn.torsavex.habity.biz.home.task.bean.TaskBonusResult
import cn.torsavex.habity.biz.home.task.bean.TaskEveryDayBean
import cn.torsavex.habity.biz.home.task.bean.TaskNewMemberBean
import cn.torsavex.habity.biz.setting.bean.WalletBean
import cn.torsavex.habity.biz.setting.bean.WalletCoinDetailBean
import cn.torsavex.habity.biz.update.UpdateBean
import io.reactivex.rxjava3.core.Observable

object HabityApi {
    /**
     * One service proxy is created when this object is first used, and every method here shares
     * it.
     */
    private val sHabityApiService = ServiceGenerator.generatorService(HabityApiService::class.java)

    @JvmStatic
    fun getUserGoals(): Observable<ApiResponse<UserGoals>> {
        // doOnNext runs before the item reaches subscribers, so a subscriber that reads
        // UserGoalManager in its onNext already sees the new cultivate config. A null response, or
        // one without data, skips the update.
        return sHabityApiService.getUserGoals(ApiRequest()).doOnNext {
            if (it != null && it.isSucceedWithData) {
                val userGoals = it.getData()
                // 保存配置信息
                UserGoalManager.setupConfig(userGoals.cultivate)
            }
        }
    }

    @JvmStatic
    fun getUserSignTask(): Observable<ApiResponse<SignInData>> {
        val request = ApiRequest()
        request.put("", "")
        // This follows the same pattern as getUserGoals: only a successful response with data
        // replaces UserTaskManager's config with the returned lists.
        return sHabityApiService.getUserSignTask(request).doOnNext {
            if(it!=null && it.isSucceedWithData){
                val userSign = it.getData()
                UserTaskManager.setupConfig(userSign.lists)
            }
        }
    }

    @JvmStatic
    fun signIn(type: Int, isComplete: Int): Observable<ApiResponse<SignInResult>> {
        // Both integers are passed through unchecked under "type" and "is_complete".
        val request = ApiRequest().apply {
            put("type", type)
            put("is_complete", isComplete)
        }
        return sHabityApiService.signIn(request)
    }

    @JvmStatic
    fun getEveryDayTaskBonus(taskId: Int, type: Int): Observable<ApiResponse<TaskBonusResult>> {
        val request = ApiRequest().apply {
            put("task_id", taskId)
            put("type", type)
        }
        return sHabityApiService.getEveryDayTaskBonus(request)
    }

    @JvmStatic
    fun getNewMemberTaskBonus(taskId: Int): Observable<ApiResponse<TaskBonusResult>> {
        val request = ApiRequest().apply {
            put("task_id", taskId)
        }
        return sHabityApiService.getNewMemberTaskBonus(request)
    }

    @JvmStatic
    fun getNewMemberTask(): Observable<ApiResponse<TaskNewMemberBean>> {
        // The body has no keys of its own, and the response is the new-member task list.
        val request = ApiRequest()
        return sHabityApiService.getNewMemberSignTask(request)
    }

    @JvmStatic
    fun getEveryDayTask(): Observable<ApiResponse<TaskEveryDayBean>> {
        val request = ApiRequest()
        return sHabityApiService.getEveryDayTask(request)
    }

    @JvmStatic
    fun getUpdate(): Observable<ApiResponse<UpdateBean>> {
        // This request is built with the argument 2, unlike the no-argument ApiRequest used by
        // every other call here.
        val request = ApiRequest(2)
        return sHabityApiService.getUpdate(request)
    }

    @JvmStatic
    fun getWallet(): Observable<ApiResponse<WalletBean>> {
        val request = ApiRequest()
        return sHabityApiService.getWallet(request)
    }

    @JvmStatic
    fun getWalletCoinDetail(): Observable<ApiResponse<WalletCoinDetailBean>> {
        val request = ApiRequest()
        request.put("pagekey", "")
        return sHabityApiService.getWalletCoinDetail(request)
    }

    @JvmStatic
    fun collectGoals(selectedGoals: List<GoalItem>): Observable<ApiResponse<EmptyData>> {
        val request = ApiRequest()
        // Builds a comma-separated id list with no trailing comma. Goals with ids 3, 7 and 9 give
        // "3,7,9", and a single goal gives "3". An empty list leaves ids empty, and "lists" is
        // still sent.
        var ids = ""
        for (i in 0 until selectedGoals.size) {
            // Every index but the last gets a comma after it, which is how the trailing separator
            // is avoided.
            if (i < selectedGoals.size - 1) {
                ids += selectedGoals[i].id.toString() + ","
            } else {
                ids += selectedGoals[i].id.toString()
            }
        }
        request.put("lists", ids)
        return sHabityApiService.collectGoals(request)
    }

    @JvmStatic
    fun getTaskDetail(taskId: Int, num: Int): Observable<ApiResponse<GoalDetail>> {
        // This call sends "num", while startTask and the progress and bonus calls send "task_num",
        // so the key names differ between these goal calls.
        val request = ApiRequest().apply {
            put("task_id", taskId)
            put("num", num)
        }
        return sHabityApiService.getGoalDetail(request)
    }

    @JvmStatic
    fun startTask(taskId: Int, taskNum: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest().apply {
            put("task_id", taskId)
            put("task_num", taskNum)
        }
        return sHabityApiService.startTask(request)
    }

    @JvmStatic
    fun updateTaskProgress(taskId: Int, taskNum: Int, num: Int): Observable<ApiResponse<GoalDetail>> {
        // startTask, updateTaskProgress and getGoalTaskBonus each return a GoalDetail, so callers
        // can refresh the goal view straight from the response. This one sends both "task_num" and
        // "num".
        val request = ApiRequest().apply {
            put("task_id", taskId)
            put("task_num", taskNum)
            put("num", num)
        }
        return sHabityApiService.updateTaskProgress(request)
    }

    @JvmStatic
    fun getGoalTaskBonus(taskId: Int, taskNum: Int, type: Int): Observable<ApiResponse<GoalDetail>> {
        val request = ApiRequest().apply {
            put("task_id", taskId)
            put("task_num", taskNum)
            put("type", type)
        }
        return sHabityApiService.getGoalBonus(request)
    }

    @JvmStatic
    fun getHomeBubble(): Observable<ApiResponse<MutableList<BubbleInfo>>> {
        return sHabityApiService.getHomeBubble(ApiRequest())
    }

    @JvmStatic
    fun receiveGoldBubble(bubbleNo: Int, type: Int = 1): Observable<ApiResponse<MutableList<BubbleInfo>>> {
        val request = ApiRequest().apply {
            put("no", bubbleNo)
            put("type", type)
        }
        return sHabityApiService.receiveGoldBubble(request)
    }

    @JvmStatic
    fun doSignInTask(signInItem: SignInItemBean, type: Int): Observable<ApiResponse<SignInData>> {
        val request = ApiRequest().apply {
            // Only the item's id is sent, as "task_id". The response is SignInData, like
            // getUserSignTask, but there is no doOnNext here, so UserTaskManager is not updated
            // from it.
            put("task_id", signInItem.id)
            put("type", type)
        }
        return sHabityApiService.doSignInTask(request)
    }
}
