/*
 * Declares the Retrofit endpoints of this service layer, plus a nested helper class that fills in
 * their request addresses. Every method except getWeather is a POST whose body is the given
 * ApiRequest, and whose address is passed on each call through @Url instead of being fixed in the
 * annotation. Responses come back wrapped in ApiResponse with a payload type specific to each
 * method. The HabityApiKt helpers take the same request plus a url and an int mask. When bit 2 of
 * the mask is set, they substitute the matching static field of HabityApiUrl, which
 * HabityApiUrl.initUrls fills in, so that method has to run before any helper call relies on a
 * default address.
 */
package app.api.service;

import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.bean.EmptyData;
import com.lanrorex.basebiz.cloud.bean.CloudControlBean;
import com.lanrorex.habity.biz.home.goal.bean.BubbleInfo;
import com.lanrorex.habity.biz.home.goal.bean.GoalDetail;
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

import app.base.api.ApiRequest;

import f.a.a.b.l_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HabityApi2 {

    /**
     * Payload decodes as PrizeBoxProgressBean, and the ApiRequest body is serialized by whatever
     * converter the Retrofit instance was built with.
     */
    @POST
    @NotNull l_2<ApiResponse<PrizeBoxProgressBean>> addPrizeBoxProgress(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Shares the GoalDetail payload type with getGoalBonus and startTask, so all three hand back
     * the same shape of goal data.
     */
    @POST
    @NotNull l_2<ApiResponse<GoalDetail>> getGoalDetail(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is WalletCoinDetailBean, separate from the WalletBean that getWallet returns.
     */
    @POST
    @NotNull l_2<ApiResponse<WalletCoinDetailBean>> getWalletCoinDetail(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is typed as Object, so callers get no structured result, only the ApiResponse
     * envelope.
     */
    @POST
    @NotNull l_2<ApiResponse<Object>> updataAppStart(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as ScrapingCard.
     */
    @POST
    @NotNull l_2<ApiResponse<ScrapingCard>> getScrapingCard(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is Object, like updataAppStart, taskAddr, buriedPoint and updataOnlineTime.
     */
    @POST
    @NotNull l_2<ApiResponse<Object>> getDouble(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as MenuBean.
     */
    @POST
    @NotNull l_2<ApiResponse<MenuBean>> getMenus(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as RedPack.
     */
    @POST
    @NotNull l_2<ApiResponse<RedPack>> getHomeRedPack(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Returns GoalDetail rather than a bonus-specific type, unlike getNewMemberTaskBonus and
     * getEveryDayTaskBonus, which return TaskBonusResult.
     */
    @POST
    @NotNull l_2<ApiResponse<GoalDetail>> getGoalBonus(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as CustomerSericeInfo, using that spelling of the type name.
     */
    @POST
    @NotNull l_2<ApiResponse<CustomerSericeInfo>> getCustomerServiceInfo(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is a list of BubbleInfo, the same type receiveGoldBubble returns.
     */
    @POST
    @NotNull l_2<ApiResponse<List<BubbleInfo>>> getHomeBubble(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as SignInResult.
     */
    @POST
    @NotNull l_2<ApiResponse<SignInResult>> signIn(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is a plain String, as with receiveMobileBubblePrize.
     */
    @POST
    @NotNull l_2<ApiResponse<String>> addTickets(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as PrizeBoxBean.
     */
    @POST
    @NotNull l_2<ApiResponse<PrizeBoxBean>> openPrizeBox(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is Object, so only the envelope fields are meaningful to the caller.
     */
    @POST
    @NotNull l_2<ApiResponse<Object>> buriedPoint(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is EmptyData, so success is read from the ApiResponse envelope alone.
     */
    @POST
    @NotNull l_2<ApiResponse<EmptyData>> collectGoals(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as TaskNewMemberBean.
     */
    @POST
    @NotNull l_2<ApiResponse<TaskNewMemberBean>> getNewMemberSignTask(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is Object.
     */
    @POST
    @NotNull l_2<ApiResponse<Object>> taskAddr(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as CloudControlBean, a type from the shared basebiz cloud package rather
     * than the habity biz packages.
     */
    @POST
    @NotNull l_2<ApiResponse<CloudControlBean>> appCloudControl(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as TaskBonusResult.
     */
    @POST
    @NotNull l_2<ApiResponse<TaskBonusResult>> getNewMemberTaskBonus(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as UserGoals.
     */
    @POST
    @NotNull l_2<ApiResponse<UserGoals>> getUserGoals(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as WalletBean.
     */
    @POST
    @NotNull l_2<ApiResponse<WalletBean>> getWallet(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is a list of SignInItemBean.
     */
    @POST
    @NotNull l_2<ApiResponse<List<SignInItemBean>>> getUserSignTask(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is a plain String.
     */
    @POST
    @NotNull l_2<ApiResponse<String>> receiveMobileBubblePrize(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Only GET and only call without a request body; the result is WeatherBean itself, not wrapped
     * in ApiResponse, and no HabityApiKt helper exists, so the full address must be passed in, as
     * HabityApiUrl.weatherUrl does with its query string already appended.
     */
    @GET
    @NotNull l_2<WeatherBean> getWeather(@Url @NotNull String str);

    /**
     * Returns the same List<BubbleInfo> shape as getHomeBubble.
     */
    @POST
    @NotNull l_2<ApiResponse<List<BubbleInfo>>> receiveGoldBubble(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as HomeBannerData.
     */
    @POST
    @NotNull l_2<ApiResponse<HomeBannerData>> getHomeActivity(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as TaskEveryDayBean.
     */
    @POST
    @NotNull l_2<ApiResponse<TaskEveryDayBean>> getEveryDayTask(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is Object.
     */
    @POST
    @NotNull l_2<ApiResponse<Object>> updataOnlineTime(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload is EmptyData, like collectGoals.
     */
    @POST
    @NotNull l_2<ApiResponse<EmptyData>> amendCard(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as TaskBonusResult, shared with getNewMemberTaskBonus.
     */
    @POST
    @NotNull l_2<ApiResponse<TaskBonusResult>> getEveryDayTaskBonus(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Payload decodes as UpdateBean.
     */
    @POST
    @NotNull l_2<ApiResponse<UpdateBean>> getUpdate(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /**
     * Returns GoalDetail, the same type as getGoalDetail.
     */
    @POST
    @NotNull l_2<ApiResponse<GoalDetail>> startTask(@Body @NotNull ApiRequest apiRequest, @Url @NotNull String str);

    /* Default-argument helpers: bit 2 of mask means the url was omitted, so the matching HabityApiUrl value is used. */
    final class HabityApiKt {
        /**
         * Returns whatever receiveMobileBubblePrize returns, and only bit 2 of mask is tested:
         * mask 2 or 3 selects receiveMobileBubblePrizeUrl, while mask 0 or 1 keeps the caller's
         * url, e.g. mask 1 with url X calls receiveMobileBubblePrize(request, X).
         */
        public static l_2 receiveMobileBubblePrize(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            // Any non-null trailing obj throws before a request is built, so null is the only
            // accepted value; every helper below follows this same rule.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiveMobileBubblePrize");
            } else if ((mask & 2) != 0) {
                // The field is read at call time, so it carries whatever value the last run of
                // initUrls left there.
                url = HabityApiUrl.receiveMobileBubblePrizeUrl;
                return habityApi2.receiveMobileBubblePrize(apiRequest, url);
            } else {
                // Bit 2 is clear, so the caller's url goes through unchanged.
                return habityApi2.receiveMobileBubblePrize(apiRequest, url);
            }
        }

        /**
         * Defaults to signInUrl, which points at /guest/user_info/sign_in under the cultivate
         * host.
         */
        public static l_2 signIn(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: signIn");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.signInUrl;
                return habityApi2.signIn(apiRequest, url);
            } else {
                return habityApi2.signIn(apiRequest, url);
            }
        }

        /**
         * Defaults to startTaskUrl, which points at /user_info/start_task.
         */
        public static l_2 startTask(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startTask");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.startTaskUrl;
                return habityApi2.startTask(apiRequest, url);
            } else {
                return habityApi2.startTask(apiRequest, url);
            }
        }

        /**
         * Defaults to taskAddrUrl, which points at /user_info/task_addr.
         */
        public static l_2 taskAddr(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: taskAddr");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.taskAddrUrl;
                return habityApi2.taskAddr(apiRequest, url);
            } else {
                return habityApi2.taskAddr(apiRequest, url);
            }
        }

        /**
         * Defaults to updataAppStartUrl, which points at /log/app/start/add on the log host.
         */
        public static l_2 updataAppStart(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updataAppStart");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.updataAppStartUrl;
                return habityApi2.updataAppStart(apiRequest, url);
            } else {
                return habityApi2.updataAppStart(apiRequest, url);
            }
        }

        /**
         * Defaults to updataOnlineTimeUrl, which points at the batch path
         * /log/app/onlinetime/add/batch on the log host.
         */
        public static l_2 updataOnlineTime(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updataOnlineTime");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.updataOnlineTimeUrl;
                return habityApi2.updataOnlineTime(apiRequest, url);
            } else {
                return habityApi2.updataOnlineTime(apiRequest, url);
            }
        }

        /**
         * Defaults to addPrizeBoxProgressUrl, which points at /addr/user_addr/add_addr.
         */
        public static l_2 addPrizeBoxProgress(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addPrizeBoxProgress");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.addPrizeBoxProgressUrl;
                return habityApi2.addPrizeBoxProgress(apiRequest, url);
            } else {
                return habityApi2.addPrizeBoxProgress(apiRequest, url);
            }
        }

        /**
         * Defaults to addTicketsUrl, which points at /bubble/index/addTickets.
         */
        public static l_2 addTickets(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addTickets");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.addTicketsUrl;
                return habityApi2.addTickets(apiRequest, url);
            } else {
                return habityApi2.addTickets(apiRequest, url);
            }
        }

        /**
         * Defaults to amendCardUrl, which points at /user_info/punch_in.
         */
        public static l_2 amendCard(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: amendCard");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.amendCardUrl;
                return habityApi2.amendCard(apiRequest, url);
            } else {
                return habityApi2.amendCard(apiRequest, url);
            }
        }

        /**
         * Default field is cloudControlUrl, whose name does not follow the method name, so a
         * search for appCloudControlUrl finds nothing.
         */
        public static l_2 appCloudControl(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appCloudControl");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.cloudControlUrl;
                return habityApi2.appCloudControl(apiRequest, url);
            } else {
                return habityApi2.appCloudControl(apiRequest, url);
            }
        }

        /**
         * Defaults to buriedPointUrl, which points at /log/app/activity/add/batch on the log host.
         */
        public static l_2 buriedPoint(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: buriedPoint");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.buriedPointUrl;
                return habityApi2.buriedPoint(apiRequest, url);
            } else {
                return habityApi2.buriedPoint(apiRequest, url);
            }
        }

        /**
         * Defaults to collectGoalsUrl, which points at /user_info/collect_task.
         */
        public static l_2 collectGoals(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: collectGoals");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.collectGoalsUrl;
                return habityApi2.collectGoals(apiRequest, url);
            } else {
                return habityApi2.collectGoals(apiRequest, url);
            }
        }

        /**
         * Default field is customerServiceInfoUrl, without the get prefix, and it points at the
         * user host.
         */
        public static l_2 getCustomerServiceInfo(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCustomerServiceInfo");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.customerServiceInfoUrl;
                return habityApi2.getCustomerServiceInfo(apiRequest, url);
            } else {
                return habityApi2.getCustomerServiceInfo(apiRequest, url);
            }
        }

        /**
         * Default field is doubleGetUrl, which points at /lottery/user_info/double_get.
         */
        public static l_2 getDouble(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDouble");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.doubleGetUrl;
                return habityApi2.getDouble(apiRequest, url);
            } else {
                return habityApi2.getDouble(apiRequest, url);
            }
        }

        /**
         * Default field is everyDayTaskUrl, which points at /guest/user_info/day_work.
         */
        public static l_2 getEveryDayTask(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEveryDayTask");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.everyDayTaskUrl;
                return habityApi2.getEveryDayTask(apiRequest, url);
            } else {
                return habityApi2.getEveryDayTask(apiRequest, url);
            }
        }

        /**
         * Defaults to getEveryDayTaskBonusUrl, which points at /guest/user_info/do_task; unlike
         * most fields, its name keeps the get prefix.
         */
        public static l_2 getEveryDayTaskBonus(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getEveryDayTaskBonus");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.getEveryDayTaskBonusUrl;
                return habityApi2.getEveryDayTaskBonus(apiRequest, url);
            } else {
                return habityApi2.getEveryDayTaskBonus(apiRequest, url);
            }
        }

        /**
         * Default field is goalTaskBonusUrl, at /user_info/do_task, which is a different path from
         * the /guest/user_info/do_task used by getEveryDayTaskBonus.
         */
        public static l_2 getGoalBonus(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoalBonus");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.goalTaskBonusUrl;
                return habityApi2.getGoalBonus(apiRequest, url);
            } else {
                return habityApi2.getGoalBonus(apiRequest, url);
            }
        }

        /**
         * Default field is goalDetailUrl, which points at /user_info/get_task.
         */
        public static l_2 getGoalDetail(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getGoalDetail");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.goalDetailUrl;
                return habityApi2.getGoalDetail(apiRequest, url);
            } else {
                return habityApi2.getGoalDetail(apiRequest, url);
            }
        }

        /**
         * Default field is homeActivityUrl, which points at /banner/active/index.
         */
        public static l_2 getHomeActivity(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeActivity");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.homeActivityUrl;
                return habityApi2.getHomeActivity(apiRequest, url);
            } else {
                return habityApi2.getHomeActivity(apiRequest, url);
            }
        }

        /**
         * Default field is homeBubbleUrl, which points at /bubble/index/index.
         */
        public static l_2 getHomeBubble(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeBubble");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.homeBubbleUrl;
                return habityApi2.getHomeBubble(apiRequest, url);
            } else {
                return habityApi2.getHomeBubble(apiRequest, url);
            }
        }

        /**
         * Default field is homeRedPackUrl, which points at /bubble/index/redPacketBubble.
         */
        public static l_2 getHomeRedPack(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHomeRedPack");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.homeRedPackUrl;
                return habityApi2.getHomeRedPack(apiRequest, url);
            } else {
                return habityApi2.getHomeRedPack(apiRequest, url);
            }
        }

        /**
         * Default field is myIndexUrl, named differently from the method, which points at
         * /mine/index on the user host.
         */
        public static l_2 getMenus(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMenus");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.myIndexUrl;
                return habityApi2.getMenus(apiRequest, url);
            } else {
                return habityApi2.getMenus(apiRequest, url);
            }
        }

        /**
         * Default field is newMemberTaskUrl, which points at /guest/user_info/new_user_work.
         */
        public static l_2 getNewMemberSignTask(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewMemberSignTask");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.newMemberTaskUrl;
                return habityApi2.getNewMemberSignTask(apiRequest, url);
            } else {
                return habityApi2.getNewMemberSignTask(apiRequest, url);
            }
        }

        /**
         * Defaults to getNewMemberTaskBonusUrl, which points at /guest/user_info/do_bind_task.
         */
        public static l_2 getNewMemberTaskBonus(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getNewMemberTaskBonus");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.getNewMemberTaskBonusUrl;
                return habityApi2.getNewMemberTaskBonus(apiRequest, url);
            } else {
                return habityApi2.getNewMemberTaskBonus(apiRequest, url);
            }
        }

        /**
         * Default field is scrapingCardUrl, which points at
         * /bubble/index/getMobileBubblePrizeInfo.
         */
        public static l_2 getScrapingCard(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getScrapingCard");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.scrapingCardUrl;
                return habityApi2.getScrapingCard(apiRequest, url);
            } else {
                return habityApi2.getScrapingCard(apiRequest, url);
            }
        }

        /**
         * Default field is checkUpdateUrl, the only address built on the update host.
         */
        public static l_2 getUpdate(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUpdate");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.checkUpdateUrl;
                return habityApi2.getUpdate(apiRequest, url);
            } else {
                return habityApi2.getUpdate(apiRequest, url);
            }
        }

        /**
         * Default field is userGoalsUrl, which points at /user_info/get.
         */
        public static l_2 getUserGoals(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserGoals");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.userGoalsUrl;
                return habityApi2.getUserGoals(apiRequest, url);
            } else {
                return habityApi2.getUserGoals(apiRequest, url);
            }
        }

        /**
         * Default field is signTaskUrl, which points at /guest/user_info/get, the guest
         * counterpart of the path behind getUserGoals.
         */
        public static l_2 getUserSignTask(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getUserSignTask");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.signTaskUrl;
                return habityApi2.getUserSignTask(apiRequest, url);
            } else {
                return habityApi2.getUserSignTask(apiRequest, url);
            }
        }

        /**
         * Default field is walletUrl, which points at /wallet/select_bonus on the user host.
         */
        public static l_2 getWallet(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWallet");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.walletUrl;
                return habityApi2.getWallet(apiRequest, url);
            } else {
                return habityApi2.getWallet(apiRequest, url);
            }
        }

        /**
         * Default field is walletCoinDetailUrl, which points at /wallet/detail_bonus on the user
         * host.
         */
        public static l_2 getWalletCoinDetail(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWalletCoinDetail");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.walletCoinDetailUrl;
                return habityApi2.getWalletCoinDetail(apiRequest, url);
            } else {
                return habityApi2.getWalletCoinDetail(apiRequest, url);
            }
        }

        /**
         * Default field is drawPrizeUrl, named after the path rather than the method, and it
         * points at /addr/user_addr/draw_prize.
         */
        public static l_2 openPrizeBox(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: openPrizeBox");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.drawPrizeUrl;
                return habityApi2.openPrizeBox(apiRequest, url);
            } else {
                return habityApi2.openPrizeBox(apiRequest, url);
            }
        }

        /**
         * Default field is receiveGoldBubbleUrl, whose path segment is spelled reciveBubble, so
         * the string and the field name differ.
         */
        public static l_2 receiveGoldBubble(HabityApi2 habityApi2, ApiRequest apiRequest, String url, int mask, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: receiveGoldBubble");
            } else if ((mask & 2) != 0) {
                url = HabityApiUrl.receiveGoldBubbleUrl;
                return habityApi2.receiveGoldBubble(apiRequest, url);
            } else {
                return habityApi2.receiveGoldBubble(apiRequest, url);
            }
        }
    }
}
