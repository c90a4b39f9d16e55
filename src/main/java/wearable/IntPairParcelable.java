package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends model.BaseParcelable {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new IntPairCreator();
    public final int first;
    public final int second;

    public IntPairParcelable(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 2 and 3 are the contract with IntPairCreator, which reads a missing id as 0
        // and skips unknown ids.
        int start = pkg.info.ParcelWriter.beginHeader(parcel, 20293);
        pkg.info.ParcelWriter.writeInt(parcel, 2, this.first);
        pkg.info.ParcelWriter.writeInt(parcel, 3, this.second);
        pkg.info.ParcelWriter.finishHeader(parcel, start);
    }
}
