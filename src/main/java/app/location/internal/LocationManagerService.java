/*
 * Binder interface to the remote location manager service. On the client side it is implemented by
 * LocationManagerServiceProxy, which packs the arguments of each call into a parcel and sends it
 * under that method's transaction code. Many calls take a callback interface such as
 * IStatusCallback, DeviceInfoBoxPresenter, ConfigListener or ServiceCallback to receive their
 * outcome. getCurrentLocation, getLastLocation and getLocationAvailability return values read from
 * the reply. Every method declares RemoteException for a failed transaction.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationAvailability;

import com.google.android.gms.common.api.internal.IStatusCallback;

import com.google.android.gms.common.internal.ICancelToken;

import com.google.android.gms.location.ActivityTransitionRequest;
import location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import location.LocationStatusRequest;
import location.PendingIntentRequest;

public interface LocationManagerService extends IInterface {
    void registerServiceCallback(LocationSettingsRequest request, ServiceCallback callback) throws RemoteException;

    void injectLocation(Location location, IStatusCallback callback) throws RemoteException;

    void requestLocationUpdatesWithCallback(GeofencingRequest request, PendingIntent pendingIntent, ConfigListener listener) throws RemoteException;

    void requestLocationUpdatesWithListener(PendingIntentRequest request, PendingIntent pendingIntent, IStatusCallback callback) throws RemoteException;

    void setMockModeWithListener(boolean isMockMode, IStatusCallback callback) throws RemoteException;

    void removeLocationUpdatesWithListener(PendingIntent pendingIntent, IStatusCallback callback) throws RemoteException;

    void removeLocationUpdates(PendingIntent pendingIntent) throws RemoteException;

    void checkLocationSettings(LocationStatusRequest request, DeviceInfoBoxPresenter callback) throws RemoteException;

    /**
     * Returns a cancel token for the pending request. The proxy returns null when the reply
     * carries no binder.
     */
    ICancelToken getCurrentLocation(CurrentLocationRequest request, DeviceInfoBoxPresenter callback) throws RemoteException;

    void flushLocations(LocationUpdateData data) throws RemoteException;

    @Deprecated
    Location getLastLocation() throws RemoteException;

    void requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent pendingIntent, IStatusCallback callback) throws RemoteException;

    /**
     * The request parcel itself carries the orientation listener and the fused location callback
     * as binders.
     */
    void requestDeviceOrientationUpdates(DeviceOrientationRequestParcel request) throws RemoteException;

    /**
     * Availability is queried for the given package name string.
     */
    LocationAvailability getLocationAvailability(String packageName) throws RemoteException;

    /**
     * Takes the same callback interface type that a DeviceOrientationRequestParcel carries as its
     * fourth field.
     */
    void removeFusedLocationCallback(RalvaRelValidator callback) throws RemoteException;

    @Deprecated
    void setLocationEnabled(boolean enabled) throws RemoteException;

    void requestLocationUpdatesWithTag(PendingIntent pendingIntent, ConfigListener listener, String tag) throws RemoteException;

    @Deprecated
    void setMockLocation(Location location) throws RemoteException;
}
