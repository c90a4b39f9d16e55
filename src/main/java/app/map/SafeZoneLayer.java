/*
 * Keeps safe-zone circles on the map through AnnotationManager. createAnnotation builds or reuses
 * one SafeZoneCircle per geofence id in the inherited annotations map. setMap registers a click
 * handler that reads those circles and geofenceClickListener when a tap happens. attachMap and
 * showSafeZones are aliases that hand off to setMap and addAnnotations.
 */
package app.map;

import android.content.Context;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.Geofence;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import app.device.SchedulerProvider;
import app.location.LocationRepository;
import app.map2.MapController;
import app.map2.MapProvider2;
import app.map2.LatLng;

import java.util.List;

public final class SafeZoneLayer  extends AnnotationManager<Geofence, String, Geofence> {

    public SafeZoneLayer(Context context, RequestManager glide, SchedulerProvider schedulers, MapProvider2 mapFactory, AppSettings settings, LocationRepository locationRepository) {
        super(context, glide, schedulers, mapFactory, settings, locationRepository);
    }

    /**
     * Receives taps inside a zone; while it is null, the click handler ignores map taps.
     */
    public GeofenceClickListener geofenceClickListener;

    /**
     * Returns null, and so adds no circle, when the geofence is null, has no location, or has a
     * radius not above 0. A circle already stored under the id is reused, and a new circle is not
     * bound here.
     */
    @Override
    public final SafeZoneCircle createAnnotation(Geofence data) {
        SafeZoneCircle circle = null;
        Object[] objArr = {data};
        timber.log.Timber.d("buildAnnotation: %s", objArr);
        if (data != null && data.getLocation() != null && data.getRadius() > 0) {
            // If data already exists, return it.
            circle = (SafeZoneCircle) annotations.get(data.getId());
            if (circle == null) {
                // Create New Data
                circle = new SafeZoneCircle(context, requestManager, mapFactory, map);
                // If another entry appeared under the id after the lookup, replace puts this
                // circle in its place, so the returned circle is the stored one.
                MapAnnotation<Geofence> existingCircle = annotations.putIfAbsent(data.getId(), circle);
                if (existingCircle != null) {
                    annotations.replace(data.getId(), circle);
                }
                timber.log.Timber.i("safezone added to map: %s", data.getName());
            }
        }
        return circle;
    }

    @Override
    public final Geofence getByObjectId(int index, int id, List<? extends Geofence> data) {
        return data.get(index);
    }

    /**
     * No preparation is needed before a refresh.
     */
    @Override public final void onBeforeRefreshAnnotations(List<? extends Geofence> allData) {
    }

    /**
     * Returns null while no map is attached.
     */
    public final LatLng getCameraTarget() {
        return hasMap() ? map.getCameraPositionTarget() : null;
    }

    /**
     * The handler keeps a reference to this layer, so it sees the current annotations and listener
     * at tap time.
     */
    public final void setMap(MapController map) {
        this.map = map;
        if (hasMap()) {
            map.addOnMapClickListener(new SafeZoneMapClickHandler(this));
        }
    }

    /** Attaches the map (setMap, the safe zone screen's name). */
    public final void attachMap(MapController map) {
        setMap(map);
    }

    /** Draws the zones and calls back when they are placed (addAnnotations, the safe zone screen's name). */
    public final void showSafeZones(io.reactivex.rxjava3.disposables.CompositeDisposable disposables, List<Geofence> safeZones, AnnotationManager.Callback2 callback) {
        addAnnotations(disposables, safeZones, callback);
    }

    public interface GeofenceClickListener {
        void onGeofenceClick(Geofence safeZone);
    }
}
