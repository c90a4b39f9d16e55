package app.sdk.internal.jobs;

import androidx.work.Data;

import app.common.shared.util.base.logging.OrdinalCounter;

/**
 * Posted after each recognised job run to plan that job's next run. Plain stand-in: the vendor
 * SDK's job intervals are not known here, so no next run is queued; the request is logged with
 * the job's input.
 */
public final class RescheduleJobRunnable implements Runnable {
    public final JobTag scheduler;
    public final JobTag.JobType jobType;
    public final Data inputData;

    public RescheduleJobRunnable(JobTag scheduler, JobTag.JobType jobType, Data inputData) {
        this.scheduler = scheduler;
        this.jobType = jobType;
        this.inputData = inputData;
    }

    @Override
    public void run() {
        OrdinalCounter.log("JobScheduler", "reschedule", "not rescheduling " + jobType + " (input " + inputData + ")");
    }
}
