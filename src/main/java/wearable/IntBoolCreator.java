package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntBoolCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.s(parcel);
        int code = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                code = SafeParcelReader.o(parcel, header);
            } else if (fieldId != '\u0003') {
                SafeParcelReader.r(parcel, header);
            } else {
                enabled = SafeParcelReader.j(parcel, header);
            }
        }
        SafeParcelReader.i(parcel, end);
        return new SwitchParcelable(code, enabled);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SwitchParcelable[size];
    }
}
