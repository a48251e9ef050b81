/*
 * Static facade over the HabityApi2 service that ApiServiceFactory creates. Each method fills a
 * fresh ApiRequest with its arguments under fixed keys, then calls one endpoint through
 * HabityApi2.DefaultImpls so that the second endpoint parameter keeps its declared default. It
 * then casts the result to the typed response. Method names often differ from the endpoints they
 * call, so follow the endpoint name. getUserGoals and getSignInItems pass their result through g
 * with a consumer that stores the returned configuration. getWeather alone calls the service
 * directly with an address it builds.
 */
package app.api.service;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
import com.lanrorex.habity.biz.home.goal.bean.GoalItem;
import com.lanrorex.habity.biz.home.goal.bean.HomeBannerData;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxBean;
import com.lanrorex.habity.biz.home.goal.bean.PrizeBoxProgressBean;
import com.lanrorex.habity.biz.home.goal.bean.RedPack;
import com.lanrorex.habity.biz.home.goal.bean.UserGoals;
import com.lanrorex.habity.biz.home.goal.bean.WeatherBean;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.home.my.bean.MenuBean;
import com.lanrorex.habity.biz.home.my.bean.ScrapingCard;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;
import com.lanrorex.habity.biz.home.task.bean.SignInResult;
import com.lanrorex.habity.biz.home.task.bean.TaskBonusResult;
import com.lanrorex.habity.biz.home.task.bean.TaskEveryDayBean;
import com.lanrorex.habity.biz.home.task.bean.TaskNewMemberBean;
import com.lanrorex.habity.biz.setting.bean.WalletBean;
import com.lanrorex.habity.biz.setting.bean.WalletCoinDetailBean;
import com.lanrorex.habity.biz.update.UpdateBean;
import com.lanrorex.habity.stats.applog.bean.OnlineLogBean;

import app.base.net.ApiRequest;
import app.base.net.ApiServiceFactory;

