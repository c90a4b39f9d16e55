/*
 * Immutable single int written under SafeParcel field id 2. IntValueCreator restores it, skips
 * other ids, and yields 0 when the field is missing. Its layout matches IntParcelable, but it is a
 * distinct type.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntValueParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<IntValueParcelable> CREATOR = new IntValueCreator();
    public final int value;

    public IntValueParcelable(int value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.value);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
