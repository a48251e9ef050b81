package com.lanrorex.basebiz.hybird.api;

import com.blankj.utilcode.util.GsonUtils;
import com.lanrorex.basebiz.account.bean.AccountInfo;

/**
 * The user as getUserInfo hands it to the page.
 */
public class H5UserInfo {

    public String nickname;

    public String uid;

    public String mobile;

    //完整的账户信息
    public AccountInfo userinfo;

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }
}
