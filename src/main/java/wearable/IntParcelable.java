package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelable extends model.BaseParcelable {
    public static final Parcelable.Creator<IntParcelable> CREATOR = new IntParcelableCreator();
    public final int value;

    public IntParcelable(int value) { this.value = value; }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A single int under field id 2. IntParcelableCreator skips other ids and yields 0 when id
        // 2 is absent.
        int start = pkg.info.ParcelWriter.beginHeader(parcel, 20293);
        pkg.info.ParcelWriter.writeInt(parcel, 2, this.value);
        pkg.info.ParcelWriter.finishHeader(parcel, start);
    }
}
