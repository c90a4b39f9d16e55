package app.location.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads and writes the optional values of the location service's binder calls: a parcelable is
 * preceded by 1 when present and 0 when null, an interface is written as its binder (or null).
 */
public final class ParcelUtils {

    private ParcelUtils() {
    }

    /** Returns null when the parcel holds the 0 marker of an absent value. */
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, 0);
    }

    public static void writeInterface(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
