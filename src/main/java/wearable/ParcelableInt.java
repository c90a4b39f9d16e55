/*
 * Immutable single int written under SafeParcel field id 2; CREATOR is a ParcelableIntCreator.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInt extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableInt> CREATOR = new ParcelableIntCreator();
    public final int value;

    public ParcelableInt(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.value);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
