package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Receives the outcome of a location request from the location service: the status, and the
 * location when one was found (null otherwise).
 */
public interface LocationStatusReceiver extends IInterface {
    void onLocationStatus(Status status, Location location) throws RemoteException;
}
