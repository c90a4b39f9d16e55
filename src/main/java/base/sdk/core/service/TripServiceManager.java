package base.sdk.core.service;

import android.app.Service;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import shared.sdk.core.service.TaskRunner;

/**
 * Tracks whether the collision SDK's trip service manager is started. Work scheduled while it is
 * stopped waits until start(); work scheduled while it runs is queued on the SDK thread at once.
 */
public final class TripServiceManager {

    private static final TripServiceManager INSTANCE = new TripServiceManager();

    private final List<Runnable> pending = new ArrayList<>();
    private Context context;
    private boolean started;

    private TripServiceManager() {
    }

    public static TripServiceManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context) {
        List<Runnable> toRun;
        synchronized (this) {
            this.context = context.getApplicationContext();
            started = true;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable runnable : toRun) {
            TaskRunner.execute(this.context, runnable);
        }
    }

    public void schedule(Runnable runnable) {
        Context runContext;
        synchronized (this) {
            if (!started) {
                pending.add(runnable);
                return;
            }
            runContext = context;
        }
        TaskRunner.execute(runContext, runnable);
    }

    public synchronized void stop(Service service) {
        started = false;
    }

    public synchronized boolean isStarted() {
        return started;
    }
}
