package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        String secondStr = null;
        String thirdStr = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == '\u0003') {
                secondStr = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != '\u0004') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdStr = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConfigListener(str, secondStr, thirdStr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ConfigListener[size];
    }
}
