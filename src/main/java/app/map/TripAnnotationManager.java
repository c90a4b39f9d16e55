/*
 * Annotation manager that draws the history feed as polylines, each entry's points joining it to
 * the entry before it in the list. getByObjectId builds the point list, and the outer list must
 * hold HistoryItemEntry items. createAnnotation keeps one PolylineAnnotation per distinct list, as
 * the line manager does.
 */
package app.map;

import android.content.Context;
import android.location.Location;

import app.common2.HistoryFeed;
import app.device.SchedulerProvider;
import app.location.LocationRepository;
import app.map2.LatLng;
import app.map2.MapProvider2;

import com.bumptech.glide.RequestManager;
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry;
import com.dallenia.safepath.family.core.data.model.drive.Trip;
import com.dallenia.safepath.family.core.data.model.notification.NotificationType;
import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.ArrayList;
import java.util.List;

public final class TripAnnotationManager extends AnnotationManager<Object, List<LatLng>, List<LatLng>> {

    public HistoryFeed tripLocator;

    public TripAnnotationManager(Context context, RequestManager requestManager, SchedulerProvider scheduler,
            MapProvider2 mapFactory, HistoryFeed tripLocator, AppSettings userService, LocationRepository resources) {
        super(context, requestManager, scheduler, mapFactory, userService, resources);
        this.tripLocator = tripLocator;
    }

    @Override
    public void onBeforeRefreshAnnotations(List outer) {
        // no-op
    }

    @Override
    public List<LatLng> getByObjectId(int outerIndex, int innerIndex, List list) {
         List<LatLng> list1 = new ArrayList<>();
         // The entry at outerIndex - 1 is the link; at index 0 there is none, and innerIndex is
         // not used.
         HistoryItemEntry prev = outerIndex - 1 >= 0 ? (HistoryItemEntry) list.get(outerIndex - 1) : null;
         HistoryItemEntry last = (HistoryItemEntry) list.get(outerIndex);

         Location prevLocation = null;
         if (prev != null) {
             // A previous trip contributes its start location; any other entry uses the location
             // tripLocator gives for it, which may be null.
             if (prev.getEvent().getType() == NotificationType.Trip) {
                 prevLocation = ((Trip) prev.getEvent().getData()).getStartLocation();
             } else {
                 prevLocation = tripLocator.getHistoryLocation(prev);
             }
         }

         if (last.getEvent().getType() == NotificationType.Trip) {
             Trip trip = (Trip) last.getEvent().getData();
             // A trip gives its decoded path, with the previous location appended as the last
             // point when there is one.
             list1.addAll(mapFactory.decodePath(trip.getPath()));

             if (prevLocation != null) {
                 list1.add(mapFactory.newLatLng(prevLocation.getLatitude(), prevLocation.getLongitude()));
             }
         } else {
             Location lastLocation = tripLocator.getHistoryLocation(last);
             // Any other entry gives a two-point segment from its own location to the previous
             // one, but only when both are known; otherwise the list stays empty.
             if (lastLocation != null && prevLocation != null) {
                 list1.add(mapFactory.newLatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
                 list1.add(mapFactory.newLatLng(prevLocation.getLatitude(), prevLocation.getLongitude()));
             }
         }
         // Example: at index 0 a trip yields just its path, while a non-trip entry yields an empty
         // list.
         return list1;
    }

    @Override
    public MapAnnotation createAnnotation(List<LatLng> latLngs) {
        MapAnnotation annotation = null;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("buildAnnotation: %s", latLngs);
        if (latLngs != null) {
            // Equal point lists share one annotation; a null list returns null.
            annotation = annotations.get(latLngs);
            if (annotation == null) {
                annotation = new PolylineAnnotation(context, requestManager, mapFactory, map);
                if (annotations.putIfAbsent(latLngs, annotation) != null) {
                    // Overwrites an entry that appeared after the get, so the new annotation is
                    // the one stored.
                    annotations.replace(latLngs, annotation);
                }
                logger.i("line added to map: %s", latLngs);
            }
        }
        return annotation;
    }
}
