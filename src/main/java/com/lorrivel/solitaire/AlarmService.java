/*
 * Runs the JobScheduler job that Notice schedules on Android O and later. It sends the
 * NoticeReceiver broadcast inside this package and finishes at once without a reschedule;
 * NoticeReceiver queues the next run.
 */
package com.lorrivel.solitaire;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class AlarmService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        Intent intent = new Intent(this, NoticeReceiver.class);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
