/*
 * Delivers one LocationAvailability value to a LocationUpdateCallback when a ListenerHolder runs
 * this notifier against its held listener.
 */
package app.location.internal;

import com.google.android.gms.common.api.internal.ListenerHolder;

import com.google.android.gms.location.LocationAvailability;

import locationapi.LocationUpdateCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability availability) {
        this.availability = availability;
    }

    @Override
    public final void notifyListener(final Object o) {
        ((LocationUpdateCallback)o).onLocationAvailability(this.availability);
    }

    @Override
    public final void onNotifyFailed() {
    }
}
