package app.core.family.common.internal.data.response;

import io.reactivex.rxjava3.core.Completable;

/** Runs a request to its end on the calling thread. */
public final class ResponseUtils {

    private ResponseUtils() {
    }

    /** Null when the request completed, else its error. Blocks until it ends. */
    public static Throwable getError(Completable request) {
        try {
            request.blockingAwait();
            return null;
        } catch (RuntimeException e) {
            return e;
        }
    }
}