import f.a.a.b.l_2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class HabityApi {

    /**
     * Created once at class load and used by every method in this class.
     */
    public final static HabityApi2 service = ApiServiceFactory.create(HabityApi2.class);

    @JvmStatic
    public static l_2<ApiResponse<List<BubbleInfo>>> getBubbleInfos(int no, int type) {
        // Sends no and type to the receiveGoldBubble endpoint and reads the reply as a list of
        // BubbleInfo.
        ApiRequest request = new ApiRequest();
        request.put("no", no);
        request.put("type", type);
        // The $default helper receives the service, the request, a placeholder for the omitted
        // argument, the bit mask 2 that marks that second argument as omitted, and a trailing
        // marker; every call below follows this pattern.
        return (l_2<ApiResponse<List<BubbleInfo>>>) HabityApi2.DefaultImpls.receiveGoldBubble$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<String>> getTextValue() {
        // Empty request to getTextValue; the payload is typed as a plain String.
        return (l_2<ApiResponse<String>>) HabityApi2.DefaultImpls.getTextValue$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<SignInResult>> submitSignIn(int type, int isComplete, int day) {
        // type, is_complete and day go to the signIn endpoint exactly as given, with no range
        // checks here.
        ApiRequest request = new ApiRequest();
        request.put("type", type);
        request.put("is_complete", isComplete);
        request.put("day", day);
        return (l_2<ApiResponse<SignInResult>>) HabityApi2.DefaultImpls.signIn$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<GoalDetail>> getGoalDetail(int taskId, int taskNum) {
        // Sends task_id and task_num to the startTask endpoint, which answers with a GoalDetail.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        request.put("task_num", taskNum);
        return (l_2<ApiResponse<GoalDetail>>) HabityApi2.DefaultImpls.startTask$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<Object>> completeTask(int taskId) {
        // Only task_id is sent, to taskAddr, and the payload is left as Object.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        return (l_2<ApiResponse<Object>>) HabityApi2.DefaultImpls.taskAddr$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<Object>> uploadStringMap(@NotNull Map<String, String> hashMap) {
        // Uses the ApiRequest(2) form, like the other map uploads, getCloudControl and
        // checkUpdate; every map entry is copied into the request before it goes to
        // updataAppStart.
        ApiRequest request = new ApiRequest(2);
        request.putAll(hashMap);
        return (l_2<ApiResponse<Object>>) HabityApi2.DefaultImpls.updataAppStart$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<Object>> uploadOnlineLogs(@NotNull Map<String, List<OnlineLogBean>> hashMap) {
        // Same shape as uploadStringMap, but each key maps to a list of OnlineLogBean and the
        // request goes to updataOnlineTime.
        ApiRequest request = new ApiRequest(2);
        request.putAll(hashMap);
        return (l_2<ApiResponse<Object>>) HabityApi2.DefaultImpls.updataOnlineTime$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<PrizeBoxProgressBean>> getPrizeBoxProgress() {
        // Empty request to addPrizeBoxProgress, read back as a PrizeBoxProgressBean.
        return (l_2<ApiResponse<PrizeBoxProgressBean>>) HabityApi2.DefaultImpls.addPrizeBoxProgress$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<String>> getTextConfig() {
        // Calls the addTickets endpoint with an empty request and types the answer as a String.
        return (l_2<ApiResponse<String>>) HabityApi2.DefaultImpls.addTickets$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<EmptyData>> claimTaskReward(int taskId, int taskNum) {
        // task_id and task_num go to the amendCard endpoint; the payload type is EmptyData.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        request.put("task_num", taskNum);
        return (l_2<ApiResponse<EmptyData>>) HabityApi2.DefaultImpls.amendCard$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<Object>> uploadObjectMap(@NotNull Map<String, Object> hashMap) {
        // Map entries of any value type are copied into an ApiRequest(2) and posted to
        // buriedPoint.
        ApiRequest request = new ApiRequest(2);
        request.putAll(hashMap);
        return (l_2<ApiResponse<Object>>) HabityApi2.DefaultImpls.buriedPoint$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<CloudControlBean>> getCloudControl() {
        // Fetches a CloudControlBean from appCloudControl using the ApiRequest(2) form.
        return (l_2<ApiResponse<CloudControlBean>>) HabityApi2.DefaultImpls.appCloudControl$default(service,
                new ApiRequest(2), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<EmptyData>> submitSelectedGoals(@NotNull List<? extends GoalItem> list) {
        ApiRequest request = new ApiRequest();
        String string = "";
        int size = list.size();

        // ids joined by commas
        for (int i = 0; i < size; ++i) {
            // A comma follows each id except the last: ids 3, 7 and 9 give "3,7,9", a single id 3
            // gives "3", and an empty list skips the loop and sends the initial value unchanged.
            string = i < list.size() - 1 ? string + list.get(i).getId() + "," : string + list.get(i).getId();
        }

        // All the joined ids travel under the single key lists to collectGoals.
        request.put("lists", string);
        return (l_2<ApiResponse<EmptyData>>) HabityApi2.DefaultImpls.collectGoals$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<CustomerSericeInfo>> getCustomerService() {
        // Empty request to getCustomerServiceInfo.
        return (l_2<ApiResponse<CustomerSericeInfo>>) HabityApi2.DefaultImpls.getCustomerServiceInfo$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<Object>> reportManyCount(int manyCount) {
        // The count goes to getDouble under the key manycount, written all in lower case.
        ApiRequest request = new ApiRequest();
        request.put("manycount", manyCount);
        return (l_2<ApiResponse<Object>>) HabityApi2.DefaultImpls.getDouble$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<TaskEveryDayBean>> getEverydayTasks() {
        // Empty request to getEveryDayTask, read as a TaskEveryDayBean.
        return (l_2<ApiResponse<TaskEveryDayBean>>) HabityApi2.DefaultImpls.getEveryDayTask$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<TaskBonusResult>> getTaskBonus(int taskId, int type) {
        // task_id and type go to getEveryDayTaskBonus, and the reply comes back as a
        // TaskBonusResult.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        request.put("type", type);
        return (l_2<ApiResponse<TaskBonusResult>>) HabityApi2.DefaultImpls.getEveryDayTaskBonus$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<GoalDetail>> updateGoalTask(int taskId, int taskNum, int type) {
        // Sends task_id, task_num and type to getGoalBonus and reads the reply as a GoalDetail.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        request.put("task_num", taskNum);
        request.put("type", type);
        return (l_2<ApiResponse<GoalDetail>>) HabityApi2.DefaultImpls.getGoalBonus$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<HomeBannerData>> getHomeBanner() {
        // Empty request to getHomeActivity, read as HomeBannerData.
        return (l_2<ApiResponse<HomeBannerData>>) HabityApi2.DefaultImpls.getHomeActivity$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<List<BubbleInfo>>> getBubbleList() {
        // Takes no arguments and calls getHomeBubble, but yields the same BubbleInfo list type as
        // getBubbleInfos.
        return (l_2<ApiResponse<List<BubbleInfo>>>) HabityApi2.DefaultImpls.getHomeBubble$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<RedPack>> getRedPack(int type) {
        // Only type is sent, to getHomeRedPack.
        ApiRequest request = new ApiRequest();
        request.put("type", type);
        return (l_2<ApiResponse<RedPack>>) HabityApi2.DefaultImpls.getHomeRedPack$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<MenuBean>> getMenu() {
        // Empty request to getMenus.
        return (l_2<ApiResponse<MenuBean>>) HabityApi2.DefaultImpls.getMenus$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<TaskNewMemberBean>> getNewMemberTasks() {
        // Empty request to getNewMemberSignTask.
        return (l_2<ApiResponse<TaskNewMemberBean>>) HabityApi2.DefaultImpls.getNewMemberSignTask$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<TaskBonusResult>> claimBonus(int taskId) {
        // Only task_id goes to getNewMemberTaskBonus, whereas getTaskBonus also sends type.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        return (l_2<ApiResponse<TaskBonusResult>>) HabityApi2.DefaultImpls.getNewMemberTaskBonus$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<ScrapingCard>> getScrapingCard() {
        // Empty request to getScrapingCard.
        return (l_2<ApiResponse<ScrapingCard>>) HabityApi2.DefaultImpls.getScrapingCard$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<GoalDetail>> getGoalDetailByNum(int taskId, int num) {
        // Unlike getGoalDetail above, this sends the count under num rather than task_num, and it
        // calls the getGoalDetail endpoint.
        ApiRequest request = new ApiRequest();
        request.put("task_id", taskId);
        request.put("num", num);
        return (l_2<ApiResponse<GoalDetail>>) HabityApi2.DefaultImpls.getGoalDetail$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<ApiResponse<UpdateBean>> checkUpdate() {
        // Uses the ApiRequest(2) form with no other fields.
        return (l_2<ApiResponse<UpdateBean>>) HabityApi2.DefaultImpls.getUpdate$default(service,
                new ApiRequest(2), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<UserGoals>> getUserGoals() {
        // The value returned is the result of g applied with UserGoalsConsumer, whose accept
        // passes the cultivate configs of a successful response with data to UserGoalHelper.
        l_2<ApiResponse<UserGoals>> observable = (l_2<ApiResponse<UserGoals>>) HabityApi2.DefaultImpls.getUserGoals$default(service,
                new ApiRequest(), null, 2, null
        ).g(UserGoalsConsumer.INSTANCE);
        return observable;
    }

    @JvmStatic
    public static l_2<ApiResponse<List<SignInItemBean>>> getSignInItems() {
        ApiRequest request = new ApiRequest();
        request.put("", "");
        // Passed through g with UserTasksConsumer, whose accept hands the list from a successful
        // response with data to UserTaskManager.setupConfig.
        l_2<ApiResponse<List<SignInItemBean>>> observable = (l_2<ApiResponse<List<SignInItemBean>>>) HabityApi2.DefaultImpls.getUserSignTask$default(service,
                request, null, 2, null
        ).g(UserTasksConsumer.INSTANCE);
        return observable;
    }

    @JvmStatic
    public static l_2<ApiResponse<WalletBean>> getWallet() {
        // Empty request to getWallet.
        return (l_2<ApiResponse<WalletBean>>) HabityApi2.DefaultImpls.getWallet$default(service,
                new ApiRequest(), null, 2, null
        );
    }

    @JvmStatic
    public static l_2<ApiResponse<WalletCoinDetailBean>> getWalletCoinDetail() {
        // pagekey is always sent with a fixed value, because the method takes no paging argument.
        ApiRequest request = new ApiRequest();
        request.put("pagekey", "");
        return (l_2<ApiResponse<WalletCoinDetailBean>>) HabityApi2.DefaultImpls.getWalletCoinDetail$default(service, request, null, 2, null);
    }

    @JvmStatic
    public static l_2<WeatherBean> getWeather(@NotNull String city) {
        // Uses no ApiRequest and no ApiResponse wrapper. The city is appended after &city= to
        // HabityApiUrl.weatherUrl, so for Paris the address ends in &city=Paris, and the reply is
        // typed directly as WeatherBean.
        return (l_2<WeatherBean>) service.getWeather(HabityApiUrl.weatherUrl + "&city=" + city);
    }

    @JvmStatic
    public static l_2<ApiResponse<PrizeBoxBean>> getPrizeBox() {
        // Empty request to openPrizeBox, read as a PrizeBoxBean.
        return (l_2<ApiResponse<PrizeBoxBean>>) HabityApi2.DefaultImpls.openPrizeBox$default(service,
                new ApiRequest(), null, 2, null
        );
    }
}
