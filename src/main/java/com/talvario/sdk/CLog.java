package com.talvario.sdk;

import android.content.Context;
import android.os.Build;
import android.os.HandlerThread;
import android.util.Log;

import androidx.work.WorkManager;

import com.talvario.sdk.clog.CLogEnv;
import com.talvario.sdk.clog.CLogLevel;
import com.talvario.sdk.clog.DeviceInfo;
import com.talvario.sdk.clog.DeviceLogHandler;
import com.talvario.sdk.clog.LogEntry;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.Sp;

/**
 * The SDK's log: every line goes to logcat under the caller's tag. Verbose and debug lines are
 * written to logcat only once verbose logcat output is enabled. Once initialised, every line is
 * also handed to the device log (DeviceLogHandler on its own thread), which writes it to the
 * "logs-write" folder and rotates it into "logs-upload", where UploadDeviceLogsWorker finds it.
 */
public class CLog {

    /** A device log older than a day is rotated with the next line. */
    private static final long MAX_LOG_AGE_MS = 86400000L;

    private static volatile Context appContext;
    private static volatile boolean verboseLogcat = false;
    private static volatile boolean closed = false;
    private static volatile DeviceLogHandler deviceLog;

    public static synchronized void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        closed = false;
        if (deviceLog == null && appContext != null) {
            HandlerThread thread = new HandlerThread("CLog");
            thread.start();
            DeviceLogHandler handler = new DeviceLogHandler(thread.getLooper());
            Configuration configuration = AppConfiguration.getConfiguration(appContext);
            DeviceInfo deviceInfo = new DeviceInfo(configuration.getDeviceID(), configuration.getAppVersion(),
                    configuration.getSdkVersion(), Build.VERSION.RELEASE, Build.DISPLAY, "android",
                    android.os.Process.myPid());
            handler.sendMessage(handler.obtainMessage(DeviceLogHandler.MSG_INIT, new CLogEnv(
                    appContext.getDir("logs-write", Context.MODE_PRIVATE),
                    appContext.getDir("logs-upload", Context.MODE_PRIVATE), Sp.get(appContext),
                    WorkManager.getInstance(appContext), MAX_LOG_AGE_MS,
                    InternalConfiguration.get(appContext).getRequestedDeviceLogFormat(), null, deviceInfo)));
            deviceLog = handler;
        }
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void enableVerboseLogcat(boolean enable) {
        verboseLogcat = enable;
    }

    /** Closes the log: the device log is flushed and its thread ends; later lines still reach logcat. */
    public static synchronized void c() {
        closed = true;
        appContext = null;
        DeviceLogHandler handler = deviceLog;
        deviceLog = null;
        if (handler != null) {
            handler.sendEmptyMessage(DeviceLogHandler.MSG_FORCE_FLUSH);
            handler.getLooper().quitSafely();
        }
    }

    /** Closes the device log file and moves it to the upload folder. */
    public static void rotate(boolean force) {
        i("CLog", "rotate force=" + force);
        DeviceLogHandler handler = deviceLog;
        if (handler != null) handler.sendEmptyMessage(DeviceLogHandler.MSG_ROTATE);
    }

    /** Asks for the stored device logs to be uploaded. */
    public static void scheduleUpload() {
        i("CLog", "scheduleUpload");
        DeviceLogHandler handler = deviceLog;
        if (handler != null) handler.sendEmptyMessage(DeviceLogHandler.MSG_UPLOAD_NOW);
    }

    /** Hands the line to the device log, with the signed-in user and the caller's stack. */
    private static void toDeviceLog(CLogLevel level, String tag, String msg, Throwable t) {
        DeviceLogHandler handler = deviceLog;
        Context context = appContext;
        if (handler == null || context == null) return;
        long shortUserId = Sp.get(context).getLong("short_user_id", 0);
        handler.sendMessage(handler.obtainMessage(DeviceLogHandler.MSG_LOG_ENTRY, new LogEntry(Clock.now(),
                shortUserId > 0 ? shortUserId : null, Thread.currentThread().getId(), level, tag, String.valueOf(msg),
                null, null, Thread.currentThread().getStackTrace(), t)));
    }

    public static void v(String tag, String msg) {
        if (verboseLogcat) Log.v(tag, msg);
        toDeviceLog(CLogLevel.VERBOSE, tag, msg, null);
    }

    public static void v(String tag, String msg, Throwable t) {
        if (verboseLogcat) Log.v(tag, msg, t);
        toDeviceLog(CLogLevel.VERBOSE, tag, msg, t);
    }

    public static void d(String tag, String msg) {
        if (verboseLogcat) Log.d(tag, msg);
        toDeviceLog(CLogLevel.DEBUG, tag, msg, null);
    }

    public static void d(String tag, String msg, Throwable t) {
        if (verboseLogcat) Log.d(tag, msg, t);
        toDeviceLog(CLogLevel.DEBUG, tag, msg, t);
    }

    /** Debug line naming the method it comes from. */
    public static void di(String tag, String method, String msg) {
        d(tag, method + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
        toDeviceLog(CLogLevel.INFO, tag, msg, null);
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
        toDeviceLog(CLogLevel.INFO, tag, msg, t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        toDeviceLog(CLogLevel.WARN, tag, msg, null);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
        toDeviceLog(CLogLevel.WARN, tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
        toDeviceLog(CLogLevel.ERROR, tag, msg, null);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
        toDeviceLog(CLogLevel.ERROR, tag, msg, t);
    }
}
