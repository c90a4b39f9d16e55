/*
 * Decodes incoming geofencer callback transactions and forwards only the status code of each one
 * to onStatusCode. A subclass must implement GeofencerStatusCallback, or the cast throws.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GeofencerCallbackStub extends ServiceStub implements ConfigListener {
    @Override
    public final boolean dispatchTransaction(int code, Parcel in) throws RemoteException {
        // Codes 1 and 2 carry a status followed by a string array, and code 3 carries a status
        // followed by a PendingIntent. The trailing value is read but not passed on, and any other
        // code returns false.
        if (code == 1) {
            int status = in.readInt();
            in.createStringArray();
            ((GeofencerStatusCallback) this).onStatusCode(status);
        } else if (code == 2) {
            int status2 = in.readInt();
            in.createStringArray();
            ((GeofencerStatusCallback) this).onStatusCode(status2);
        } else if (code != 3) {
            return false;
        } else {
            int status3 = in.readInt();
            PendingIntent pendingIntent = (PendingIntent) ParcelUtils.readParcelable(in, PendingIntent.CREATOR);
            ((GeofencerStatusCallback) this).onStatusCode(status3);
        }
        return true;
    }

    public GeofencerCallbackStub() {
        super("com.google.android.gms.location.internal.IGeofencerCallbacks");
    }
}
