package shared.sdk.core.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The collision SDK's threads: one background thread for its work (execute, post) and a second one
 * for its own internal messages, plus the main looper.
 */
public final class TaskRunner {

    private static Handler sdkHandler;
    private static Handler internalHandler;

    private TaskRunner() {
    }

    private static synchronized Handler sdkHandler() {
        if (sdkHandler == null) {
            HandlerThread t = new HandlerThread("GallevoSdk");
            t.start();
            sdkHandler = new Handler(t.getLooper());
        }
        return sdkHandler;
    }

    private static synchronized Handler internalHandler() {
        if (internalHandler == null) {
            HandlerThread t = new HandlerThread("GallevoSdkInternal");
            t.start();
            internalHandler = new Handler(t.getLooper());
        }
        return internalHandler;
    }

    private static Runnable wrap(final Runnable r) {
        if (r instanceof SafeRunnable) {
            return new Runnable() {
                @Override
                public void run() {
                    ((SafeRunnable) r).runSafely();
                }
            };
        }
        return r;
    }

    /**
     * Runs the work on the SDK thread.
     */
    public static void execute(Context context, Runnable runnable) {
        sdkHandler().post(wrap(runnable));
    }

    /**
     * Queues the work on the SDK thread behind what is already queued.
     */
    public static void post(Context context, Runnable runnable) {
        sdkHandler().post(wrap(runnable));
    }

    public static void postInternalMessage(Context context, Runnable runnable) {
        internalHandler().post(wrap(runnable));
    }

    public static Looper getMainLooper() {
        return Looper.getMainLooper();
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }
}
