package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Runs once the device is idle (StillnessDetector.buildIdleWorkRequest): reports the phone as
 * still to the stillness detector and lets the next idle job be scheduled.
 */
public class PhoneIsIdleWorker extends Worker {

    public PhoneIsIdleWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        if (!Sdk.isInitialized()) {
            Log.w("PhoneIsIdleWorker", "SDK is not initialized");
            return Result.failure();
        }
        StillnessDetector detector = StillnessDetector.get(getApplicationContext());
        detector.setScheduled(false);
        detector.setStill();
        return Result.success();
    }
}
