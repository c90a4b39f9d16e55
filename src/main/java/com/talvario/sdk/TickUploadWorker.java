/*
 * Bridges WorkManager's blocking doWork to the callback-based TickUploader.syncNow. The worker
 * thread waits on a latch until the sync's callback fires. The callback's pending flag then
 * becomes Result.retry() or Result.success().
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The work TickUploader.scheduleTickUpload enqueues: runs a sync and asks WorkManager to retry
 * while uploads are still pending.
 */
public class TickUploadWorker extends Worker {

    private static final String TAG = "TickUploadWorker";

    public TickUploadWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Sdk.isInitialized()) {
            Log.w(TAG, "SDK is not initialized");
            return Result.failure();
        }
        // Starts as true, so a sync that never calls back within the wait still ends in
        // Result.retry().
        final AtomicBoolean pending = new AtomicBoolean(true);
        final CountDownLatch done = new CountDownLatch(1);
        TickUploader.get(getApplicationContext()).syncNow(false, false, new TickUploadCallback() {
            @Override
            public void finished(boolean pendingUploads) {
                pending.set(pendingUploads);
                done.countDown();
            }
        });
        try {
            // Blocks the worker thread for at most ten minutes. If time runs out before finished
            // is called, pending still holds true and the work is retried.
            done.await(10, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // Catching the exception clears the interrupt flag, so it is set again here. A retry
            // is requested because the sync's outcome is unknown.
            Thread.currentThread().interrupt();
            return Result.retry();
        }
        CLog.i(TAG, "doWork pendingUploads=" + pending.get());
        return pending.get() ? Result.retry() : Result.success();
    }
}
