/*
 * Background worker that hands its work to a runnable posted through TaskRunner and answers
 * WorkManager with a future that the job coroutine completes later. startWork returns at once.
 * StartWorkRunnable launches the coroutine and stores its Job in workJob, which onStopped cancels.
 * The coroutine also writes startTime and delayMillis, which feed the run metrics.
 */
package com.gallevo.sdk.services;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.common.shared.util.base.logging.OrdinalCounter;
import shared.sdk.core.service.TaskRunner;

import com.google.common.util.concurrent.ListenableFuture;
import com.gallevo.sdk.utilities.ResultFuture;

import kotlinx.coroutines.Job;

public final class GallevoWorker extends ListenableWorker {

    // To get a time estimate of the work
    public long startTime;
    // This is the time delta between the scheduled time and the time operation was run
    public long delayMillis;

    /**
     * Null until StartWorkRunnable launches the job coroutine, so a stop that arrives before then
     * cancels nothing.
     */
    public Job workJob;

    public GallevoWorker(@NonNull Context appContext,
                          @NonNull WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public void onStopped() {
        log("onStopped", "Cancelling job with tags: " + getTags());
        if (this.workJob != null) {
            this.workJob.cancel(null);
        }
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        final ResultFuture<Result> future = ResultFuture.create();
        TaskRunner.postInternalMessage(getApplicationContext(), new StartWorkRunnable(this, future));
        return future;
    }

    public final void log(String method, String message) {
        OrdinalCounter.log("GallevoWorker", method, message);
    }

    public enum JobOutcome {
        SUCCESS(0),
        FAILURE(1),
        RETRY(2);

        public final int code;

        JobOutcome(int code) {
            this.code = code;
        }

        /**
         * Only SUCCESS has code 0.
         */
        public final boolean isSuccess() {
            return code == 0;
        }
    }
}
