/*
 * Names the ListsBean shape for daily task items and adds nothing.
 */
package cn.torsavex.habity.biz.home.task.bean;

import cn.torsavex.basebiz.api.bean.ListsBean;

public class TaskEveryDayBean extends ListsBean<TaskItemEveryDayBean> {

}
