/*
 * Turns a web request into RouteData: "page" becomes the type (empty when absent) and the "params"
 * object is converted to a map. The result is then passed to RouteDispatcher.dispatch.
 */
package app.h5.bridge;

import d.k.a.j.MapUtils;
import app.route.RouteData;
import app.route.RouteDispatcher;

import java.util.Map;

import org.json.JSONObject;

public class PageNavBridge {

    public void openPage(JSONObject jsonObject) {
        RouteData routeData = new RouteData();
        String type = jsonObject.optString("page", "");
        Map<String, Object> params = MapUtils.toMap(jsonObject.optJSONObject("params"));

        routeData.type = type;
        routeData.params = params;
        RouteDispatcher.dispatch(routeData);
    }
}
