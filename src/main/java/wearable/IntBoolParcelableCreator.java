package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Reads an IntBoolParcelable: code under id 2, enabled under id 3, other ids skipped. */
public final class IntBoolParcelableCreator implements Parcelable.Creator<IntBoolParcelable> {
    @Override
    public IntBoolParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0003') {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntBoolParcelable(code, enabled);
    }

    @Override
    public IntBoolParcelable[] newArray(int size) {
        return new IntBoolParcelable[size];
    }
}
