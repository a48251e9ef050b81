package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.habity.stats.applog.db.AppBtnLogDao;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;
import com.lanrorex.habity.stats.applog.util.ThreadManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/**
 * Stores button clicks as text rows and starts an upload once PAGE_NUMBER rows are stored.
 */
public class AppBtnLogger {
    public static final String SPLIT_FLAG = "\t";
    public static boolean mIsUploading = false;

    public static final int PAGE_NUMBER = 10;

    public static void click(String btnId) {
        click(btnId, "");
    }

    /**
     * An empty btnId is ignored. A row is btnId, a tab, then desc, e.g. "b1\tok". A null desc
     * becomes the text "null" through string concatenation.
     */
    public static void click(String btnId, String desc) {
        if (TextUtils.isEmpty(btnId)) {
            return;
        }
        final String content = btnId + SPLIT_FLAG + desc;
        AppLogHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                AppBtnLogDao appActLogDao = AppBtnLogDao.getInstance(AppManager.getApp());
                appActLogDao.insetLog(content);
                int num = appActLogDao.queryLogNumber();
                if (num >= PAGE_NUMBER) {
                    uploadBtnClickLog();
                }

            }
        });
    }

    public static void uploadBtnClickLog() {
        // Only one upload runs at a time. Calls made while the flag is set are ignored.
        if (mIsUploading) {
            return;
        }
        mIsUploading = true;
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                JSONArray pendingLogs = AppBtnLogDao.getInstance(AppManager.getApp()).queryLog(PAGE_NUMBER);
                // An empty queue clears the flag, so later clicks can start an upload again.
                if (pendingLogs == null || pendingLogs.length() == 0) {
                    mIsUploading = false;
                    return;
                }

                Map<String, Object> extra = new HashMap<>();
                extra.put("params", pendingLogs.toString());
            }
        });
    }
}
