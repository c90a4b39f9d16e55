package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends model.BaseParcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Id 2 is the only field, and the reader behind CREATOR has to look for the same id.
        int start = pkg.info.ParcelWriter.beginHeader(parcel, 20293);
        pkg.info.ParcelWriter.writeInt(parcel, 2, this.value);
        pkg.info.ParcelWriter.finishHeader(parcel, start);
    }
}
