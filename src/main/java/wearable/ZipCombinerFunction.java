/*
 * Packs a listener registration into one safe-parcel object for the wearable service. The
 * constructor keeps the binder, the filters and the two strings as final fields, and writeToParcel
 * writes them inside a single object header. IntentFilterBundleCreator serves as its creator.
 */
package wearable;

import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A listener registration sent to the wearable service: the listener's binder (id 2), its intent
 * filters (id 3) and two optional strings (ids 4 and 5).
 */
public final class ZipCombinerFunction extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new IntentFilterBundleCreator();
    public final IBinder binder;
    public final IntentFilter[] intentFilters;
    public final String first;
    public final String second;

    public ZipCombinerFunction(IBinder binder, IntentFilter[] intentFilters, String first, String second) {
        this.binder = binder;
        this.intentFilters = intentFilters;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        // With the false flags, a null binder, filter array or string is left out rather than
        // written as a null field, so a reader finds that field absent.
        SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
        SafeParcelWriter.writeTypedArray(parcel, 3, intentFilters, flags, false);
        SafeParcelWriter.writeString(parcel, 4, first, false);
        SafeParcelWriter.writeString(parcel, 5, second, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
