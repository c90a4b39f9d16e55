/*
 * Runs as WorkManager work that requests the recording schedule from the app server and, on
 * success, has FleetScheduleManager recompute its cached schedule and alarm. Missing SDK
 * initialization, no authenticated user and 4xx replies return failure; other request failures
 * return retry.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.RecordingSchedule;

/**
 * Fetch fleet schedule from app server.
 */
public class FleetScheduleWorker extends Worker {
    /**
     * Shared by all instances and guarded by the class lock in the constructor; ids run from 0 to
     * 256, since after id 256 the counter passes 256 and is reset to 0.
     */
    private static int requestCounter;

    /**
     * Per-instance tag such as FleetScheduleWorker-7, so log lines from overlapping runs can be
     * told apart.
     */
    private final String logTag;

    public FleetScheduleWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);

        synchronized (FleetScheduleWorker.class) {
            final int requestId = requestCounter++;
            if (requestCounter > 256) {
                requestCounter = 0;
            }
            logTag = "FleetScheduleWorker-" + requestId;
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        if(!Sdk.isInitialized()) {
            Log.w("FleetScheduleWorker",
                    "SDK is not initialized");
            return Result.failure();
        }

        CLog.v(logTag, "doWork");

        if (!UserManager.get(getApplicationContext()).isAuthenticated()) {
            CLog.w(logTag, "startWork NOAUTH. Canceling periodic fetch of fleet schedule.");
            // an unauthenticated user, don't schedule another fetch here, and don't run this worker.
            return Result.failure();
        }

        FleetScheduleManager scheduleManager = FleetScheduleManager.get(getApplicationContext());
        AppServerTask<Void, RecordingSchedule> scheduleTask = new AppServerRecordingScheduleTask(getApplicationContext());
        NetworkResultStatus result = scheduleTask.makeRequest();
        // onScheduleChanged is called only after a successful request, so a failed download leaves
        // the cached schedule and alarm as they were.
        if (result == NetworkResultStatus.SUCCESS) {
            CLog.v(logTag, "downloaded schedule OK");

            // this will call scheduleAlarm if needed
            scheduleManager.onScheduleChanged();

            return Result.success();
        } else {
            // Codes 400 to 499 are treated as final; anything else, such as 503, returns retry.
            if (scheduleTask.getCode() >= 400 && scheduleTask.getCode() < 500) {
                // server rejected this request. Cancel periodic fetch.
                CLog.w(logTag, "server rejected get_drive_recording_schedule. Canceling periodic fetch of fleet schedule.");
                return Result.failure();
            }
            // recoverable error;
            CLog.v(logTag, "download schedule failed code=" + scheduleTask.getCode());
            return Result.retry();
        }
    }

    @Override
    public void onStopped() {
        CLog.w(logTag, "onStopped");
    }
}
