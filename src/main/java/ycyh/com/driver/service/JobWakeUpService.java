package ycyh.com.driver.service;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.RequiresApi;

import ycyh.com.driver.service.live.manager.KeepAliveManager;

/**
 * Wakes the app periodically through the job scheduler (Android 5+) and starts the keep-alive
 * services again when Android has stopped them.
 */
@RequiresApi(21)
public class JobWakeUpService extends JobService {

    static final int JOB_ID = 1;
    /** The shortest period Android grants a periodic job from 7.0 on. */
    static final long PERIOD = 15 * 60 * 1000L;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        JobInfo job = new JobInfo.Builder(JOB_ID, new ComponentName(this, JobWakeUpService.class))
                .setPeriodic(PERIOD)
                .build();
        ((JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        KeepAliveManager.INSTANCE.startKeepAliveService(getApplicationContext());
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
