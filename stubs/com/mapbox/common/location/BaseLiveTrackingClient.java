// Stand-in for Mapbox Common (com.mapbox.common:common), which no registry serves:
// a named location client whose observers (each with its executor) hear its state and updates.
// a(entry, state), b(entry, update) and c(error) are the minified notification/log helpers.
package com.mapbox.common.location;

import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.bindgen.Expected;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public abstract class BaseLiveTrackingClient {
    /** Whether the client keeps tracking while the app has no started activity. */
    public enum LifecycleMode {
        FOREGROUND,
        BACKGROUND
    }

    private static final String TAG = "LiveTrackingClient";

    protected final String name;
    protected final LifecycleMode lifecycleMode;
    private final Map<LiveTrackingClientObserver, Executor> observers = new LinkedHashMap<>();
    private LiveTrackingState state = LiveTrackingState.STOPPED;

    protected BaseLiveTrackingClient(@NonNull String name, @NonNull LifecycleMode lifecycleMode) {
        this.name = name;
        this.lifecycleMode = lifecycleMode;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public synchronized LiveTrackingState getState() {
        return state;
    }

    public synchronized void registerObserver(@NonNull LiveTrackingClientObserver observer, @NonNull Executor executor) {
        observers.put(observer, executor);
    }

    public synchronized void unregisterObserver(@NonNull LiveTrackingClientObserver observer) {
        observers.remove(observer);
    }

    public abstract void start(@Nullable LocationClientStartStopCallback callback);

    public abstract void stop(@Nullable LocationClientStartStopCallback callback);

    protected void setState(@NonNull LiveTrackingState next) {
        List<Map.Entry<LiveTrackingClientObserver, Executor>> entries;
        synchronized (this) {
            if (state == next) {
                return;
            }
            state = next;
            entries = new ArrayList<>(observers.entrySet());
        }
        for (Map.Entry<LiveTrackingClientObserver, Executor> entry : entries) {
            entry.getValue().execute(() -> a(entry, next));
        }
    }

    protected void deliver(@NonNull Expected<LocationError, List<Location>> update) {
        List<Map.Entry<LiveTrackingClientObserver, Executor>> entries;
        synchronized (this) {
            entries = new ArrayList<>(observers.entrySet());
        }
        for (Map.Entry<LiveTrackingClientObserver, Executor> entry : entries) {
            entry.getValue().execute(() -> b(entry, update));
        }
    }

    /** Tells one observer the new state. */
    public static void a(Map.Entry<LiveTrackingClientObserver, Executor> entry, LiveTrackingState state) {
        entry.getKey().onLiveTrackingStateChanged(state, null);
    }

    /** Hands one observer a location update. */
    public static void b(Map.Entry<LiveTrackingClientObserver, Executor> entry, Expected<LocationError, List<Location>> update) {
        entry.getKey().onLocationUpdateReceived(update);
    }

    /** Stop callback used when stopping on lifecycle changes: logs a failure. */
    public static void c(@Nullable LocationError error) {
        if (error != null) {
            Log.w(TAG, "Failed to stop live tracking: " + error);
        }
    }
}
