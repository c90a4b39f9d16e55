package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads a ParcelableInt: its value under field id 2, other ids skipped. */
public final class ParcelableIntCreator implements Parcelable.Creator<ParcelableInt> {
    @Override
    public ParcelableInt createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == '\u0002') {
                value = SafeParcelReader.readInt(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableInt(value);
    }

    @Override
    public ParcelableInt[] newArray(int size) {
        return new ParcelableInt[size];
    }
}
