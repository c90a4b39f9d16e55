/*
 * Carries three strings as one safe-parcel object, written under field ids 2, 3 and 4.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** Three strings (ids 2, 3 and 4) of a wearable-service call, read back by TripleStringCreator. */
public final class ConfigListener extends AbstractSafeParcelable {
    /**
     * The reading side lives in TripleStringCreator, which must use the same ids as writeToParcel.
     */
    public static final Parcelable.Creator CREATOR = new TripleStringCreator();
    public final String first;
    public final String second;
    public final String third;

    public ConfigListener(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With false, a null string is left out instead of being written, so the reader keeps its
        // default for that id.
        SafeParcelWriter.writeString(parcel, 2, first, false);
        SafeParcelWriter.writeString(parcel, 3, second, false);
        SafeParcelWriter.writeString(parcel, 4, third, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
