/*
 * Decodes a settings result transaction and hands the LocationSettingsResult to the
 * settingsListener of the CallBlockViewModel that this stub must be. Codes other than 1 return
 * false.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public abstract class SettingsCallbackStub extends ServiceStub implements ServiceCallback {
    @Override
    public final boolean dispatchTransaction(int code, Parcel in) throws RemoteException {
        if (code == 1) {
            // A subclass that is not a CallBlockViewModel fails here with ClassCastException.
            LocationSettingsResult settings = (LocationSettingsResult) ParcelUtils.readParcelable(in, LocationSettingsResult.CREATOR);
            ((CallBlockViewModel) this).settingsListener.onSettingsResult(settings);
            return true;
        }
        return false;
    }

    public SettingsCallbackStub() {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
    }
}
