package com.talvario.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Passive bursts: short windows (InternalConfiguration's passive burst duration) in which the SDK
 * listens passively, at most one per passive burst minimum interval. A burst starts with an
 * ActionRunnable and ends with a TeardownRunnable, both posted for its PassiveTask on the main
 * thread.
 */
public final class PassiveManager {

    private static final String TAG = "PassiveManager";

    private static PassiveManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PassiveTask task = new PassiveTask(this);

    private PassiveManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PassiveManager get(Context context) {
        if (instance == null) {
            instance = new PassiveManager(context);
        }
        return instance;
    }

    public static void init(Context context) {
        get(context);
    }

    /** Starts a burst unless one is running or the last one started less than the minimum interval ago. */
    public synchronized boolean requestBurst() {
        InternalConfiguration config = InternalConfiguration.get(context);
        long now = System.currentTimeMillis();
        if (task.active || (task.startedAt > 0 && now - task.startedAt < config.getPassiveBurstMinIntervalMs())) {
            return false;
        }
        task.active = true;
        handler.post(new ActionRunnable(task, 0));
        handler.postDelayed(new TeardownRunnable(task, 0), config.getPassiveBurstDurationMs());
        return true;
    }

    public boolean isBurstActive() {
        return task.active;
    }

    /** One passive burst's state. */
    public static final class PassiveTask {
        final PassiveManager manager;
        volatile boolean active;
        volatile long startedAt;

        PassiveTask(PassiveManager manager) {
            this.manager = manager;
        }

        static void runAction(PassiveTask task) {
            task.startedAt = System.currentTimeMillis();
            task.active = true;
            CLog.d(TAG, "passive burst started");
        }

        static void runTeardown(PassiveTask task) {
            if (task.active) {
                task.active = false;
                CLog.d(TAG, "passive burst ended");
            }
        }
    }
}
