package com.lanrorex.baselib.data;

/**
 * Something that holds resources until destroy() releases them.
 */
public interface Destroyable {
    void destroy();
}
