/*
 * Page keys carried in RouteData.page that NavigatorHelper switches on. PAGE_MAIN and TOOL_MEDAL
 * have no case there.
 */
package com.lanrorex.habity.biz.route;

public class RouteConstants {

    //首页
    public static final String PAGE_MAIN = "main";

    //打卡页
    public static final String PAGE_HOME = "home";

    //活动页
    public static final String PAGE_ACTIVITY = "activity";

    //签到打卡
    public static final String PAGE_SIGN_IN = "signin";

    /**
     * Like the home, activity and signin keys, this value is passed unchanged as HomeActivity's
     * "page_name" extra.
     */
    public static final String PAGE_ME = "me";

    //goal
    public static final String PAGE_GOAL = "goal";

    //选择目标
    public static final String PAGE_CHOOSE_GOAL = "choose_goal";

    //消息中心
    public static final String PAGE_MESSAGE_CENTER = "mine_tool_msg";

    //奖章
    public static final String TOOL_MEDAL = "mine_tool_medal";

    //客服
    public static final String CUSTOMER_SERVICE = "mine_tool_service";

    //刮奖
    public static final String SCRAP_PRIZE = "chip";

    //h5页
    public static final String PAGE_WEB_PAGE = "webpage";

}
