/*
 * Carries an int code and a flag to the wearable service as one safe-parcel object; writeToParcel
 * puts both inside a header whose length is filled in only at the end.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A code with an on/off flag (ids 2 and 3), read back by IntBoolCreator. */
public final class SwitchParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntBoolCreator();
    public final int code;
    public final boolean enabled;

    public SwitchParcelable(int code, boolean enabled) {
        this.code = code;
        this.enabled = enabled;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position, and finishObjectHeader needs that
        // position to write the object's final size after the fields.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, code);
        SafeParcelWriter.writeBoolean(parcel, 3, enabled);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
