package com.talvario.sdk.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.talvario.sdk.CLog;

import java.util.concurrent.Executors;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Threads the SDK runs its work on: one shared background scheduler, and handler threads whose
 * messages are timed so a stuck handler shows in the log.
 */
public final class ConcurrentUtils {

    private static final String TAG = "ConcurrentUtils";
    private static final long SLOW_MESSAGE_MS = 5000;

    private static Scheduler scheduler;

    private ConcurrentUtils() {
    }

    /**
     * A single background thread shared by the SDK's observers, so they hear events in order.
     */
    public static synchronized Scheduler getScheduler() {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
        }
        return scheduler;
    }

    /**
     * A handler thread; a daemon thread when asked, so it does not keep the process alive.
     */
    public static class MonitoredHandlerThread extends HandlerThread {

        public MonitoredHandlerThread(String name, boolean daemon) {
            super(name);
            setDaemon(daemon);
        }
    }

    /**
     * A handler that notes which event it is handling and logs messages that take too long.
     */
    public static class MonitoredHandler extends Handler {

        private final String name;
        private volatile String event;

        public MonitoredHandler(String name, Looper looper) {
            super(looper);
            this.name = name;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public String getEvent() {
            return event;
        }

        @Override
        public void dispatchMessage(Message msg) {
            long start = SystemClock.uptimeMillis();
            super.dispatchMessage(msg);
            long took = SystemClock.uptimeMillis() - start;
            if (took > SLOW_MESSAGE_MS) {
                CLog.w(TAG, name + " handled " + event + " in " + took + " ms");
            }
        }
    }
}
