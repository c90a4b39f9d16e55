package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for wearable-service payloads whose fields this app does not use: it checks the
 * safe-parcel object header, steps over every field, and returns an empty instance, so the parcel
 * is left positioned after the object.
 */
final class SkippedFieldsCreator<T> implements Parcelable.Creator<T> {

    interface Factory<T> {
        T create();
    }

    interface ArrayFactory<T> {
        T[] create(int size);
    }

    private final Factory<T> factory;
    private final ArrayFactory<T> arrayFactory;

    SkippedFieldsCreator(Factory<T> factory, ArrayFactory<T> arrayFactory) {
        this.factory = factory;
        this.arrayFactory = arrayFactory;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return factory.create();
    }

    @Override
    public T[] newArray(int size) {
        return arrayFactory.create(size);
    }
}
