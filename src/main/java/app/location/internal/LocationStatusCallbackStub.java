/*
 * Receives status callback transactions and passes each decoded Status and Location to
 * onLocationStatus. A subclass must implement LocationStatusReceiver, or the cast throws.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import location.LocationStatusReceiver;

public abstract class LocationStatusCallbackStub extends ServiceStub implements DeviceInfoBoxPresenter {
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel) throws RemoteException {
        if (i != 1) {
            return false;
        }
        // Status is read before Location, so the sender must write them in that order. Codes other
        // than 1 return false.
        Status status = (Status) ParcelUtils.readParcelable(parcel, Status.CREATOR);
        Location location = (Location) ParcelUtils.readParcelable(parcel, Location.CREATOR);
        ((LocationStatusReceiver) this).onLocationStatus(status, location);
        return true;
    }

    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }
}
