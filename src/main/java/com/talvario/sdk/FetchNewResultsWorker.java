/*
 * Runs as WorkManager background work that pulls the user's drive list from the app server,
 * records it through the trip manager and geocodes pending entries, makes sure AWS tokens are
 * stored, then downloads new trip results. The static enqueue method schedules it as one unique
 * one-time request that needs a network connection. doWork runs these steps in fixed order and
 * stops at the first that fails. Server 4xx replies end the work as failed; other failures ask
 * WorkManager to retry with exponential backoff.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.talvario.sdk.internal.types.EnqueuedWorkRequest;
import com.talvario.sdk.internal.types.NetworkResultStatus;
import com.talvario.sdk.types.AwsTokens;
import com.talvario.sdk.types.NetworkException;
import com.talvario.sdk.types.TripListResponse;
import com.talvario.sdk.util.AppServerUtil;
import com.google.gson.reflect.TypeToken;

import java.util.concurrent.TimeUnit;

/**
 * Downloads new trip results.
 */
public class FetchNewResultsWorker extends Worker {
    private static final String TAG = "FetchNewResultsWorker";

    public FetchNewResultsWorker(@NonNull Context context,
                                 @NonNull WorkerParameters workerParams) {
        super(context,
                workerParams);
    }

    /**
     * Returns failure for conditions a retry cannot fix (SDK not initialized, no authenticated
     * user, 4xx drive-list reply) and retry for the rest. A retry reruns the whole method, so the
     * drive list is requested and recorded again before the later steps.
     */
    @NonNull
    @Override
    public Result doWork() {
        if(!Sdk.isInitialized()) {
            Log.w(TAG,
                    "SDK is not initialized");
            return Result.failure();
        }

        CLog.i(TAG,
                "doWork with Worker: " + getId());
        final FetchNewResultsModel model = new FetchNewResultsModel(getApplicationContext());

        if(!UserManager.get(getApplicationContext()).isAuthenticated()) {
            CLog.w(TAG,
                    "onStartJob NOAUTH");
            return Result.failure();
        }

        final AppServerTask<Void, TripListResponse> driveListTask = new GetDriveListTask(getApplicationContext());
        // The request carries the processing sequence set in GetDriveListTask; the response's own
        // processingSequence is passed to recordDrives along with the drives.
        NetworkResultStatus countResult = driveListTask.makeRequest();
        if(countResult == NetworkResultStatus.SUCCESS) {
            model.getTripManager()
                 .recordDrives(driveListTask.getResponse().drives,
                         driveListTask.getResponse().processingSequence,
                         TAG);
            model.getTripManager()
                 .getGeocodeManager()
                 .geocodePending();
        } else if(driveListTask.getCode() >= 400 && driveListTask.getCode() < 500) {
            // A code from 400 to 499, e.g. 401 or 404, means the server refused the request
            // itself, so it is not repeated; any other non-success code, 500 included, falls
            // through to retry.
            CLog.w(TAG,
                    "server rejected code=" + driveListTask.getCode() + " for Worker id: " + getId());
            return Result.failure();
        } else {
            CLog.w(TAG,
                    "server error code=" + driveListTask.getCode() + " for Worker id: " + getId());
            return Result.retry();
        }

        // fetch AWS tokens only when none are stored
        DefaultCoreEnv sdkPlatform = new DefaultCoreEnv(getApplicationContext());
        AppServerTask<Void, AwsTokens> awsTokensTask = new AppServerAwsTokensTask(sdkPlatform);
        // Short-circuit evaluation means the token request is made only when AwsTokens.get()
        // returns null; stored tokens skip the network call.
        if(AwsTokens.get() == null &&
            awsTokensTask.makeRequest() != NetworkResultStatus.SUCCESS) {
            CLog.w(TAG,
                    "Failed to refresh AWS tokens");
            return Result.retry();
        }

        // Downloading runs only after the drive list is recorded and tokens exist; its result is
        // logged but does not change the returned status.
        CLog.i(TAG,
                "Downloaded new results response: " + model.getTripManager()
                                                           .getTripDownloader()
                                                           .downloadNewResults());
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.i(TAG,
                "Work stopped for Worker: " + getId());
    }

    /**
     * Requests the drive list at /mobile/v3/get_drive_list with the stored sequence number as
     * processing_sequence. handleResult reports SUCCESS for any parsed response and network errors
     * are only logged, so doWork decides by getCode.
     */
    public static class GetDriveListTask extends AppServerTask<Void, TripListResponse> {
        private static final String TAG = "FetchNewResultsWorker";

        public GetDriveListTask(Context context) {
            super(context,
                    null,
                    null,
                    new TypeToken<TripListResponse>() {
                    }.getType(),
                    TAG);
            // The number becomes text through string concatenation, so 42 is sent as the parameter
            // value 42.
            addParameter("processing_sequence",
                    "" + AppServerUtil.getSequenceNumber("com.talvario.drivewell.DRIVE_LIST_SEQUENCE"));
        }

        @Override
        public void handleNetworkError(final NetworkException ex) {
            CLog.v(TAG,
                    "handleNetworkError");
        }

        @Override
        @NonNull
        public NetworkResultStatus handleResult(final TripListResponse result) {
            CLog.v(TAG,
                    "handleResult");
            return NetworkResultStatus.SUCCESS;
        }

        @NonNull
        @Override
        public String getPath() {
            return "/mobile/v3/get_drive_list";
        }

        @Override
        public String getTag() {
            return TAG;
        }
    }

    /**
     * Enqueue this worker.
     * Work will only run when a connection to the server is available. It will be queued
     * up until execution time in case the network is not available immediately.
     *
     * @return the enqueued request
     */
    @NonNull
    public static EnqueuedWorkRequest enqueue(
            final Context context) {
        CLog.i(TAG,
                "schedule");

        // Backoff starts at 30 seconds and grows exponentially with each retry; the CONNECTED
        // constraint keeps the request pending until a network is available.
        final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(FetchNewResultsWorker.class);
        builder.setBackoffCriteria(BackoffPolicy.EXPONENTIAL,
                        30L,
                        TimeUnit.SECONDS)
               .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                                                        .build());

        final OneTimeWorkRequest request = builder.build();
        // Unique work named by TAG with REPLACE, so calling enqueue again cancels any pending or
        // running instance and keeps only the newest; the returned object pairs the request id
        // with the enqueue operation.
        final Operation operation = WorkManagerImpl.getInstance(context)
                                                           .enqueueUniqueWork(
                                                                   TAG,
                                                                   ExistingWorkPolicy.REPLACE,
                                                                   request);
        return new EnqueuedWorkRequest(request.getId(),
                operation);
    }

}
