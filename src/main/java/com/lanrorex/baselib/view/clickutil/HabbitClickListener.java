package com.lanrorex.baselib.view.clickutil;

import android.view.View;

/**
 * A click listener that lets through one click per interval, app-wide, and drops the repeats.
 */
public abstract class HabbitClickListener implements View.OnClickListener {
    public static final long DEBOUNCE_MILLIS = 500;
    public static long sLastClickTime = 0;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < DEBOUNCE_MILLIS && now >= sLastClickTime) {
            return;
        }
        sLastClickTime = now;
        onDebouncingClick(v);
    }

    public abstract void onDebouncingClick(View view);
}
