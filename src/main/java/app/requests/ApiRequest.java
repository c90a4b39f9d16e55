package app.requests;

import java.util.concurrent.Callable;

import api.error.ErrorType;

/**
 * A back-end request run on the calling thread: {@link #execute()} runs {@link #call()} and returns
 * its result. A request that got an error answer stores the mapped error in {@link #error} and
 * returns null, so callers read the result first and then check error.
 */
public abstract class ApiRequest implements Callable<Object> {

    /** The mapped error of the last answer, or null after a successful one. */
    public ErrorType error;

    @Override
    public abstract Object call();

    public final Object execute() {
        error = null;
        return call();
    }
}
