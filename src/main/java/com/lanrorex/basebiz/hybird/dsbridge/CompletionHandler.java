/*
 * Callback for passing a value, a bare completion, or progress data back to the caller of a
 * bridged call.
 */
package com.lanrorex.basebiz.hybird.dsbridge;

public interface CompletionHandler<T> {
    void complete(T value);
    void complete();
    void setProgressData(T value);
}
