/*
 * Declares a LiveEvent type with a static setup method that takes a list of sign-in items.
 */
package com.lanrorex.habity.biz.home.task;

import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.core.LiveEvent;
import com.lanrorex.habity.biz.home.task.bean.SignInItemBean;

import java.util.List;

/**
 * 用户任务(配置数据保存)
 *
 */
public class UserTaskManager implements LiveEvent {

    public static void setupConfig(List<SignInItemBean> taskDetailConfigs) {
        // Null or empty lists are passed over by ObjectUtils.isNotEmpty.
        if(ObjectUtils.isNotEmpty(taskDetailConfigs)) {
            for (SignInItemBean config : taskDetailConfigs) {
            }
        }
    }
}
