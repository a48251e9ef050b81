package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.stats.applog.bean.OnlineLogBean;
import com.lanrorex.habity.stats.applog.db.AppOnlineLogDao;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;
import com.lanrorex.habity.stats.applog.util.ThreadManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores page online durations as JSON text rows and uploads them in batches of PAGE_NUMBER rows.
 */
public class AppOnlineLogger {
    public static final String SPLIT_FLAG = "\t";
    public static boolean mIsUploading = false;

    public static final int PAGE_NUMBER = 10;


    public static void online(String pageId, String pageUrl, long duration) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        // An empty pageUrl becomes "null", and duration is sent as a quoted string. ("p1", null,
        // 30) gives { "pageid": "p1","pageurl": "null","onlinetime": "30"}.
        String content = "{ \"pageid\": \"" + pageId + "\"," + "\"pageurl\": \"" + (TextUtils.isEmpty(pageUrl) ? "null" : pageUrl) + "\"," + "\"onlinetime\": \"" + duration + "\"" + "}";
        // Insert, count and upload check run together on the log handler, so the count includes
        // this row.
        AppLogHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                AppOnlineLogDao onlineLogDao = AppOnlineLogDao.getInstance(AppManager.getApp());
                Log.d("zcf", "AppOnlineLogDao " + content);
                onlineLogDao.insetLog(content);
                int num = onlineLogDao.queryLogNumber();
                if (num >= PAGE_NUMBER) {
                    uploadOnlineLog();
                }

            }
        });
    }

    public static void uploadOnlineLog() {
        // Only one upload runs at a time. Calls made while the flag is set are ignored.
        if (mIsUploading) {
            return;
        }
        mIsUploading = true;
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                List<OnlineLogBean> pendingLogs = AppOnlineLogDao.getInstance(AppManager.getApp()).queryLog(PAGE_NUMBER);
                if (pendingLogs == null || pendingLogs.size() == 0) {
                    // Clears the flag when nothing is queued, so later calls can upload again.
                    mIsUploading = false;
                    return;
                }

                Map<String, List<OnlineLogBean>> extra = new HashMap<>();
                extra.put("content", pendingLogs);

                HabityApi.updataOnlineTime(extra)
                        .subscribe(new ApiResultObserver<ApiResponse<Object>>(null, false) {
                            @Override
                            public void onResult(@NonNull ApiResponse<Object> data) {
                                // Rows are removed only after a successful response.
                                if (data.isSucceed()) {
                                    AppOnlineLogDao.getInstance(AppManager.getApp()).deleteLog(PAGE_NUMBER);
                                }
                                mIsUploading = false;
                            }

                            @Override
                            public void onError(@NonNull ApiException e) {
                                mIsUploading = false;
                            }
                        });

            }
        });
    }
}
