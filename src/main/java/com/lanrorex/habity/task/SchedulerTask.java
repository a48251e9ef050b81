/*
 * A one-method contract for work that runs with an Android Context.
 */
package com.lanrorex.habity.task;

import android.content.Context;

public interface SchedulerTask {

    void run(Context context);
}
