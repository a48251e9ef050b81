/*
 * Looks up page metadata by activity class name from an asset XML file. The first lookup parses
 * statistics/statistics_activity.xml into a map and caches it in a static field, and later lookups
 * read that cache. Each activity element's name, code and showname attributes become a PageBean
 * keyed by name.
 */
package com.lanrorex.habity.stats.applog.util;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Xml;

import com.lanrorex.habity.stats.applog.bean.PageBean;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

public class OnlineStatisticsCodeUtil {

    public static ArrayMap<String, PageBean> mActivityMap;

    public static PageBean getActivityInfo(Context context, String name) {
        // readStatisticsXml never returns null, so a missing or broken asset leaves an empty or
        // partial map cached and the file is not read again.
        if (null == mActivityMap) {
            mActivityMap = readStatisticsXml(context);
        }

        // Unknown names, and a null name not present as a key, return null.
        if (null != mActivityMap && mActivityMap.containsKey(name)) {
            return mActivityMap.get(name);
        } else {
            return null;
        }
    }


    public static ArrayMap<String, PageBean> readStatisticsXml(Context context) {
        ArrayMap<String, PageBean> infos = new ArrayMap<>();
        String xmlPath = "statistics/statistics_activity.xml";
        try {
            InputStream inputStream = context.getAssets().open(xmlPath);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(inputStream, "utf-8");

            int eventCode = parser.getEventType();
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlPullParser.START_DOCUMENT:// 文档开始
                        break;

                    case XmlPullParser.START_TAG: //开始元素事件
                        String name = parser.getName();
                        // Elements with any other tag name are skipped. Code and showname may be
                        // null when their attributes are absent, and a repeated name keeps the
                        // later element.
                        if ("activity".equals(name)) {
                            String className = parser.getAttributeValue(null, "name");
                            String activityId = parser.getAttributeValue(null, "code");
                            String showname = parser.getAttributeValue(null, "showname");
                            if (null != className) {
                                infos.put(className, new PageBean(className, activityId, showname));
                            }

                        }
                        break;

                    case XmlPullParser.END_TAG://结束元素事件
                        break;

                }
                eventCode = parser.next();
            }
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infos;
    }


}
