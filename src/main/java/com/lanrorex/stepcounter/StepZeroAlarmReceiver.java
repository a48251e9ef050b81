package com.lanrorex.stepcounter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * 0 点闹钟：让 StepService 以当前读数作为新一天的基准
 */
public class StepZeroAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"alarm_0_separate".equals(intent.getAction())) {
            return;
        }
        Intent service = new Intent(context, StepService.class);
        service.putExtra(StepService.INTENT_ALARM_0_SEPARATE, true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
