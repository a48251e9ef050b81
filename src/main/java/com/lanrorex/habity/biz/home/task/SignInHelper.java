/*
 * Static lookups over a sign-in record list; each scans in list order and returns the first match,
 * or null when nothing matches or the list is empty.
 */
package com.lanrorex.habity.biz.home.task;

import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;

import java.util.List;

public class SignInHelper {

    public static SignInItemBean findSignInItem(List<SignInItemBean> records, int status, int isSign) {
        for (SignInItemBean item : records) {
            if(item.getStatus() == status && item.getIs_sign() == isSign) {
                return item;
            }
        }
        return null;
    }

    /**
     * Whether a record matches is decided by the bean's own canSignIn.
     */
    public static SignInItemBean getCanSignInItem(List<SignInItemBean> records) {
        for (SignInItemBean record : records) {
            if(record.canSignIn()){
                return  record;
            }
        }
        return  null;
    }
}
