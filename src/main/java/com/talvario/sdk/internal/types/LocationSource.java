/*
 * Enum of location sources. Each constant carries a short name that toString returns, and it is
 * parcelled by ordinal.
 */
package com.talvario.sdk.internal.types;

import android.os.Parcel;
import android.os.Parcelable;

public enum LocationSource implements Parcelable {
    GPS("gpsloc"),
    NETLOC("netloc");

    public final String name;

    LocationSource(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Only the ordinal is written, so reordering or inserting constants changes what
        // already-parcelled values read back as.
        out.writeInt(this.ordinal());
    }

    public static final Creator<LocationSource> CREATOR = new Creator<LocationSource>() {
        @Override
        public LocationSource createFromParcel(Parcel parcel) {
            // An index outside the constants throws ArrayIndexOutOfBoundsException.
            return LocationSource.values()[parcel.readInt()];
        }

        @Override
        public LocationSource[] newArray(int i) {
            return new LocationSource[i];
        }
    };

    @Override
    public String toString() {
        return name;
    }
}
