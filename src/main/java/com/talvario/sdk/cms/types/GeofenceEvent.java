package com.talvario.sdk.cms.types;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One geofence transition as CmsProvider carries it in the "com.talvario.cms.extra.GEOFENCE" extra:
 * the transition type (the value createGeofence registered as the fence's interest), the names of the
 * fences that fired (LatLngFence.name is the request id) and the location that triggered it.
 */
public class GeofenceEvent implements Parcelable {

    public final int geofenceTransition;
    public final String[] fenceNames;
    public final Location triggeringLocation;

    public GeofenceEvent(int geofenceTransition, String[] fenceNames, Location triggeringLocation) {
        this.geofenceTransition = geofenceTransition;
        this.fenceNames = fenceNames;
        this.triggeringLocation = triggeringLocation;
    }

    @Override
    public String toString() {
        return "GeofenceEvent{" + geofenceTransition + " " + java.util.Arrays.toString(fenceNames) + "}";
    }

    // Parcelable support

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the read order in the Parcel constructor.
        out.writeInt(geofenceTransition);
        out.writeStringArray(fenceNames);
        out.writeParcelable(triggeringLocation, flags);
    }

    public static final Parcelable.Creator<GeofenceEvent> CREATOR = new Parcelable.Creator<GeofenceEvent>() {
        @Override
        public GeofenceEvent createFromParcel(Parcel in) {
            return new GeofenceEvent(in);
        }

        @Override
        public GeofenceEvent[] newArray(int size) {
            return new GeofenceEvent[size];
        }
    };

    public GeofenceEvent(Parcel in) {
        geofenceTransition = in.readInt();
        fenceNames = in.createStringArray();
        triggeringLocation = in.readParcelable(Location.class.getClassLoader());
    }
}
