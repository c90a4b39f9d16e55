package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BoolPairCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean flagOne = false;
        boolean flagTwo = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0003') {
                flagOne = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId != '\u0004') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flagTwo = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BoolPairParcelable(code, flagOne, flagTwo);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BoolPairParcelable[size];
    }
}
