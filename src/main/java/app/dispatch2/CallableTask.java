package app.dispatch2;

import java.util.concurrent.Callable;

/**
 * Runs a Callable and hands its result to the callback (DispatchRunnable kind 12, for the callers
 * outside that merged class, whose other branches are library internals no library serves).
 * Exceptions from call() go to onFailure rather than to the thread running this task.
 */
public final class CallableTask implements Runnable {

    /** Told the outcome of one call: its result, or the exception it threw. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Exception e);
    }

    public final Callable callable;
    public final Callback callback;

    public CallableTask(Callable callable, Callback callback) {
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object result;
        try {
            result = callable.call();
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(result);
    }
}
