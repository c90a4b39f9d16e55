// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// follows the activities of the application and tells registered observers, each on its executor,
// whether any activity is started. d(entry, state) is the minified per-observer notification.
package com.mapbox.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class LifecycleMonitorAndroid implements Application.ActivityLifecycleCallbacks {
    private final Map<LifecycleObserver, Executor> observers = new LinkedHashMap<>();
    private int startedActivities;
    private LifecycleState state = LifecycleState.UNKNOWN;

    public LifecycleMonitorAndroid(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized void registerObserver(@NonNull LifecycleObserver observer, @NonNull Executor executor) {
        observers.put(observer, executor);
        if (state != LifecycleState.UNKNOWN) {
            for (Map.Entry<LifecycleObserver, Executor> entry : observers.entrySet()) {
                if (entry.getKey() == observer) {
                    final LifecycleState current = state;
                    executor.execute(() -> d(entry, current));
                }
            }
        }
    }

    public synchronized void unregisterObserver(@NonNull LifecycleObserver observer) {
        observers.remove(observer);
    }

    @NonNull
    public synchronized LifecycleState getLifecycleState() {
        return state;
    }

    /** Tells one observer the new state. */
    public static void d(Map.Entry<LifecycleObserver, Executor> entry, LifecycleState state) {
        entry.getKey().onLifecycleStateChanged(state);
    }

    private synchronized void update(int startedDelta) {
        startedActivities = Math.max(0, startedActivities + startedDelta);
        LifecycleState next = startedActivities > 0 ? LifecycleState.STARTED : LifecycleState.STOPPED;
        if (next == state) {
            return;
        }
        state = next;
        for (Map.Entry<LifecycleObserver, Executor> entry : new ArrayList<>(observers.entrySet())) {
            entry.getValue().execute(() -> d(entry, next));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        update(1);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        update(-1);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
