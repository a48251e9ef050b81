/*
 * Callback that receives a value of type T returned from a bridged call.
 */
package com.lanrorex.basebiz.hybird.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
