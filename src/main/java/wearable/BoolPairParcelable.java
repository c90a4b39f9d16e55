/*
 * Immutable value that carries an int code and two boolean flags across a Parcel in SafeParcel
 * form. writeToParcel stores them under field ids 2, 3 and 4. CREATOR, a BoolPairCreator, reads
 * those same ids back, skips any other id, and leaves an absent field at 0 or false.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolPairParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<BoolPairParcelable> CREATOR = new BoolPairCreator();
    public final int code;
    public final boolean flagOne;
    public final boolean flagTwo;

    public BoolPairParcelable(int code, boolean flagOne, boolean flagTwo) {
        this.code = code;
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the position that finishObjectHeader later patches with the
        // object's length, so every field write has to sit between the two calls.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 3, this.flagOne);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 4, this.flagTwo);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
