/*
 * Client-side proxy that turns each LocationManagerService call into a binder transaction on the
 * interface descriptor given to the base class. Every method takes a parcel from obtainParcel,
 * writes its arguments in the declared parameter order, and sends it under a fixed code. The code
 * and the argument order must match what the service reads, or it will decode the wrong fields.
 * The three calls with results use transactWithReply instead of transact, read the value from the
 * reply parcel, and recycle the reply before returning.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.location.Location;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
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

public final class LocationManagerServiceProxy extends BaseLocationService implements LocationManagerService {
    @Override
    public final void registerServiceCallback(LocationSettingsRequest callback, ServiceCallback settings) throws RemoteException {
        // The settings request is written first and the callback binder second. A null string then
        // fills the third argument slot.
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, callback);
        ParcelUtils.writeInterface(obtain, settings);
        obtain.writeString(null);
        transact(63, obtain);
    }

    @Override
    public final void injectLocation(Location location, IStatusCallback callback) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, location);
        ParcelUtils.writeInterface(obtain, callback);
        transact(85, obtain);
    }

    @Override
    public final void requestLocationUpdatesWithCallback(GeofencingRequest pendingIntent, PendingIntent locationSettingsRequest, ConfigListener internalClientIdentity) throws RemoteException {
        // A geofencing request uses the request, PendingIntent, callback layout, but its results
        // come back through a ConfigListener. GeofencerCallbackStub is one receiving side of that
        // interface.
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, pendingIntent);
        ParcelUtils.writeParcelable(obtain, locationSettingsRequest);
        ParcelUtils.writeInterface(obtain, internalClientIdentity);
        transact(57, obtain);
    }

    @Override
    public final void requestLocationUpdatesWithListener(PendingIntentRequest callback, PendingIntent locationListener, IStatusCallback internalClientIdentity) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, callback);
        ParcelUtils.writeParcelable(obtain, locationListener);
        ParcelUtils.writeInterface(obtain, internalClientIdentity);
        transact(72, obtain);
    }

    @Override
    public final void setMockModeWithListener(boolean isMockMode, IStatusCallback internalClientIdentity) throws RemoteException {
        Parcel obtain = obtainParcel();
        int i = 0;
        // The flag is written as an int, 1 for true and 0 for false.
        obtain.writeInt(!isMockMode ? 0 : 1);
        ParcelUtils.writeInterface(obtain, internalClientIdentity);
        transact(84, obtain);
    }

    @Override
    public final void removeLocationUpdatesWithListener(PendingIntent locationListener, IStatusCallback listener) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, locationListener);
        ParcelUtils.writeInterface(obtain, listener);
        // Removal with a status callback has its own code. removeLocationUpdates below sends only
        // the PendingIntent, under a different code.
        transact(73, obtain);
    }

    @Override
    public final void removeLocationUpdates(PendingIntent locationListener) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, locationListener);
        // No callback is sent here, so this removal reports no outcome back to the caller.
        transact(6, obtain);
    }

    @Override
    public final void checkLocationSettings(LocationStatusRequest checkLocationSettingsRequest, DeviceInfoBoxPresenter checkLocationSettingsCallback) throws RemoteException {
        Parcel obtain = obtainParcel();
        // The callback is a DeviceInfoBoxPresenter. LocationStatusCallbackStub is one receiving
        // side of that interface, and it decodes a Status and a Location.
        ParcelUtils.writeParcelable(obtain, checkLocationSettingsRequest);
        ParcelUtils.writeInterface(obtain, checkLocationSettingsCallback);
        transact(82, obtain);
    }

    @Override
    public final ICancelToken getCurrentLocation(CurrentLocationRequest locationRequest, DeviceInfoBoxPresenter internalClientIdentity) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, locationRequest);
        ParcelUtils.writeInterface(obtain, internalClientIdentity);
        // This call reads a reply because the service hands back a cancel token binder.
        Parcel obtainAndWriteInterfaceToken = transactWithReply(87, obtain);
        IBinder readStrongBinder = obtainAndWriteInterfaceToken.readStrongBinder();
        int i = 0;
        ICancelToken cancelToken = null;
        // A null binder yields a null token. Otherwise an in-process ICancelToken is used
        // directly, and a remote one is wrapped by ICancelToken.Stub.asInterface.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface(
                    "com.google.android.gms.common.internal.ICancelToken");
            if (queryLocalInterface instanceof ICancelToken) {
                cancelToken = (ICancelToken) queryLocalInterface;
            } else {
                cancelToken = ICancelToken.Stub.asInterface(readStrongBinder);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        obtainAndWriteInterfaceToken.recycle();
        return cancelToken;
    }

    @Override
    public final void flushLocations(LocationUpdateData flushLocationsCallback) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, flushLocationsCallback);
        transact(59, obtain);
    }

    @Override
    public final Location getLastLocation() throws RemoteException {
        // No arguments are written. The last known location is read from the reply through
        // Location.CREATOR.
        Parcel obtainAndWriteInterfaceToken = transactWithReply(7, obtainParcel());
        Location location = (Location) ParcelUtils.readParcelable(obtainAndWriteInterfaceToken,
                Location.CREATOR);
        obtainAndWriteInterfaceToken.recycle();
        return location;
    }

    @Override
    public final void requestActivityTransitionUpdates(ActivityTransitionRequest locationListener, PendingIntent activityClient, IStatusCallback internalClientIdentity) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, locationListener);
        ParcelUtils.writeParcelable(obtain, activityClient);
        ParcelUtils.writeInterface(obtain, internalClientIdentity);
        // Activity transition registration uses the same request, PendingIntent, status-callback
        // order as requestLocationUpdatesWithListener.
        transact(70, obtain);
    }

    @Override
    public final void requestDeviceOrientationUpdates(DeviceOrientationRequestParcel callback) throws RemoteException {
        Parcel obtain = obtainParcel();
        // The whole request, including its listener and callback binders, travels as one
        // parcelable.
        ParcelUtils.writeParcelable(obtain, callback);
        transact(75, obtain);
    }

    @Override
    public final LocationAvailability getLocationAvailability(String deviceOrientationRequest) throws RemoteException {
        Parcel obtain = obtainParcel();
        // The package name string is the only input, and the LocationAvailability in the reply is
        // read through its CREATOR.
        obtain.writeString(deviceOrientationRequest);
        Parcel obtainAndWriteInterfaceToken = transactWithReply(34, obtain);
        LocationAvailability locationAvailability = (LocationAvailability) ParcelUtils.readParcelable(obtainAndWriteInterfaceToken, LocationAvailability.CREATOR);
        obtainAndWriteInterfaceToken.recycle();
        return locationAvailability;
    }

    @Override
    public final void removeFusedLocationCallback(RalvaRelValidator fusedLocationCallback) throws RemoteException {
        Parcel obtain = obtainParcel();
        // Only the callback binder is sent. It has the same interface type that a
        // DeviceOrientationRequestParcel carries as its fourth field.
        ParcelUtils.writeInterface(obtain, fusedLocationCallback);
        transact(67, obtain);
    }

    @Override
    public final void setLocationEnabled(boolean enabled) throws RemoteException {
        Parcel obtain = obtainParcel();
        int i = 0;
        // Uses the same int encoding of the flag as setMockModeWithListener, but with no callback.
        obtain.writeInt(!enabled ? 0 : 1);
        transact(12, obtain);
    }

    @Override
    public final void requestLocationUpdatesWithTag(PendingIntent locationRequest, ConfigListener locationListener, String internalClientIdentity) throws RemoteException {
        Parcel obtain = obtainParcel();
        ParcelUtils.writeParcelable(obtain, locationRequest);
        ParcelUtils.writeInterface(obtain, locationListener);
        obtain.writeString(internalClientIdentity);
        transact(2, obtain);
    }

    @Override
    public final void setMockLocation(Location mockLocationRequest) throws RemoteException {
        Parcel obtain = obtainParcel();
        // Only the Location is sent, with no callback to report the outcome.
        ParcelUtils.writeParcelable(obtain, mockLocationRequest);
        transact(13, obtain);
    }

    /**
     * The descriptor string passed to the base class names the remote interface that these calls
     * address.
     */
    public LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
    }
}
