package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The periodic and one-time work ConfigFetcher enqueues: fetches the SDK configuration from the
 * server; a failure worth retrying asks WorkManager to run it again, a rejection ends it.
 */
public class ConfigFetchWorker extends Worker {

    public ConfigFetchWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Sdk.isInitialized()) {
            Log.w("ConfigFetchWorker", "SDK is not initialized");
            return Result.failure();
        }
        ConfigFetchResult result = ConfigFetcher.getInstance(getApplicationContext()).fetchConfig();
        CLog.i("ConfigFetchWorker", "fetchConfig " + result);
        if (result.isSuccess()) {
            return Result.success();
        }
        return result.shouldRetry ? Result.retry() : Result.failure();
    }
}
