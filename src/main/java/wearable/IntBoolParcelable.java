package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolParcelable extends model.BaseParcelable {
    public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new IntBoolParcelableCreator();
    public final int code;
    public final boolean enabled;

    public IntBoolParcelable(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Ids 2 and 3 are what a reader matches on, so they must not change apart from
        // IntBoolParcelable.CREATOR.
        int start = pkg.info.ParcelWriter.beginHeader(parcel, 20293);
        pkg.info.ParcelWriter.writeInt(parcel, 2, this.code);
        pkg.info.ParcelWriter.writeBoolean(parcel, 3, this.enabled);
        pkg.info.ParcelWriter.finishHeader(parcel, start);
    }
}
