/*
 * Callback for a clicked item: it receives the item's data and returns a boolean to the caller.
 */
package cn.torsavex.basebiz.listener;

public interface OnItemClickListener<T> {
    boolean onClick(T data);
}
