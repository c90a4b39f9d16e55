package app.location;

import com.google.android.gms.location.LocationResult;

import java.lang.ref.WeakReference;

import com.google.android.gms.location.LocationCallback;

/**
 * WeakLocationCallback is a proxy location callback that forwards results
 * to the wrapped callback while holding it only through a weak reference.
 */
public final class WeakLocationCallback extends LocationCallback {

    public WeakReference<LocationCallback> callback;

    public WeakLocationCallback(LocationCallback callback) {
        // The wrapped callback is held only weakly, so registering this wrapper does not keep it
        // reachable.
        this.callback = new WeakReference<>(callback);
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        super.onLocationResult(locationResult);
        LocationCallback proxy = callback.get();
        // Once the wrapped callback has been collected, results are dropped, but the wrapper stays
        // registered until updates are stopped.
        if (proxy != null) {
            proxy.onLocationResult(locationResult);
        }
    }
}
