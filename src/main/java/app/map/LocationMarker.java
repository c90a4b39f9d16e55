/*
 * Manages one location marker stored under the fixed key LOCATION_ANNOTATION_KEY.
 * onBeforeRefreshAnnotations reads a title and snippet from user settings. createAnnotation uses
 * them to build a MarkerIconAnnotation once, and later calls return that same marker. moveMarker
 * jumps the marker to a new point without animation. animateToMarker centres the camera on the
 * marker's stored locations.
 */
package app.map;

import android.content.Context;
import android.location.Location;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.location.LocationRepository;
import app.location.LocationServicesChecker;
import timber.log.Timber;
import app.map2.IconAnchor2;
import app.map2.LatLng;
import app.map2.LatLngBoundsBuilder;
import app.map2.MapProvider2;
import app.resources4.AppDimenIds;
import app.device.SchedulerProvider;

public final class LocationMarker extends AnnotationManager {
    public int markerSize;
    public String title;
    public String snippet;
    /**
     * Passed unchanged to each new marker, like fadeDuration.
     */
    public int priority;
    /**
     * 0 at construction; updateLocationsAnimated sets it to 500 for markers created from then on.
     */
    public int fadeDuration;

    public LocationMarker(
        Context context,
        RequestManager requestManager,
        SchedulerProvider schedulerProvider,
        MapProvider2 mapFactory,
        AppSettings settings,
        LocationRepository locationRepo
    ) {
        super(context, requestManager, schedulerProvider, mapFactory, settings, locationRepo);
        this.markerSize = context.getResources().getDimensionPixelSize(AppDimenIds.location_marker_size);
        this.priority = 1;
        this.fadeDuration = 0;
    }

    @Override
    public final MapAnnotation createAnnotation(Object item) {
        Location location = (Location) item;
        Timber.Forest logger = Timber.Forest;
        logger.d("buildAnnotation: %s", location);

        MapAnnotation annotation = null;
        if (location != null) {
            // Every location maps to the same key, so at most one marker exists however many
            // locations are refreshed.
            annotation = (MapAnnotation) annotations.get("LOCATION_ANNOTATION_KEY");
            if (annotation == null) {
                annotation = new MarkerIconAnnotation(
                    context, requestManager, mapFactory, map, title, snippet, IconAnchor2.Center, markerSize, priority, fadeDuration
                );

                if (annotations.putIfAbsent("LOCATION_ANNOTATION_KEY", annotation) != null) {
                    annotations.replace("LOCATION_ANNOTATION_KEY", annotation);
                }
                logger.i("location added to map: %s", LocationServicesChecker.describe(location));
            }
        }
        return annotation;
    }

    @Override
    public final Object getByObjectId(int index, int limit, List locations) {
        // Each list entry is used directly as the item.
        return (Location) locations.get(index);
    }

    @Override
    public final void onBeforeRefreshAnnotations(List data) {
        // createAnnotation passes title and snippet only when it builds a new marker.
        this.title = userService.getRegion();
        this.snippet = userService.getPhoneNumber();
    }

    public final void updateLocationsAnimated(CompositeDisposable scope, List<Location> items, int limit, AnnotationManager.Callback2 callback) {
        // Set before adding, so a marker created in this pass gets a 500 fade; the value stays for
        // later passes.
        fadeDuration = 500;
        addAnnotations(scope, items, callback);
    }

    public final void moveMarker(Location location) {
        MarkerIconAnnotation annotation = (MarkerIconAnnotation) annotations.get("LOCATION_ANNOTATION_KEY");

        // Does nothing until the marker exists and the map is ready.
        if (annotation != null && isReady()) {
            // Any running animation is cancelled before the position is set directly.
            annotation.cancelAnimation();

            if (annotation.marker != null) {
                annotation.marker.updatePosition(annotation.mapFactory.newLatLng(location.getLatitude(), location.getLongitude()));
            }

            // Both lastPosition and the first locations entry are updated, so animateToMarker
            // centres on the new point.
            annotation.lastPosition = annotation.mapFactory.newLatLng(location.getLatitude(), location.getLongitude());
            annotation.locations.set(0, mapFactory.newLatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    /** Moves the camera onto the location marker at the zoom (animateToMarker, the map screen's name). */
    public final void zoomToLocation(float zoom) {
        animateToMarker(zoom);
    }

    public final LatLng animateToMarker(float zoom) {
        LatLng centerLatLng = null;
        MapAnnotation baseAnnotation = (MapAnnotation) annotations.get("LOCATION_ANNOTATION_KEY");

        if (baseAnnotation != null && baseAnnotation.locations != null && !baseAnnotation.locations.isEmpty() && isReady()) {
            // With a single stored point, the centre of the bounds is that point.
            LatLngBoundsBuilder builder = mapFactory.newLatLngBoundsBuilder();

            builder.include(baseAnnotation.locations);
            centerLatLng = builder.build().getCenter();

            // 500 ms camera move; null is returned when no camera move happens.
            map.animateCamera(centerLatLng, zoom, 500);
        }
        return centerLatLng;
    }
}
