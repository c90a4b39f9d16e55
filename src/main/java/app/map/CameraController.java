package app.map;

import android.graphics.PointF;
import android.location.Location;

import app.location.LocationRepository;
import app.map2.LatLng;
import app.map2.LatLngBounds;
import app.map2.LatLngBoundsBuilder;
import app.map2.MapController;
import app.map2.MapProvider2;

import com.dallenia.safepath.family.core.data.service.AppSettings;

/**
 * Base for camera moves. Every operation does nothing until map is assigned.
 */
public abstract class CameraController {

    public final LocationRepository resources;

    public MapProvider2 mapFactory;
    public AppSettings userService;

    public MapController map;

    public CameraController(MapProvider2 mapFactory, AppSettings userService, LocationRepository resources) {
        this.mapFactory = mapFactory;
        this.userService = userService;
        this.resources = resources;
    }

    public void moveToLocation(LatLng location, float zoom) {
        if (isMapReady()) {
            timber.log.Timber.i("zoomToDefaultLocation");
            map.moveCamera(location, zoom);
        }
    }

    /** Moves the camera to the location at the zoom, without animation (see {@link #moveToLocation}). */
    public void moveCamera(LatLng location, float zoom) {
        moveToLocation(location, zoom);
    }

    /**
     * Animates the camera, at the current zoom, to the locations (one location: onto it; several: the
     * centre of their bounds) over durationMs. The map reports no end of the animation, so onDone
     * runs on the main thread once durationMs has passed; the timer is kept in disposables, so
     * disposing them drops it. Nothing happens while the map is not ready or without a location.
     */
    public void animateCamera(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, java.util.List<Location> locations, int durationMs, Runnable onDone) {
        if (!isMapReady() || locations == null) {
            return;
        }
        LatLngBoundsBuilder builder = mapFactory.newLatLngBoundsBuilder();
        int count = 0;
        for (Location location : locations) {
            if (location != null) {
                builder.include(mapFactory.newLatLng(location.getLatitude(), location.getLongitude()));
                count++;
            }
        }
        if (count == 0) {
            return;
        }
        map.animateCamera(builder.build().getCenter(), map.getZoom(), durationMs);
        disposables.add(io.reactivex.rxjava3.core.Completable.timer(durationMs, java.util.concurrent.TimeUnit.MILLISECONDS, io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onDone::run));
    }

    public final LatLng defaultLatLng() {
        // The default center takes getScore as latitude and getDistance as longitude.
        return mapFactory.newLatLng(userService.getScore(), userService.getDistance());
    }

    /**
     * Distance in meters between the camera target and the map point under the given screen point.
     * Returns 0 when the map is not ready.
     */
    public float getCenterDistance(PointF point2) {
        if (isMapReady()) {
            LatLng center = map.getCameraPositionTarget();
            LatLng right = map.getProjectionLocation(point2);
            Location c = new Location("center");
            c.setLatitude(center.getLatitude());
            c.setLongitude(center.getLongitude());

            Location r = new Location("right");
            r.setLatitude(right.getLatitude());
            r.setLongitude(right.getLongitude());
            return r.distanceTo(c);
        }
        return 0;
    }

    public LatLng zoomToBoundsDefault(final LatLngBoundsBuilder boundsBuilder, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        // Uses 500 as radiusRanging.
        return zoomToBounds(boundsBuilder, paddingLeft, paddingTop, paddingRight, paddingBottom, 500);
    }

    /** zoomToBounds with the default ranging radius (the map screen's five-argument call). */
    public LatLng zoomToBounds(final LatLngBoundsBuilder boundsBuilder, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        return zoomToBoundsDefault(boundsBuilder, paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    public LatLng zoomToBounds(final LatLngBoundsBuilder boundsBuilder, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int radiusRanging) {
        if (boundsBuilder != null && isMapReady()) {
            timber.log.Timber.i("zoomToBounds");
            LatLngBounds latLngBounds = GeodesicUtils.expandBounds(boundsBuilder, mapFactory, radiusRanging);
            // The camera does not move here; the callback animates after the map reports loaded,
            // while the center is returned immediately.
            map.setOnMapLoadedListener(new CameraAnimationCallback(this, latLngBounds, paddingLeft, paddingTop, paddingRight, paddingBottom));
            return latLngBounds.getCenter();
        }
        // Null both for a null builder and when the map is not ready.
        return null;
    }

    public void zoomToDefaultLocation() {
        if (isMapReady()) {
            timber.log.Timber.i("zoomToDefaultLocation");
            // Zoom 4 is passed through getNormalizedZoom before use.
            map.moveCamera(defaultLatLng(), mapFactory.getNormalizedZoom(4.0f));
        }
    }

    public boolean isMapReady() {
        return map != null;
    }

    /**
     * Whether this layer can draw: the same as {@link #isMapReady()}, under the name screens and
     * layers ask with.
     */
    public boolean isReady() {
        return isMapReady();
    }

    /** Whether a map is attached (the same as {@link #isMapReady()}, the name SafeZoneLayer asks with). */
    public boolean hasMap() {
        return isMapReady();
    }

    /** The map this controller draws on, under the name the map screens use; the same as {@link #map}. */
    public MapController getMapController() {
        return map;
    }

    public void setMapController(MapController mapController) {
        this.map = mapController;
    }

    /** The camera target (the map's center); null while no map is attached. */
    public LatLng getCenter() {
        return map != null ? map.getCameraPositionTarget() : null;
    }
}
