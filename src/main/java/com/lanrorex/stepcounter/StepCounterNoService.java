package com.lanrorex.stepcounter;

import android.content.Context;

/**
 * 不经 StepService 的计步监听（StepCountManager 直接注册），不更新服务的通知栏
 */
public class StepCounterNoService extends StepCounter {

    public StepCounterNoService(Context context, boolean isSeparate, boolean isBoot) {
        super(context, isSeparate, isBoot);
    }

    @Override
    public void onStepChange(int todayStep) {
        if (listener != null) {
            listener.onChangeStepCounter(todayStep);
        }
    }
}
