package shared.sdk.core.service;

/**
 * Work handed to TaskRunner; an exception it throws is logged, reported to onFailure,
 * and does not kill the SDK thread.
 */
public abstract class SafeRunnable implements Runnable {

    final void runSafely() {
        try {
            run();
        } catch (RuntimeException e) {
            android.util.Log.e("SafeRunnable", "task failed", e);
            onFailure();
        }
    }

    /** Called after run() threw; the receivers' tasks use it to clean up (finish a pending result). */
    public void onFailure() {
    }
}
