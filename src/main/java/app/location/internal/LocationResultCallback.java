/*
 * Adapts a LocationCallback to a location status receiver. Each location result is reported as
 * success with the result's last location, and then the completer's onCanceled runs.
 */
package app.location.internal;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;
import location.LocationStatusReceiver;

import tasks.TaskCompleter;

public final class LocationResultCallback extends LocationCallback {
    public final DeviceInfoBoxPresenter listener;
    public final TaskCompleter completer;

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        // The receiver call can throw RemoteException, which is rethrown unchecked because this
        // override declares no checked exceptions. When that happens, the completer is not
        // reached.
        try {
            Status status = Status.RESULT_SUCCESS;
            Location lastLocation = locationResult.getLastLocation();
            ((LocationStatusReceiver) this.listener).onLocationStatus(status, lastLocation);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
        this.completer.onCanceled();
    }

    /**
     * Availability changes are ignored, and only location results are reported.
     */
    @Override
    public final void onLocationAvailability(LocationAvailability locationAvailability) {
    }

    public LocationResultCallback(DeviceInfoBoxPresenter listener, TaskCompleter completer) {
        this.listener = listener;
        this.completer = completer;
    }
}
