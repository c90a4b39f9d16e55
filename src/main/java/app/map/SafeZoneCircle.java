/*
 * Draws one geofence as a circle overlay on the map and keeps it matched to later values of that
 * geofence. The first bind builds the overlay with theme colours. Later binds only move or resize
 * it when the centre or radius changed. data and locations come from MapAnnotation, and
 * setGeofence sets both, with locations holding the single centre point.
 */
package app.map;

import android.content.Context;
import android.location.Location;
import android.util.TypedValue;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Geofence;

import app.device.DimensionsKt;
import app.map2.CircleOverlay;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.LatLng;
import resources.R;

import java.util.Arrays;
import java.util.Objects;

public final class SafeZoneCircle extends MapAnnotation<Geofence> {

    /**
     * Handle to the drawn overlay; it is null until the first bind.
     */
    public CircleOverlay circle;

    public SafeZoneCircle(
            Context context,
            RequestManager glide,
            MapProvider2 mapFactory,
            MapController map) {

        super(context, glide, mapFactory, map);
    }

    @Override
    public final void bind(Geofence data) {
        // With no geofence stored yet, this is the first bind and the overlay is built; later
        // binds take the update path below.
        if (this.data == null) {
            setGeofence(data);
            // Removes any overlay this object already holds before a new one is added.
            unbind();
            // With resolveRefs set to true, each TypedValue's resourceId ends up holding the
            // colour resource, which ContextCompat.getColor then reads.
            TypedValue fillColorValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.safeZoneFillColor, fillColorValue, true);
            TypedValue strokeColorValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.safeZoneStrokeColor, strokeColorValue, true);
            // The radius is passed as a long value, and the stroke width is 2 dp converted to
            // pixels.
            circle = map.addCircle(
                    mapFactory.newCircleOptions(
                            this.data.getId(),
                            locations.get(0),
                            this.data.getRadius().longValue(),
                            DimensionsKt.dpToPx(context, 2.0F),
                            androidx.core.content.ContextCompat.getColor(context, strokeColorValue.resourceId),
                            androidx.core.content.ContextCompat.getColor(context, fillColorValue.resourceId)
                    )
            );
            return;
        }

        Location location = data.getLocation();
        LatLng newLocation = mapFactory.newLatLng(location.getLatitude(), location.getLongitude());
        // The overlay is redrawn only when the centre differs under equals or the radius differs;
        // an identical geofence changes nothing.
        if (!Objects.equals(locations.get(0), newLocation) || !this.data.getRadius().equals(data.getRadius())) {
            setGeofence(data);
            circle.update(locations.get(0), this.data.getRadius().longValue());
        }
    }

    @Override public final void unbind() {
        if (circle != null) {
            circle.remove();
        }
    }

    /**
     * Replaces locations with a one-element list holding the geofence centre; the geofence's
     * location must be non-null.
     */
    public final void setGeofence(Geofence geofence) {
        data = geofence;
        Location location = geofence.getLocation();
        locations = Arrays.asList(mapFactory.newLatLng(location.getLatitude(), location.getLongitude()));
    }
}
