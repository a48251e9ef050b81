package com.lanrorex.basebiz.listener;

import android.view.View;

/**
 * T is the item data type handed to onUseItem together with the clicked view.
 */
public interface OnItemClickListener<T> {
    /**
     * @param t    点击的具体item数据
     * @return true表示此处理优先级最高，不需要下发处理
     */
    boolean onUseItem(T t, View view);
}
