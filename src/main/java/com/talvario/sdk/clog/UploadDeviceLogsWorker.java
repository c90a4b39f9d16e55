/*
 * WorkManager job that uploads waiting device logs. It builds a core environment from the
 * application context, skips the upload while the circuit breaker is open, and otherwise runs
 * CLogUploader once. It returns Retry when the breaker is open or files remain, Success when none
 * remain, and Failure on any exception, which WorkManager does not retry.
 */
package com.talvario.sdk.clog;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.talvario.sdk.CLog;
import com.talvario.sdk.CircuitBreaker;
import com.talvario.sdk.CoreEnv;
import com.talvario.sdk.DefaultCoreEnv;

/**
 * Upload device logs.
 * {@hide}
 */
public class UploadDeviceLogsWorker extends Worker {

    private static final String TAG = "UploadDeviceLogsWorker";

    /**
     * Unique work name shared with DeviceLogHandler.scheduleUpload.
     */
    public static final String UPLOAD_DEVICE_LOGS_COMMAND = "upload_device_logs";

    public UploadDeviceLogsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            CLog.i(TAG, "doWork: Executing WorkManager worker id=" + getId());
            CoreEnv env = new DefaultCoreEnv(getApplicationContext());
            CircuitBreaker circuitBreaker = CircuitBreaker.get(env.getInternalConfiguration());
            if (!circuitBreaker.isCircuitClosed()) {
                CLog.i(TAG, "doWork complete: CircuitBreaker is open");
                // Retry reuses the exponential backoff set when the work was scheduled.
                return new ListenableWorker.Result.Retry();
            }

            CLogUploader uploader = new CLogUploader(env);
            boolean retry = uploader.uploadWaitingLogs();
            if (retry) {
                CLog.i(TAG, "doWork complete: retry=" + retry);
                return new ListenableWorker.Result.Retry();
            } else {
                CLog.i(TAG, "doWork complete: retry=" + retry);
                return new ListenableWorker.Result.Success();
            }
        } catch (Exception e) {
            CLog.e(TAG, e.toString(), e);
            return new ListenableWorker.Result.Failure();
        }

    }

    @Override
    public void onStopped() {
        super.onStopped();
        CLog.w(TAG, "Upload device logs worker stopped.  Work id=" + getId());
    }

}
