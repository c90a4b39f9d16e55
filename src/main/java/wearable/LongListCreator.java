package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class LongListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int count = 0;
        long timestamp = 0;
        ArrayList arrayList = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                count = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId == '\u0003') {
                timestamp = SafeParcelReader.readLong(parcel, header);
            } else if (fieldId != '\u0004') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                arrayList = SafeParcelReader.createTypedList(parcel, header, ConnectedNodeParcelable.CREATOR);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LongListParcelable(count, timestamp, arrayList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LongListParcelable[size];
    }
}
