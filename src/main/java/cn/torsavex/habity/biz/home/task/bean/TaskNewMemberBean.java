/*
 * Names the ListBean shape for new-member task items and adds nothing.
 */
package cn.torsavex.habity.biz.home.task.bean;

import cn.torsavex.basebiz.api.bean.ListBean;

public class TaskNewMemberBean extends ListBean<TaskItemNewMemberBean> {
}
