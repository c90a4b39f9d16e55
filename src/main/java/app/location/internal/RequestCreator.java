/*
 * Rebuilds a RequestUpdateData from a SafeParcel-encoded Parcel by walking tagged fields until the
 * object's end position.
 */
package app.location.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // s is the absolute end position of this object, so the loop stops at its own data even
        // inside a larger parcel.
        int s = SafeParcelReader.validateObjectHeader(parcel);
        RequestHolder requestHolder = null;
        IBinder n = null;
        IBinder n2 = null;
        // Stays 1 when field 1 is absent from the parcel.
        int n3 = 1;
        while (parcel.dataPosition() < s) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits, the field id; for example, header 0x00040001
            // selects field 1, whose size is 4.
            switch ((char) i) {
                case 1: {
                    n3 = SafeParcelReader.readInt(parcel, i);
                    break;
                }
                case 2: {
                    requestHolder = SafeParcelReader.createParcelable(parcel, i, RequestHolder.CREATOR);
                    break;
                }
                case 3: {
                    n = SafeParcelReader.readIBinder(parcel, i);
                    break;
                }
                case 4: {
                    n2 = SafeParcelReader.readIBinder(parcel, i);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, i);
                    break;
                }
            }
        }
        // Throws if reading did not end exactly at s.
        SafeParcelReader.ensureAtEnd(parcel, s);
        return new RequestUpdateData(n3, requestHolder, n, n2);
    }

    @Override
    public final Object[] newArray(final int n) {
        // Gives a RequestUpdateData[] so typed array reads work.
        return new RequestUpdateData[n];
    }
}
