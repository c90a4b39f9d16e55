/*
 * Runs one sync pass from WorkManager. It checks for anomalies and logs device state, then asks
 * the Syncher to sync; recurring runs also schedule log and tick uploads. If the SDK is not
 * initialized or the user is not authenticated, the work ends as Failure. The outcome comes from a
 * flag that the sync callback writes. The flag is read right after runSync returns, so if the
 * callback has not run by then, the flag is still false and the work reports Success.
 */
package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicBoolean;

public class SyncWorker extends Worker {

    public SyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        // the SDK may not have been initialized yet, so check
        if (!Sdk.isInitialized()) {
            Log.w("SyncWorker", "SDK is not initialized");
            return new Result.Failure(); // failure
        }

        final CoreEnv env = new DefaultCoreEnv(getApplicationContext());
        final AnomalyChecker anomalyChecker = AnomalyChecker.get(getApplicationContext());
        DeviceStateCollector collector = DeviceStateCollector.get(env);
        Syncher syncher = Syncher.get(env.getContext());
        final TickUploader tickUploader = TickUploader.get(env.getContext());

        Data inputData = getInputData();
        Object recurringValue = inputData.getKeyValueMap().get("IS_RECURRING");
        // A missing or non-Boolean IS_RECURRING value counts as a one-off run.
        final boolean isRecurring = recurringValue instanceof Boolean ? (Boolean) recurringValue : false;

        CLog.i("SyncWorker", "doWork isRecurring="+isRecurring);

        // The anomaly check and state logging come before the authentication test, so they run
        // even when the work then fails for lack of a user.
        anomalyChecker.checkNow("SyncWorker");

        collector.log("SyncWorker");

        if (!env.getUserManager().isAuthenticated()) {
            CLog.v("SyncWorker", "NOAUTH");
            return new Result.Failure();
        }

        // Holds the value the callback leaves for the final Result; it starts as false.
        final AtomicBoolean future = new AtomicBoolean(false);
        syncher.runSync(new SyncCallback() {

            @Override
            public void finished(boolean success) {
                CLog.v("SyncWorker", "SyncCallback start");
                // Recurring runs always leave the flag false, so they end as Success whatever the
                // sync reported; one-off runs copy the sync's success flag.
                if (isRecurring) {
                    future.set(false);
                } else {
                    future.set(success);
                }
                CLog.v("SyncWorker", "SyncCallback end");
            }
        });

        if (isRecurring) {
            // also schedule uploads of logs and ticks
            CLog.scheduleUpload();

            tickUploader.scheduleTickUpload("SyncWorker");
        }

        // Trace: a one-off run whose sync reported true, with the callback already done, returns
        // Retry; a false report, or any recurring run, returns Success.
        if (future.get()) {
            CLog.i("SyncWorker", "Sync done: will retry. isRecurring="+isRecurring);
            return new Result.Retry();
        } else {
            CLog.i("SyncWorker", "Sync done: success. isRecurring="+isRecurring);
            return new Result.Success();
        }
    }

}
