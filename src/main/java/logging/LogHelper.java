package logging;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import timber.log.Timber;

/**
 * Logging helpers shared by the Rx call sites: the failure a subscribeActual reports when a
 * subscriber throws (the error goes to RxJavaPlugins and a NullPointerException carrying it is
 * thrown, as RxJava does), and an error log line with its cause.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static NullPointerException wrapSubscribeFailure(Throwable error, String message, Throwable cause) {
        Exceptions.throwIfFatal(error);
        RxJavaPlugins.onError(error);
        NullPointerException failure = new NullPointerException(message);
        failure.initCause(cause);
        return failure;
    }

    public static NullPointerException asSubscribeFailure(Throwable error, String message, Throwable cause) {
        return wrapSubscribeFailure(error, message, cause);
    }

    /** Logs message and throwable at error level, tagged with the logger's tag when it has one. */
    public static void logError(Object logger, String message, Throwable throwable) {
        if (logger instanceof String) {
            Timber.tag((String) logger);
        }
        Timber.e(throwable, message);
    }
}
