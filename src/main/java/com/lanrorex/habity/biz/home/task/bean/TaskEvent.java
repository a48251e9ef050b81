/*
 * Empty marker type implementing LiveEvent, so it can be posted through the LiveEventBus library.
 */
package com.lanrorex.habity.biz.home.task.bean;

import com.jeremyliao.liveeventbus.core.LiveEvent;

public class TaskEvent implements LiveEvent {
}
