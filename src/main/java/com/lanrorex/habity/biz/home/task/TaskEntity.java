/*
 * Multi-type list entity that reports item type 0 for every instance.
 */
package com.lanrorex.habity.biz.home.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskEntity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }


}
