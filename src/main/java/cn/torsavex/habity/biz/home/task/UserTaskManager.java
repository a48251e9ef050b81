/*
 * Implements LiveEvent. Its static setupConfig loops over the given task page config items only
 * when the list is non-null and non-empty.
 */
package cn.torsavex.habity.biz.home.task;

import cn.torsavex.habity.biz.home.task.bean.SignInItemBean;

import com.blankj.utilcode.util.ObjectUtils;
import com.jeremyliao.liveeventbus.core.LiveEvent;

import java.util.List;

public class UserTaskManager implements LiveEvent {
    public static void setupConfig(List<SignInItemBean> taskPageConfigItemList) {
        if(ObjectUtils.isNotEmpty(taskPageConfigItemList)){
            for (SignInItemBean bean:taskPageConfigItemList) {

            }
        }
    }
}
