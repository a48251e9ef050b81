/*
 * Binds ListBean to new-member task items and adds no fields or behavior of its own.
 */
package com.lanrorex.habity.biz.home.task.bean;

import com.lanrorex.basebiz.api.bean.ListBean;

public class TaskNewMemberBean extends ListBean<TaskItemNewMemberBean> {
}
