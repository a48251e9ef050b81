/*
 * A list entity whose getItemType returns 0 for every instance.
 */
package cn.torsavex.habity.biz.home.task;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TaskEntity implements MultiItemEntity {
    
    @Override
    public int getItemType() {
        return 0;
    }
}
