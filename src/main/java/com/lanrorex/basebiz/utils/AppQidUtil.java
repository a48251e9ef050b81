/*
 * Holds the channel id ("clean qid") and a channel-plus-install-date id ("app qid") in static
 * fields, backed by the StatSp keys clean_qid, app_qid and install_date. The static defaults apply
 * until initQid loads the stored values or creates them. resetAppQid replaces the channel while
 * keeping the recorded install date.
 */
package com.lanrorex.basebiz.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.lanrorex.basebiz.AppManager;
import com.lanrorex.basebiz.storage.sp.AppSPHolder;
import com.lanrorex.bizlib.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 安装量渠道包工具类
 */
public class AppQidUtil {

    public static String mQid = "example20200928";
    /**
     * Evaluated when the class loads, so Utils.getApp() must already return the application by
     * then.
     */
    public static String mCleanQid = Utils.getApp().getString(R.string.default_channel);

    /**
     *  app_qid：渠道名加安装日期
     */
    public static String getAppQid() {
        return mQid;
    }

    /**
     *  clean_qid：渠道名
     */
    public static String getCleanAppQid() {
        return mCleanQid;
    }

    /**
     * 判断是否miui
     */
    public static boolean isMiui() {
        try {
            final String brand = Build.MANUFACTURER;
            // A null Build.MANUFACTURER would throw here; the catch turns that into false.
            return brand.toLowerCase().contains("xiaomi");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 初始化 qid
     *
     * @param context 上下文
     */
    public static void initQid(Context context) {
        String cleanQid = AppSPHolder.StatSp.getString("clean_qid", null);
        // The channel is taken from the APK only when nothing is stored yet. After that, the
        // stored channel wins even if the APK changes.
        if (TextUtils.isEmpty(cleanQid)) {
            cleanQid = AppManager.getChannelNameInApk();
            AppSPHolder.StatSp.put("clean_qid", cleanQid);
        }
        // Must be set before the qid block below, because a new qid is built from mCleanQid.
        mCleanQid = cleanQid;

        String qid = AppSPHolder.StatSp.getString("app_qid", null);
        if (TextUtils.isEmpty(qid)) {
            //安装时间
            String installDate = new SimpleDateFormat("yyMMdd").format(new Date());
            AppSPHolder.StatSp.put("install_date", installDate);

            //新qid
            qid = mCleanQid + installDate;
            AppSPHolder.StatSp.put("app_qid", qid);
        }
        mQid = qid;
    }

    /**
     * 重置qid
     *
     * @param cleanQid 新的渠道名
     */
    public static void resetAppQid(String cleanQid) {
        String qid;
        String installDate = AppSPHolder.StatSp.getString("install_date", "");
        // Does nothing unless initQid has already recorded an install date, so it must be called
        // after initQid has created a qid at least once.
        if (TextUtils.isEmpty(installDate)) {
            return;
        }
        qid = cleanQid + installDate;
        AppSPHolder.StatSp.put("clean_qid", cleanQid);
        AppSPHolder.StatSp.put("app_qid", qid);

        mCleanQid = cleanQid;
        mQid = qid;
    }


}
