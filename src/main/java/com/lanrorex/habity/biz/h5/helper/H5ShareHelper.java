/*
 * Shares an invite poster from the top activity, on the UI thread. style defaults to invite, and
 * any other style does nothing. poster and qrUrl default to empty strings, and nothing is shared
 * when there is no account info.
 */
package com.lanrorex.habity.biz.h5.helper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.lanrorex.basebiz.account.AccountManager;
import com.lanrorex.habity.share.AppSharer;

import org.json.JSONObject;

public class H5ShareHelper {

    public static final String STYLE_INVITE = "invite";

    public void share(final JSONObject params) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String style = params.optString("style", STYLE_INVITE);
                if (STYLE_INVITE.equals(style)) {
                    String qrUrl = params.optString("qrUrl", "");
                    String poster = params.optString("poster", "");
                    if (AccountManager.getInstance().getAccountInfo() != null) {
                        AppSharer.shareInvite(ActivityUtils.getTopActivity(), poster, qrUrl, null);
                    }
                }
            }
        });
    }
}
