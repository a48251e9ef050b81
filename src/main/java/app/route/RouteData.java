/*
 * Plain holder for a route: its type, url, title and params.
 */
package app.route;

import java.util.Map;

public class RouteData {
    // home  choose_goal  webpage
    public String type;
    public String url;
    public String title;
    public Map<String, Object> params;
}
