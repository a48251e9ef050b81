/*
 * A JobService whose periodic job re-initialises step counting through StepCountManager and logs
 * the time. All of its work finishes inside onStartJob.
 */
package com.lanrorex.habity.task;

import android.annotation.SuppressLint;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.lanrorex.stepcounter.StepCountManager;

import java.text.DateFormat;
import java.util.Date;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
@SuppressLint("SpecifyJobSchedulerIdRange")
public class TaskJobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        StepCountManager.get().initStepCount(getApplicationContext(),false);
        Log.d("zcfff","tsjob"+DateFormat.getDateTimeInstance().format(new Date()));
        // Returning false tells the system the job is already finished, so jobFinished never has
        // to be called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false asks the system not to reschedule the job when it is stopped early.
        return false;
    }
}
