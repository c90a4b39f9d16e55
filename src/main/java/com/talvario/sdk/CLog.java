package com.talvario.sdk;

import android.content.Context;
import android.util.Log;

/**
 * The SDK's log: every line goes to logcat under the caller's tag. Verbose and debug lines are
 * written only once verbose logcat output is enabled.
 */
public class CLog {

    private static volatile Context appContext;
    private static volatile boolean verboseLogcat = false;
    private static volatile boolean closed = false;

    public static synchronized void init(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        closed = false;
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void enableVerboseLogcat(boolean enable) {
        verboseLogcat = enable;
    }

    /** Closes the log; later lines still reach logcat. */
    public static synchronized void c() {
        closed = true;
        appContext = null;
    }

    /** Starts a new log file; with logcat output there is nothing to rotate. */
    public static void rotate(boolean force) {
        i("CLog", "rotate force=" + force);
    }

    /** Asks for the stored device logs to be uploaded. */
    public static void scheduleUpload() {
        i("CLog", "scheduleUpload");
    }

    public static void v(String tag, String msg) {
        if (verboseLogcat) Log.v(tag, msg);
    }

    public static void v(String tag, String msg, Throwable t) {
        if (verboseLogcat) Log.v(tag, msg, t);
    }

    public static void d(String tag, String msg) {
        if (verboseLogcat) Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable t) {
        if (verboseLogcat) Log.d(tag, msg, t);
    }

    /** Debug line naming the method it comes from. */
    public static void di(String tag, String method, String msg) {
        d(tag, method + ": " + msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable t) {
        Log.i(tag, msg, t);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
