/*
 * Turns a route description into navigation. handleRoute converts a RouteBean through toRouteData
 * when s.g accepts it, and dispatch switches on the type to call AppNavigator or the
 * customer-service flow; types not listed are ignored. openCustomerService fetches service info
 * from SettingModel and, when it arrives with a QQ group, shows an InfoDialog whose confirm button
 * opens that group's QR code through QqShareHelper.
 */
package app.route;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.habity.biz.home.my.bean.CustomerSericeInfo;
import com.lanrorex.habity.biz.route.RouteBean;
import com.lanrorex.habity.biz.setting.SettingModel;

import app.core.util.MapUtils;
import app.dialog.InfoDialog;
import app.ui.QqShareHelper;

import d.d.a.a.a_2;
import d.d.a.a.s;

import java.util.HashMap;
import java.util.Map;

public class RouteDispatcher {

    public static void handleRoute(RouteBean route) {
        if (s.g(route)) {
            dispatch(route.toRouteData());
        }
    }

    public static void dispatch(RouteData route) {
        // The route is dropped with no effect when s.c(route) or s.b(route.type) is true.
        if (s.c(route) || s.b(route.type)) {
            return;
        }
        Map<String, Object> data = route.params;
        // params may be null; an empty map replaces it so the webpage case can look up fallbacks
        // without its own null check.
        if (data == null) {
            data = new HashMap<>();
        }
        switch (route.type) {
            // These four types all open HomeActivity with the type itself as the page, e.g. type
            // "signin" opens home with page_name "signin".
            case "home":
            case "activity":
            case "signin":
            case "me":
                AppNavigator.openHomeWithPage(route.type);
                break;
            case "choose_goal":
                AppNavigator.openChooseGoals();
                break;
            case "webpage":
                // The top-level title and url win; the params map is read only for whichever one
                // s.b flags, with "" passed as the default for a missing key.
                String title = route.title;
                String url = route.url;
                if (s.b(title)) {
                    title = MapUtils.getString(data, "title", "");
                }
                if (s.b(url)) {
                    url = MapUtils.getString(data, "url", "");
                }
                AppNavigator.openWebPage(title, "", url, "", "");
                break;
            case "chip":
                LiveEventBus.get("").post(null);
                break;
            case "mine_tool_service":
                // 客服
                openCustomerService();
                break;
            case "mine_tool_msg":
                AppNavigator.openMessage();
                break;
        }
    }

    public static void openCustomerService() {
        // observeForever registers without a lifecycle owner, so onChanged runs for emitted values
        // regardless of any screen's state.
        new SettingModel().getCustomerSericeInfo().observeForever(new Observer<ApiResponse<CustomerSericeInfo>>() {
            @Override
            public void onChanged(ApiResponse<CustomerSericeInfo> baseResObjectMutableLiveData) {
                ApiResponse<CustomerSericeInfo> response = baseResObjectMutableLiveData;
                // The dialog appears only when the response, its data and its QQ group are all
                // non-null; otherwise the call has no visible effect.
                if (response != null && response.getData() != null && response.getData().getQq_group() != null) {
                    InfoDialog dialog = new InfoDialog(a_2.i());
                    dialog.build();
                    dialog.setQqGroupText(response.getData().getQq_group().getUin());
                    dialog.setListener(new InfoDialog.Listener() {
                        @Override
                        public void onConfirm() {
                            if (response != null) {
                                // Confirm passes the group's Android key from the captured
                                // response to QqShareHelper, with a_2.i() as the first argument;
                                // closing the dialog does nothing.
                                QqShareHelper.openQqQrCode(a_2.i(), response.getData().getQq_group().getAndroid_key());
                            }
                        }

                        @Override
                        public void onClose() {

                        }
                    });
                    dialog.show();
                }
            }
        });

    }
}
