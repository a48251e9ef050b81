/*
 * Static account helpers: the cached lookup always returns null and the save method has no body.
 */
package com.lanrorex.basebiz.account;

import com.lanrorex.basebiz.account.bean.AccountInfo;

public class AccountHelper {
    public static AccountInfo getCachedAccountInfo() {
        return null;
    }


    public static void saveAccountInfo(){

    }
}
