/*
 * Supplies the channel name, read from the package's Walle channel info with a string-resource
 * fallback, and holds a process-wide first-open flag that callers set and read through the static
 * accessors.
 */
package com.lanrorex.habity.stats.applog.util;

import android.content.Context;

import com.lanrorex.habity.R;
import com.meituan.android.walle.ChannelInfo;
import com.meituan.android.walle.WalleChannelReader;

/**
 * 应用信息相关
 */

public class AppInfoUtil {

    /**
     * Public and also reached through the getter and setter below; it starts false and is kept
     * only in memory.
     */
    public static boolean isFirstOpen;

    //返回渠道名称，取不到时使用默认渠道
    public static String getChannelName(Context context) {
        if(null == context){
            return null;
        }

        String qid = "";
        ChannelInfo channelInfo = WalleChannelReader.getChannelInfo(context);
        if (channelInfo != null) {
            qid = channelInfo.getChannel();
        }
        // StringUtils.isEmpty also treats the literal text "null" as missing, so such a channel
        // falls back to default_qid too.
        if (StringUtils.isEmpty(qid)) {
            qid = context.getString(R.string.default_qid);
        }
        return qid;
    }

    public static boolean isFirstOpen() {
        return isFirstOpen;
    }

    public static void setFirstOpen(boolean first) {
        isFirstOpen = first;
    }
}
