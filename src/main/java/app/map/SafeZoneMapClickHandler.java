/*
 * Turns a map tap into a Location and reports the first safe zone that contains it to the owning
 * layer's geofenceClickListener. Zones with no data or no location are skipped.
 */
package app.map;

import android.location.Location;

import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.geofence.GeofenceUtils;

import app.map2.MapController;
import app.map2.LatLng;

public final class SafeZoneMapClickHandler implements MapController.MapClickListener {
    public final SafeZoneLayer owner;

    public SafeZoneMapClickHandler(SafeZoneLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // The provider name "CLICK" is only a label; only the latitude and longitude are filled
        // in.
        Location location = new Location("CLICK");
        location.setLatitude(latLng.getLatitude());
        location.setLongitude(latLng.getLongitude());

        if (owner.geofenceClickListener != null) {
            // The loop stops at the first match in the map's iteration order, so overlapping zones
            // after it are not reported.
            for (MapAnnotation<Geofence> circle : owner.annotations.values()) {
                if (circle.data != null
                        && circle.data.getLocation() != null
                        && GeofenceUtils.isWithinRadius(location,circle.data.getLocation(), circle.data.getRadius().longValue())) {
                    owner.geofenceClickListener.onGeofenceClick(circle.data);
                    return;
                }
            }
        }
    }
}
