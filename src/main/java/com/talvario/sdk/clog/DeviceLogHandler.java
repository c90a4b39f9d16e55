/*
 * Runs log writing on one looper thread, driven by messages: MSG_INIT sets up the writer once,
 * MSG_LOG_ENTRY writes entries and decides whether to rotate or flush, MSG_ROTATE and
 * MSG_FORCE_FLUSH act on the writer, and MSG_UPLOAD_NOW queues a WorkManager upload job. The
 * Handler processes one message at a time, so handleMessage's steps never interleave. Entries that
 * arrive before initialization are held and written in order ahead of the next entry after it. The
 * last rotation time and log format live in SharedPreferences, so they survive restarts.
 */
package com.talvario.sdk.clog;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.talvario.sdk.CLog;
import com.talvario.sdk.Clock;
import com.talvario.sdk.WorkEnqueuer;
import com.talvario.sdk.internal.types.EnqueuedWorkRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/**
 * Handles batching logging messages and rotating files.
 *
 * @hide
 */
public class DeviceLogHandler extends Handler implements WorkEnqueuer {

    private static final String TAG = "DeviceLogHandler";

    /**
     * msg.obj carries a CLogEnv for MSG_INIT, a LogEntry for MSG_LOG_ENTRY and an optional
     * CountDownLatch for MSG_ROTATE; any other code throws.
     */
    public static final int MSG_INIT = 1;
    public static final int MSG_ROTATE = 2;
    public static final int MSG_LOG_ENTRY = 3;
    public static final int MSG_FORCE_FLUSH = 4;
    public static final int MSG_UPLOAD_NOW = 5;

    /**
     * Static, so it is shared by every instance and set by whichever one initializes last; zero or
     * less turns off age-based rotation.
     */
    private static long maxLogAgeMs;
    /**
     * Set while an immediate flush for an error entry is queued; while set, later entries do not
     * reschedule the delayed flush.
     */
    private boolean flushPending = false;
    /**
     * Set while a MSG_ROTATE sent from MSG_LOG_ENTRY is queued, so a burst of entries requests
     * rotation once.
     */
    private boolean rotatePending = false;
    public boolean mIsInitialized = false;

    // delay for idle auto flush; entries that are not followed by others are flushed after this time.
    private static long flushDelayMs = 30000;

    /**
     * Entries received before MSG_INIT, written oldest first just before the first entry handled
     * after initialization.
     */
    private final List<LogEntry> pendingEntries = new ArrayList<>();
    private SharedPreferences prefs;
    private WorkManager workScheduler;
    private EnqueuedWorkRequest workRequest;

    private LogWriter logWriter;

    public DeviceLogHandler(Looper looper) {
        super(looper);
    }

    private void initialize(CLogEnv env) {
        prefs = env.prefs;
        workScheduler = env.workManager;

        maxLogAgeMs = env.maxLogAgeMs;

        // Stamps the first start time; without it the stored default of 0 would make the age check
        // in shouldRotate true at once.
        if (!prefs.contains("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME")) {
            storeRotateTime(Clock.now());
        }

        LogFormat format = env.logFormat;
        boolean changed = checkLogFormatChanged(format);

        // A writer supplied in the env takes precedence; otherwise a RotatingLogWriter is built
        // from the env's directory, prefs, format and writer config.
        LogWriter logWriter = env.logWriter;
        if (logWriter == null) {
            logWriter = new RotatingLogWriter(
                    env.context,
                    env.logDir,
                    prefs,
                    format,
                    env.writerConfig
            );
        }

        this.logWriter = logWriter;
        // On a format change the writer finalizes its current rotation before any entry is
        // written.
        if (changed) {
            this.logWriter.finalizeRotation();
        }
    }

