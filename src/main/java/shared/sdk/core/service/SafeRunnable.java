package shared.sdk.core.service;

/**
 * Work handed to TaskRunner; an exception it throws is logged and does not kill the SDK thread.
 */
public abstract class SafeRunnable implements Runnable {

    final void runSafely() {
        try {
            run();
        } catch (RuntimeException e) {
            android.util.Log.e("SafeRunnable", "task failed", e);
        }
    }
}
