package com.talvario.sdk;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.QueuedNetworkCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * Runs the drive SDK's server tasks: runTask after the given delay, runUniqueTask only while no task
 * with the same tag is running. A task reports back through onTaskFinished when it is done.
 */
public class TaskScheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> running = new HashSet<>();

    public <T> void runTask(final AppServerAsyncTask<?, ?> task, Delay delay,
                            QueuedNetworkCallback<T> callback) {
        synchronized (this) {
            running.add(task.tag);
        }
        long millis = delay == null ? 0L : delay.millis;
        if (millis <= 0L) {
            start(task);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    start(task);
                }
            }, millis);
        }
    }

    /** Starts the task now unless one with its tag is still running; returns whether it started. */
    public <T> boolean runUniqueTask(AppServerAsyncTask<?, ?> task, QueuedNetworkCallback<T> callback) {
        synchronized (this) {
            if (running.contains(task.tag)) {
                CLog.v("TaskScheduler", "runUniqueTask skipped, already running: " + task.tag);
                return false;
            }
            running.add(task.tag);
        }
        start(task);
        return true;
    }

    private void start(AppServerAsyncTask<?, ?> task) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void onTaskFinished(String tag, boolean networkError) {
        synchronized (this) {
            running.remove(tag);
        }
        if (networkError) {
            CLog.w("TaskScheduler", "task " + tag + " finished with a network error");
        }
    }

    public synchronized boolean isRunning(String tag) {
        return running.contains(tag);
    }
}
