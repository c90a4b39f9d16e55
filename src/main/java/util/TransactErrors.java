package util;

import android.os.Parcel;

/** Error of the wearable AIDL stubs for a transaction whose argument is read but not served here. */
public final class TransactErrors {
    private TransactErrors() {
    }

    /** Checks the argument was the whole call, then gives the error to throw. */
    public static UnsupportedOperationException unhandled(Parcel parcel) {
        ipc.ParcelHelpers.enforceNoDataAvail(parcel);
        return new UnsupportedOperationException("Unhandled wearable transaction");
    }
}
