package wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class LongListParcelable extends model.BaseParcelable {
    public static final Parcelable.Creator<LongListParcelable> CREATOR = new LongListCreator();
    public final int count;
    public final List items;
    public final long timestamp;

    /**
     * Arguments run count, timestamp, items. count is kept as given, not taken from the size of
     * items.
     */
    public LongListParcelable(int count, long timestamp, List items) {
        this.count = count;
        this.timestamp = timestamp;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = pkg.info.ParcelWriter.beginHeader(parcel, 20293);
        pkg.info.ParcelWriter.writeInt(parcel, 2, this.count);
        pkg.info.ParcelWriter.writeLong(parcel, 3, this.timestamp);
        // LongListCreator reads this back as ConnectedNodeParcelable entries and leaves items null
        // when id 4 is absent.
        pkg.info.ParcelWriter.writeList(parcel, 4, this.items);
        pkg.info.ParcelWriter.finishHeader(parcel, start);
    }
}
