package app.common.shared.util.base.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Locale;

/**
 * The collision SDK's log (tag, method, message with format arguments) and its once-per-process
 * set-up, with the wake-up record the SDK keeps at most once per interval.
 */
public final class OrdinalCounter {

    private static final String PREFS = "gallevo_sdk_log";
    private static final long WAKEUP_INTERVAL_MS = 15 * 60 * 1000L;

    private static Context appContext;

    private OrdinalCounter() {
    }

    public static synchronized boolean needsInitialization() {
        return appContext == null;
    }

    public static synchronized void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * True when no wake-up was recorded in the last interval; the call records this one.
     */
    public static synchronized boolean shouldRecordWakeup() {
        if (appContext == null) return false;
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long last = prefs.getLong("last_wakeup", 0);
        if (now - last < WAKEUP_INTERVAL_MS) return false;
        prefs.edit().putLong("last_wakeup", now).apply();
        return true;
    }

    public static void log(String tag, String method, String message, Object... args) {
        Log.i(tag, method + ": " + (args.length == 0 ? message : String.format(Locale.US, message, args)));
    }
}