    private void scheduleUpload() {

        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> requestBuilder = new OneTimeWorkRequest.Builder(UploadDeviceLogsWorker.class);
        NetworkType networkType = NetworkType.NOT_REQUIRED;

        Constraints constraints = null;
        {
            LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
            NetworkType requiredNetworkType = NetworkType.CONNECTED;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(requiredNetworkType, "networkType");

            Set triggers;
            triggers = kotlin.collections.CollectionsKt.toSet(contentUriTriggers);
            // Only the connected-network requirement ends up in the constraints.
            constraints = new Constraints.Builder().setRequiredNetworkType(requiredNetworkType).build();
        }

        // Retries back off exponentially, starting at 30 seconds.
        OneTimeWorkRequest workRequest = requestBuilder.setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
                .build();

        // With KEEP and the shared unique name, a request made while an upload job under that name
        // is still pending is not added.
        Operation workOperation = workScheduler.enqueueUniqueWork(UploadDeviceLogsWorker.UPLOAD_DEVICE_LOGS_COMMAND, ExistingWorkPolicy.KEEP,
                workRequest);

        // Records the id and operation of the request built here, returned by getLastWorkRequest.
        this.workRequest = new EnqueuedWorkRequest(workRequest.getId(), workOperation);
        CLog.i("DeviceLogHandler", "scheduleUpload: scheduled clog upload");
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_INIT: {
                Log.v(TAG, "MSG_INIT");
                // A non-null logWriter marks initialization, so a second MSG_INIT throws instead
                // of replacing the writer.
                if (this.logWriter != null) {
                    throw new RuntimeException("DeviceLogHandler cannot initialize more than once");
                }
                initialize((CLogEnv)msg.obj);
                mIsInitialized = true;
                break;
            }
            case MSG_ROTATE: {
                Log.v(TAG, "MSG_ROTATE");
                if (logWriter == null) {
                    throw new RuntimeException("DeviceLogHandler cannot rotate before initialization");
                }
                // Clears queued rotate and flush messages and both flags, so entries written after
                // this rotation can schedule fresh ones.
                removeMessages(MSG_ROTATE);
                rotatePending = false;
                removeMessages(MSG_FORCE_FLUSH);
                flushPending = false;
                final CountDownLatch latch = (CountDownLatch) msg.obj;
                // The time is stored before rotating, so the age clock restarts even if rotate
                // throws an IOException.
                storeRotateTime(Clock.now());
                try {
                    logWriter.rotate();
                } catch (IOException ex) {
                    Log.e(TAG, "Exception in rotate " + ex.getMessage());
                }
                // The latch is counted down whether or not rotation succeeded, releasing a caller
                // waiting on it; messages sent by this handler carry none.
                if (latch != null) {
                    Log.d(TAG, "Countdown latch after log rotation");
                    latch.countDown();
                }
                break;
            }
            case MSG_LOG_ENTRY: {
                LogEntry entry = (LogEntry) msg.obj;
                if (entry == null) {
                    throw new RuntimeException("DeviceLogHandler missing log entry in message");
                }

                if (logWriter == null) {
                    // Before initialization the entry is only buffered; nothing is flushed or
                    // rotated.
                    pendingEntries.add(entry);
                    break;
                } else if (!pendingEntries.isEmpty()) {
                    for (LogEntry previousEntry : pendingEntries) {
                        logWriter.write(previousEntry);
                    }
                    pendingEntries.clear();
                }

                logWriter.write(entry);

                // Rotation takes priority: when it is due, by age or because the writer asks, no
                // flush is scheduled for this entry.
                boolean rotate = shouldRotate() || logWriter.needsRotation();
                if (rotate) {
                    if (!rotatePending) {
                        rotatePending = true;
                        sendEmptyMessage(MSG_ROTATE);
                    }
                } else if (!flushPending) {
                    // An error entry requests an immediate flush.
                    if (entry.level == CLogLevel.ERROR) {
                        flushPending = true;
                        sendEmptyMessage(MSG_FORCE_FLUSH);
                    } else {
                        // Other entries push the idle flush back: entries at 0 s, 10 s and 20 s
                        // leave a single flush at 50 s.
                        removeMessages(MSG_FORCE_FLUSH);
                        sendEmptyMessageDelayed(MSG_FORCE_FLUSH, flushDelayMs);
                    }
                }

                break;
            }
            case MSG_FORCE_FLUSH: {
                Log.v(TAG, "MSG_FORCE_FLUSH");
                flushPending = false;
                if (logWriter == null) {
                    throw new RuntimeException("DeviceLogHandler cannot flush before initialization");
                }
                try {
                    logWriter.flush();
                } catch (IOException ex) {
                    Log.e(TAG, "IOException in flush " + ex.getMessage());
                }
                break;
            }
            case MSG_UPLOAD_NOW: {
                Log.v(TAG, "MSG_UPLOAD_NOW");
                if (logWriter == null) {
                    throw new RuntimeException("DeviceLogHandler cannot upload before initialization");
                }
                // The upload itself runs later in WorkManager, not on this thread; this only
                // requires that MSG_INIT was handled.
                scheduleUpload();
                break;
            }
            default:
                throw new RuntimeException("DeviceLogHandler unhandled message " + msg.what);
        }
    }

    private void storeRotateTime(long time) {
        // apply writes asynchronously, so the new time is visible in this process at once but may
        // reach disk later.
        prefs.edit().putLong("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME", time).apply();
    }

    /**
     *  SharedPreferences have a "LAST_LOG_FORMAT" field.
     *    - exists?
     *      - false: is it an upgrade (a clog file index is stored)?
     *        - true: store "raw" format, continue
     *        - false: write "new" format, exit without change
     *    - does the stored format differ from the new one?
     *      - true: write "new" format, report a change
     *      - false: no change
     */
    private boolean checkLogFormatChanged(LogFormat newFormat) {
        LogFormat oldFormat = null;
        // Example: an install that has clog_file_index_key but no LAST_LOG_FORMAT is recorded as
        // RAW, so any non-RAW new format then reports a change.
        if (!prefs.contains("LAST_LOG_FORMAT")) {
            if (!prefs.contains("clog_file_index_key")) {
                CLog.i(TAG, "format change: new install logFormat="+newFormat);
                prefs.edit().putString("LAST_LOG_FORMAT", newFormat.name()).apply();
                return false;
            } else {
                CLog.i(TAG, "format change: upgrade logFormat="+newFormat);
                prefs.edit().putString("LAST_LOG_FORMAT", LogFormat.RAW.name()).apply();
            }
        }

        oldFormat = getStoredLogFormat();
        if (!newFormat.equals(oldFormat)) {
            CLog.i(TAG, "format change: " + oldFormat + " -> " + newFormat);
            prefs.edit().putString("LAST_LOG_FORMAT", newFormat.name()).apply();
            return true;
        }

        CLog.v(TAG, "format unchanged: " + newFormat);
        return false;
    }

    public LogFormat getStoredLogFormat() {
        LogFormat storedFormat = null;
        String str = prefs.getString("LAST_LOG_FORMAT", null);
        if (str != null) {
            try {
                // Unknown names give null, which never equals newFormat in checkLogFormatChanged,
                // so an unreadable stored value counts as a change.
                storedFormat = LogFormat.valueOf(str);
            } catch (Exception ignored) {
                // unknown format names are treated as no stored format
            }
        }
        return storedFormat;
    }

    public boolean shouldRotate() {
        // Example: with maxLogAgeMs 3600000, a last rotation at 1000 and now at 3601001, the age
        // is 3600001, which exceeds the limit and triggers a rotation.
        final boolean shouldRotate = maxLogAgeMs > 0 &&
                Clock.now() - prefs.getLong("com.talvario.drivewell.service.CLOG_LAST_ROTATE_TIME", 0) > maxLogAgeMs;

        return shouldRotate;
    }

    public LogFormat getActiveLogFormat() {
        // Call only after MSG_INIT has been handled; logWriter is null before that.
        return logWriter.getFormat();
    }

    @Override
    public EnqueuedWorkRequest getLastWorkRequest() {
        return workRequest;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

}
