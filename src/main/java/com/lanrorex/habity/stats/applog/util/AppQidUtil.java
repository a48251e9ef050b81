/*
 * Keeps two values in static fields: a channel id (the clean qid), and a qid made of that channel
 * id plus the install date. Both are backed by the AdvSp preferences, so they survive restarts.
 * initQid loads or creates both; resetAppQid later swaps the channel part and keeps the stored
 * install date. Until initQid runs, the getters return the hard-coded defaults.
 */
package com.lanrorex.habity.stats.applog.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanrorex.basebiz.storage.sp.AppSPHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppQidUtil {

    public static String mQid = "qmxtgcs1200617";
    public static String mCleanQid = "qmxtgcs1";

    public static String getAppQid() {
        return mQid;
    }

    public static String getCleanAppQid() {
        return mCleanQid;
    }

    public static void initQid(Context context) {
        // QID  渠道号,获取QID
        String qidClean = AppSPHolder.AdvSp.getString("key_app_clean_qid", null);
        // If nothing is stored yet, or the stored value is empty, the channel name from
        // AppInfoUtil is used and saved.
        if (TextUtils.isEmpty(qidClean)) {
            qidClean = AppInfoUtil.getChannelName(context);
            AppSPHolder.AdvSp.put("key_app_clean_qid", qidClean);
        }
        mCleanQid = qidClean;
        String qid = AppSPHolder.AdvSp.getString("key_app_qid", null);

        //仅第一次存
        if (TextUtils.isEmpty(qid)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyMMdd");
            String formatDate = simpleDateFormat.format(new Date());
            AppSPHolder.AdvSp.put("key_install_date", formatDate);
            qid = mCleanQid + formatDate;
            AppSPHolder.AdvSp.put("key_app_qid", qid);
        }
        mQid = qid;
    }

    public static void resetAppQid(String qidClean) {
        String installDate = AppSPHolder.AdvSp.getString("key_install_date", "");
        // No install date means initQid never built a qid, so nothing is rewritten.
        if (TextUtils.isEmpty(installDate)) return;

        String qid = qidClean + installDate;
        AppSPHolder.AdvSp.put("key_app_clean_qid", qidClean);
        AppSPHolder.AdvSp.put("key_app_qid", qid);
        mCleanQid = qidClean;
        mQid = qid;

    }
}
