package ipc;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the AIDL stubs: reading a nullable typed object and checking nothing is left. */
public final class ParcelHelpers {
    private ParcelHelpers() {
    }

    /** Reads the marker int written by writeTypedObject: 0 means null, else the object follows. */
    public static <T extends Parcelable> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return creator.createFromParcel(parcel);
    }

    /** Fails when the caller sent more data than the call reads. */
    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
