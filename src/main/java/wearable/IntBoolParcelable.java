/*
 * Immutable pair of an int code and a boolean flag, sent across a Parcel in SafeParcel form. The
 * code goes under field id 2 and the flag under field id 3.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntBoolParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    /**
     * A reader must use the same field ids that writeToParcel writes below, 2 for the code and 3
     * for the flag.
     */
    public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new IntBoolParcelableCreator();
    public final int code;
    public final boolean enabled;

    public IntBoolParcelable(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.enabled);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
