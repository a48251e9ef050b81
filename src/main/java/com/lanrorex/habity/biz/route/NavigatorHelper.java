/*
 * Turns route descriptions into navigation. A RouteBean is first converted to RouteData, and
 * handleRoute then matches the page key against RouteConstants and calls the matching Navigator
 * method or posts a LiveEventBus event. Routes with no page are dropped. Calls made off the main
 * thread are re-posted to the UI thread before any work, and keys without a case do nothing. The
 * customer-service route fetches contact data asynchronously and shows a dialog with it on the
 * current top activity.
 */
package com.lanrorex.habity.biz.route;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.utils.ToolUtil;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.setting.SettingModel;
import com.lanrorex.habity.dialog.InfoDialog;
import com.lanrorex.habity.util.CommunicationUtils;

import java.util.HashMap;
import java.util.Map;

public class NavigatorHelper {


    public static void handleRoute(RouteBean bean) {
        // A null or empty bean is ignored silently.
        if(ObjectUtils.isNotEmpty(bean)){
            handleRoute(bean.toRouteData());
        }
    }

    public static void handleRoute(RouteData routeData) {
        // ObjectUtils.isEmpty treats both null and "" as empty, so a route with either is dropped.
        // This also keeps the string switch below from receiving null.
        if(ObjectUtils.isEmpty(routeData) || ObjectUtils.isEmpty(routeData.page)) {
            return;
        }

        if(!ThreadUtils.isMainThread()){
            // Starting activities and showing dialogs need the main thread. The same call is
            // queued there, and the return below makes sure the body runs only once, on the UI
            // thread.
            ThreadUtils.runOnUiThread(new Runnable(){
                @Override
                public void run() {
                    handleRoute(routeData);
                }
            });
            return;
        }

        Map<String, Object> params = routeData.params;
        if(params == null){
            // The replacement empty map is local only, so routeData.params stays null. It lets the
            // getOrDefault lookups below fall back to their defaults.
            params = new HashMap<>();
        }

        // PAGE_MAIN, TOOL_MEDAL and any unknown key match no case, so nothing happens for them.
        switch (routeData.page) {
            case RouteConstants.PAGE_HOME:
                Navigator.gotoHomePage(RouteConstants.PAGE_HOME);
                break;
            case RouteConstants.PAGE_ACTIVITY:
               Navigator.gotoHomePage(RouteConstants.PAGE_ACTIVITY);
                break;
            case RouteConstants.PAGE_SIGN_IN:
                Navigator.gotoHomePage(RouteConstants.PAGE_SIGN_IN);
                break;
            case RouteConstants.PAGE_ME:
                Navigator.gotoHomePage(RouteConstants.PAGE_ME);
                break;
            case RouteConstants.SCRAP_PRIZE:
                // The null payload only signals whichever observer shows the scratch prize.
                LiveEventBus.get("SHOW_SCRAP_PRIZE").post(null);
                break;
            case RouteConstants.PAGE_CHOOSE_GOAL:
                Navigator.gotoChooseGoalsActivity();
                break;
            case RouteConstants.CUSTOMER_SERVICE:
                showCustomerService();
                break;
            case RouteConstants.PAGE_MESSAGE_CENTER:
                Navigator.gotoMessageCenter();
                break;
            case RouteConstants.PAGE_WEB_PAGE:
                String title = routeData.title;
                String url = routeData.url;
                // The dedicated title and url fields win, and the "title" and "url" params are
                // used only when those are empty. For example, an H5 RouteBean fills the fields
                // directly, while a RouteData with page "webpage" and putParam("url", …) uses the
                // params.
                Navigator.gotoWebPageActivity(ObjectUtils.isEmpty(title) ? ToolUtil.getOrDefault(params, "title", "") : title, "", ObjectUtils.isEmpty(url) ? ToolUtil.getOrDefault(params, "url", "") : url, "", "");
                break;
            case RouteConstants.PAGE_GOAL:
                // The goal type comes from the "type" param and defaults to 1 when it is absent.
                Navigator.gotoHomeGoalPage(ToolUtil.getOrDefault(params, "type", 1).intValue());
                break;
        }
    }

    /**
     * Runs a new SettingModel request each time and watches it with observeForever, so no
     * lifecycle owner is needed. Only a successful response that has data opens the dialog; a
     * failure or a null response shows nothing.
     */
    public static void showCustomerService() {
        LiveData<ApiResponse<CustomerSericeInfo>> liveData = new SettingModel().getCustomerSericeInfo();
        liveData.observeForever(new Observer<ApiResponse<CustomerSericeInfo>>() {
            @Override
            public void onChanged(@Nullable ApiResponse<CustomerSericeInfo> response) {
                if (response != null && response.isSucceedWithData()) {
                    // The dialog text is the QQ group uin, and the dialog is attached to whichever
                    // activity is on top when the response arrives.
                    InfoDialog contentDialog = new InfoDialog(ActivityUtils.getTopActivity()).builder().setContent(response.getData().getQq_group().getUin())
                            .setOnDialogClickListener(new InfoDialog.DialogClickListener() {
                                @Override
                                public void onClose() {
                                }

                                @Override
                                public void onNumber() {
                                    // Tapping the number joins the QQ group with the android_key
                                    // from the same response. Closing the dialog does nothing.
                                    if (response != null){
                                        CommunicationUtils.joinQQGroup(ActivityUtils.getTopActivity(), response.getData().getQq_group().getAndroid_key());
                                    }
                                }
                            });
                    contentDialog.show();
                }
            }
        });
    }


}
