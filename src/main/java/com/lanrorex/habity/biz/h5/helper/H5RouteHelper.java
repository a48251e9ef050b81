/*
 * Converts a page's navigation request into a RouteData, taking page (empty when absent) and the
 * params object as a map, and hands it to NavigatorHelper for routing.
 */
package com.lanrorex.habity.biz.h5.helper;

import com.lanrorex.basebiz.utils.ToolUtil;
import com.lanrorex.habity.biz.route.NavigatorHelper;
import com.lanrorex.habity.biz.route.RouteData;

import java.util.Map;

import org.json.JSONObject;

public class H5RouteHelper {


    public void redirectTo(JSONObject params) {
        RouteData appRouteData = new RouteData();
        String page = params.optString("page", "");
        Map<String, Object> params2 = ToolUtil.parseJSON2Map(params.optJSONObject("params"));
        appRouteData.page = page;
        appRouteData.params = params2;
        NavigatorHelper.handleRoute(appRouteData);
    }
}
