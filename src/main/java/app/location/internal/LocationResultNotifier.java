/*
 * Delivers one LocationResult to a LocationUpdateCallback when a ListenerHolder runs this notifier
 * against its held listener.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationResult;

import locationapi.LocationUpdateCallback;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult result) {
        this.result = result;
    }

    @Override
    public final void notifyListener(final Object o) {
        ((LocationUpdateCallback)o).onLocationResult(this.result);
    }

    @Override
    public final void onNotifyFailed() {
    }
}
