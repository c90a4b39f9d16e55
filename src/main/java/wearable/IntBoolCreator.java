package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                code = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != '\u0003') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                enabled = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SwitchParcelable(code, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchParcelable[size];
    }
}
