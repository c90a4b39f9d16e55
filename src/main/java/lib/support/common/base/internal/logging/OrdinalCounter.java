package lib.support.common.base.internal.logging;

import android.util.Log;

/**
 * Error log of the collision SDK's data classes: tag, method, the exception and a message.
 */
public final class OrdinalCounter {

    private OrdinalCounter() {
    }

    public static void logError(String tag, String method, Throwable e, String message) {
        Log.e(tag, method + ": " + message, e);
    }
}
