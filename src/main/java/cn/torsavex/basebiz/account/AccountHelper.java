package cn.torsavex.basebiz.account;

import cn.torsavex.basebiz.account.bean.AccountInfo;

/**
 * Package-private, so it is usable only within cn.torsavex.basebiz.account.
 */
class AccountHelper {
    public static void saveAccountInfo() {

    }

    public static AccountInfo getCachedAccountInfo() {
        return null;
    }


}
