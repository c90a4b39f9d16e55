package c2;

import android.util.Log;

/**
 * Shared helpers the code calls for two recurring steps: a debug line made of a message and a
 * value, and the NullPointerException that wraps a failure thrown from subscribeActual.
 */
public final class LogHelper {

    private LogHelper() {
    }

    /** Logs {@code message + value} at debug level under {@code tag}. */
    public static void debug(String message, Object value, String tag) {
        Log.d(tag, message + value);
    }

    /** A NullPointerException with the given message whose cause is {@code cause}. */
    public static NullPointerException toNullPointerException(Throwable error, String message, Throwable cause) {
        NullPointerException npe = new NullPointerException(message);
        npe.initCause(cause);
        return npe;
    }
}
