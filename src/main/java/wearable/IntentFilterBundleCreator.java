package wearable;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class IntentFilterBundleCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        IBinder binder = null;
        IntentFilter[] intentFilterArr = null;
        String str = null;
        String secondStr = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            if (fieldId == '\u0002') {
                binder = SafeParcelReader.readIBinder(parcel, header);
            } else if (fieldId == '\u0003') {
                intentFilterArr = SafeParcelReader.createTypedArray(parcel, header, IntentFilter.CREATOR);
            } else if (fieldId == '\u0004') {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != '\u0005') {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondStr = SafeParcelReader.createString(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ZipCombinerFunction(binder, intentFilterArr, str, secondStr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ZipCombinerFunction[size];
    }
}
