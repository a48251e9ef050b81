/*
 * Empty marker type so it can be sent through LiveEventBus.
 */
package cn.torsavex.habity.biz.home.task.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class TaskEvent implements LiveEvent {
}
