/*
 * Holds the raw channel name (clean qid) and the channel id (qid) used in request parameters.
 * initQid loads both from the stat store, or on first run derives them from the app's channel name
 * plus the install date and stores them; resetAppQid later replaces both while keeping that
 * install date.
 */
package cn.torsavex.basebiz.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.torsavex.basebiz.AppManager;
import cn.torsavex.basebiz.storage.sp.AppSPHolder;
import cn.torsavex.basebiz.storage.sp.SPConstants;
import cn.torsavex.bizlib.R;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppQidUtil {

    /**
     * Defaults used until initQid runs.
     */
    private static String mQid = "acme20200811";
    /**
     * Resolved at class load through Utils.getApp(), so the application must be set up before this
     * class is first touched.
     */
    private static String mCleanQid = Utils.getApp().getString(R.string.default_channel);

    public static String getAppQid() {
        return mQid;
    }

    public static String getCleanAppQid() {
        return mCleanQid;
    }

    /**
     * 初始化渠道和渠道号
     *
     * @param context
     */
    public static void initQid(Context context) {
        String cQid = AppSPHolder.StatSp.getString(SPConstants.KEY_APP_CLEAN_QID, null);
        if (TextUtils.isEmpty(cQid)) {
            cQid = AppManager.getChannelName(context);
            AppSPHolder.StatSp.put(SPConstants.KEY_APP_CLEAN_QID, cQid);
        }
        mCleanQid = cQid;

        String qid = AppSPHolder.StatSp.getString(SPConstants.KEY_APP_QID, null);
        if (TextUtils.isEmpty(qid)) {
            // First run only: the qid is the clean channel name followed by six digits in yyMMdd
            // form, and the date is kept for resetAppQid.
            String date = new SimpleDateFormat("yyMMdd").format(new Date());
            AppSPHolder.StatSp.put(SPConstants.KEY_INSTALL_DATE, date);
            qid = mCleanQid + date;
            AppSPHolder.StatSp.put(SPConstants.KEY_APP_QID, qid);
        }
        mQid = qid;

    }

    /**
     * 用新的渠道名重置渠道号，没有安装日期时不处理
     */
    public static void resetAppQid(String cQid) {
        String date = AppSPHolder.StatSp.getString(SPConstants.KEY_INSTALL_DATE, "");
        // Without a stored install date (initQid never stored a qid) nothing is changed.
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String qid = cQid + date;
        AppSPHolder.StatSp.put(SPConstants.KEY_APP_CLEAN_QID, cQid);
        AppSPHolder.StatSp.put(SPConstants.KEY_APP_QID, qid);
        mCleanQid = cQid;
        mQid = qid;
    }
}
