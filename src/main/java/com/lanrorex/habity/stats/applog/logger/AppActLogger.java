package com.lanrorex.habity.stats.applog.logger;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.api.ApiException;
import com.lanrorex.basebiz.api.ApiResponse;
import com.lanrorex.basebiz.api.ApiResultObserver;
import com.lanrorex.basebiz.utils.FormatCommonUtils;
import com.lanrorex.habity.api.HabityApi;
import com.lanrorex.habity.stats.applog.bean.AppActBean;
import com.lanrorex.habity.stats.applog.constants.AppActConstants;
import com.lanrorex.habity.stats.applog.db.AppActLogDao;
import com.lanrorex.habity.stats.applog.util.AppLogHandlerUtil;
import com.lanrorex.habity.stats.applog.util.ThreadManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stores activity show/click events in a local table and uploads them in batches of PAGE_NUMBER
 * rows.
 */
public class AppActLogger {
    public static final String SPLIT_FLAG = "\t";
    public static boolean mIsUploading = false;

    public static final int PAGE_NUMBER = 10;

    /**
     * Turns null and empty into "". Missing fields then add nothing between the "#" separators of
     * the getContentArray key.
     */
    public static String ensureNotNull(String str) {
        return (TextUtils.isEmpty(str)) ? "" : str;
    }

    /**
     * 上报活动位置点击量、曝光量
     *
     * @param actEntryId 活动页面位置ID
     * @param entryType  位置类型
     * @param actId      活动唯一标识符
     * @param subActId   所选子活动id
     * @param materialId 曝光的活动图片id/点击的子活动id
     * @param type       show/click 或其他类型
     */
    public static void portActionLog(String actEntryId, String entryType, String actId, String subActId,
                                     String materialId, String type) {
        portActionLog(actEntryId, entryType, actId, subActId,
                materialId, type, false);
    }

    public static void portActionLog(String actEntryId, String entryType, String actId, String subActId,
                                     String materialId, String type, boolean imdPort) {
        // An empty actEntryId drops the event entirely. Nothing is stored and nothing goes to the
        // analytics SDK.
        if (TextUtils.isEmpty(actEntryId)) {
            return;
        }
        Map<String, Object> extra = new HashMap<>();
        if ("click".equals(type)) {
            // A numeric click materialId is swapped for its materialMap entry, keyed by actEntryId
            // followed by the id, e.g. "home" and "3" look up "home3". An absent key gives null
            // under the Map contract.
            if (FormatCommonUtils.isInt(materialId)) {
                materialId = AppActConstants.materialMap.get(actEntryId + materialId);
            }
            // The swapped materialId is also the one stored in the bean below.
            extra.put(type, materialId);
        } else if ("show".equals(type) && ObjectUtils.isNotEmpty(materialId)) {
            extra.put("show", materialId);
        } else {
            // Other types, and "show" without a materialId, are sent as the type itself.
            extra.put("type", type);
        }

        final AppActBean appActBean = new AppActBean();
        appActBean.setActentryid(actEntryId);
        appActBean.setEntrytype(entryType);
        appActBean.setVisitplatform("null");
        appActBean.setActid(actId);
        appActBean.setSubactid(subActId);
        appActBean.setMaterialid(materialId);
        appActBean.setType(type);
        // Insert, count and upload check run together on the log handler, so the count includes
        // this row.
        AppLogHandlerUtil.post(new Runnable() {
            @Override
            public void run() {
                AppActLogDao appActLogDao = AppActLogDao.getInstance(AppManager.getApp());
                appActLogDao.insetLog(appActBean);
                int num = appActLogDao.queryLogNumber();
                // imdPort forces an upload attempt even with fewer than PAGE_NUMBER rows stored.
                if (num >= PAGE_NUMBER || imdPort) {
                    uploadAppActLog();
                }

            }
        });
        // The analytics event is sent at once and does not depend on the buffered batch.
        MobclickAgent.onEventObject(AppManager.getApp(), actEntryId, extra);
    }

    public static void portActionLog(String actEntryId, String materialId, String type, boolean imdPort) {
        // "show" events from this overload never carry a materialId, so they end up in the "type"
        // branch.
        if ("show".equals(type)){
            materialId = "";
        }
        portActionLog(actEntryId, "", AppActConstants.ACT_ID, "", materialId, type, imdPort);
    }

    public static void portActionLogNotify(String actEntryId, String subActId,
                                           String materialId, String type) {
        portActionLog(actEntryId, "", AppActConstants.ACT_ID, subActId, materialId, type);
    }

    /**
     * Merges equal events into one bean with a count. The key is
     * actEntryId#materialId#type#subActId. Two clicks with the same fields and batchts t1 and t2
     * become one bean with count 2 and batchts "t1&t2". The first bean per key is kept and changed
     * in place. Output order follows the HashMap, not the input.
     */
    public static List<AppActBean> getContentArray(List<AppActBean> beans) {
        final Map<String, AppActBean> map = new HashMap<>();
        for (AppActBean item : beans) {
            String k = ensureNotNull(item.getActentryid()) + "#" + ensureNotNull(item.getMaterialid()) + "#"
                    + ensureNotNull(item.getType()) + "#" + ensureNotNull(item.getSubactid());
            if (map.containsKey(k)) {
                AppActBean content = map.get(k);
                // 个数增1
                content.setCount(content.getCount() + 1);
                Log.d("zcf", "Batcht1 " + content.getBatchts() + " Batcht2 " + item.getBatchts());
                content.setBatchts(content.getBatchts() + "&" + item.getBatchts());
                Log.d("zcf", "Batchts " + content.getBatchts() + "");
            } else {
                item.setCount(1);
                map.put(k, item);
            }
        }
        List<AppActBean> contents = new ArrayList<>();
        for (Map.Entry<String, AppActBean> entry : map.entrySet()) {
            contents.add(entry.getValue());
        }
        return contents;
    }

    public static void uploadAppActLog() {
        // Only one upload runs at a time. Calls made while the flag is set are ignored.
        if (mIsUploading) {
            return;
        }
        mIsUploading = true;
        ThreadManager.execute(new Runnable() {
            @Override
            public void run() {
                // Reads at most PAGE_NUMBER rows per upload.
                List<AppActBean> pendingLogs = AppActLogDao.getInstance(AppManager.getApp()).queryLog(PAGE_NUMBER);
                if (pendingLogs == null || pendingLogs.isEmpty()) {
                    // Clears the flag when nothing is queued, so a later call can upload again.
                    mIsUploading = false;
                    return;
                }

                Map<String, Object> extra = new HashMap<>();
                extra.put("content", getContentArray(pendingLogs));

                HabityApi.buriedPoint(extra)
                        .subscribe(new ApiResultObserver<ApiResponse<Object>>(null, false) {
                            @Override
                            public void onResult(@NonNull ApiResponse<Object> data) {
                                // Rows are deleted only after a successful response. deleteLog
                                // gets the same PAGE_NUMBER as the query.
                                if (data.isSucceed()) {
                                    AppActLogDao.getInstance(AppManager.getApp()).deleteLog(
                                            PAGE_NUMBER);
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
