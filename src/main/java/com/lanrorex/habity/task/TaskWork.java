/*
 * A WorkManager worker run for each periodic request from AppTaskHelper. It re-initialises step
 * counting and logs the time.
 */
package com.lanrorex.habity.task;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lanrorex.stepcounter.StepCountManager;

import java.text.DateFormat;
import java.util.Date;

public class TaskWork extends Worker {
    public TaskWork(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        StepCountManager.get().initStepCount(getApplicationContext(),false);
        Log.d("zcfff","tswork"+DateFormat.getDateTimeInstance().format(new Date()));
        // It reports success even when nothing was checked, so WorkManager never retries and
        // simply waits for the next period.
        return Result.success();
    }
}
