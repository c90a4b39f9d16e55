package com.talvario.sdk.clog;

import android.content.SharedPreferences;

import androidx.work.WorkManager;

import java.io.File;

/**
 * What DeviceLogHandler needs to start logging, handed over with its MSG_INIT message: the folder
 * logs are written to (context, RotatingLogWriter's first argument) and the one they are moved to
 * for upload (logDir, its second), the stored rotation state, the work manager for uploads, the maximum log age, the
 * line format and device info for the log header. A non-null logWriter replaces the default
 * rotating writer.
 */
public class CLogEnv {
    public final File context;
    public final File logDir;
    public final SharedPreferences prefs;
    public final WorkManager workManager;
    public final long maxLogAgeMs;
    public final LogFormat logFormat;
    public final LogWriter logWriter;
    public final DeviceInfo writerConfig;

    public CLogEnv(File context, File logDir, SharedPreferences prefs, WorkManager workManager, long maxLogAgeMs,
            LogFormat logFormat, LogWriter logWriter, DeviceInfo writerConfig) {
        this.context = context;
        this.logDir = logDir;
        this.prefs = prefs;
        this.workManager = workManager;
        this.maxLogAgeMs = maxLogAgeMs;
        this.logFormat = logFormat;
        this.logWriter = logWriter;
        this.writerConfig = writerConfig;
    }
}
