/*
 * Annotation manager in which each item of the outer list is already a point list, drawn as one
 * polyline kept per distinct point list.
 */
package app.map;

import android.content.Context;

import app.device.SchedulerProvider;
import app.location.LocationRepository;
import app.map2.LatLng;
import app.map2.MapProvider2;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.List;

public final class LineAnnotationManager extends AnnotationManager<Object, List<LatLng>, List<LatLng>> {

    public LineAnnotationManager(Context context, RequestManager requestManager, SchedulerProvider scheduler,
            MapProvider2 mapFactory, AppSettings userService, LocationRepository resources) {
        super(context, requestManager, scheduler, mapFactory, userService, resources);
    }

    @Override
    public void onBeforeRefreshAnnotations(List outer) {
        // no-op
    }

    @Override
    public List<LatLng> getByObjectId(int outerIndex, int innerIndex, List list) {
        // innerIndex is not used, and the element is cast unchecked, so the list must hold
        // List<LatLng> items.
        return (List<LatLng>) list.get(outerIndex);
    }

    @Override
    public MapAnnotation createAnnotation(List<LatLng> latLngs) {
        MapAnnotation annotation = null;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("buildAnnotation: %s", latLngs);
        if (latLngs != null) {
            // The point list itself is the key, so two lists with equal contents share one
            // annotation; a null list gives null.
            annotation = annotations.get(latLngs);
            if (annotation == null) {
                annotation = new PolylineAnnotation(context, requestManager, mapFactory, map);
                if (annotations.putIfAbsent(latLngs, annotation) != null) {
                    // If an entry for the key appeared after the get, it is overwritten, so the
                    // new annotation is the one stored and returned.
                    annotations.replace(latLngs, annotation);
                }
                logger.i("line added to map: %s", latLngs);
            }
        }
        return annotation;
    }
}
