/*
 * Binds ListsBean to daily task items and adds no fields or behavior of its own.
 */
package com.lanrorex.habity.biz.home.task.bean;

import com.lanrorex.basebiz.api.bean.ListsBean;

public class TaskEveryDayBean extends ListsBean<TaskItemEveryDayBean> {
}
