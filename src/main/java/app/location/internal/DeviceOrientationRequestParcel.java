/*
 * Carries an orientation request, a version code and two optional binder callbacks across a
 * process boundary. The constructor turns each raw IBinder into a typed interface, and
 * writeToParcel turns each one back into a binder, so a null binder stays null in both directions.
 * All four values sit under field ids 1 to 4 inside one object header.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import location.DeviceOrientationListener;
import location.DeviceOrientationListenerProxy;
import location.DeviceOrientationListenerStub;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import serialization.ParcelWriter;

public final class DeviceOrientationRequestParcel extends AbstractSafeParcelable {
    public final int versionCode;
    public final DeviceOrientationRequestInternal request;
    public final DeviceOrientationListener orientationListener;
    public final RalvaRelValidator fusedLocationCallback;
    public static final Parcelable.Creator<DeviceOrientationRequestParcel> CREATOR = new RequestCreator();

    public DeviceOrientationRequestParcel(int versionCode, DeviceOrientationRequestInternal request, IBinder deviceOrientationListener, IBinder fusedLocationProviderCallback) {
        this.versionCode = versionCode;
        this.request = request;

        DeviceOrientationListener listener;
        if (deviceOrientationListener == null) {
            listener = null;
        } else {
            int i = 0;
            // queryLocalInterface returns the listener object itself when it lives in this
            // process. Otherwise a DeviceOrientationListenerProxy wraps the binder so that calls
            // go through transactions.
            IInterface queryLocalInterface = deviceOrientationListener.queryLocalInterface(
                    "com.google.android.gms.location.IDeviceOrientationListener");
            listener = queryLocalInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) queryLocalInterface : new DeviceOrientationListenerProxy(deviceOrientationListener);
        }

        this.orientationListener = listener;

        RalvaRelValidator callback = null;
        if (fusedLocationProviderCallback != null) {
            // The callback binder is resolved the same way, with DeviceDetailsController wrapping
            // a binder from another process.
            IInterface queryLocalInterface = fusedLocationProviderCallback.queryLocalInterface(
                    "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            callback = queryLocalInterface instanceof RalvaRelValidator ? (RalvaRelValidator) queryLocalInterface : new DeviceDetailsController(fusedLocationProviderCallback);
        }

        this.fusedLocationCallback = callback;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeInt(dest, 1, versionCode);
        ParcelWriter.writeParcelable(dest, 2, request, flags);
        DeviceOrientationListener listener = this.orientationListener;
        // asBinder recovers the underlying binder whether the listener was resolved locally or
        // wrapped in a proxy, so a reader can rebuild the same interfaces.
        ParcelWriter.writeIBinder(dest, 3, listener == null ? null : listener.asBinder());
        RalvaRelValidator callback = this.fusedLocationCallback;
        ParcelWriter.writeIBinder(dest, 4, callback != null ? callback.asBinder() : null);
        ParcelWriter.finishObjectHeader(dest, header);
    }
}
