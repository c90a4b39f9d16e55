/*
 * Immutable record sent in SafeParcel form: an int count under id 2, a long timestamp under id 3,
 * and a typed list under id 4. LongListCreator rebuilds the list with
 * ConnectedNodeParcelable.CREATOR, so a round trip only works when items holds that type.
 */
package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LongListParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<LongListParcelable> CREATOR = new LongListCreator();
    public final int count;
    public final List items;
    public final long timestamp;

    public LongListParcelable(int count, long timestamp, List items) {
        this.count = count;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, this.count);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, 3, this.timestamp);
        // With writeNull false, a null items list writes no field at all; LongListCreator then
        // never sees id 4 and leaves items null.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedList(parcel, 4, this.items, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
