/*
 * Turns trip events into map markers during the annotation manager's update pass. Each event
 * becomes a pair of the event and a label: the safe zone name for start/end events that have one,
 * else a geocoded address of the path's first point. Each pair becomes a TripMarker whose icons
 * follow the event type and, for start/end, the map's default style. updateMarker rebuilds one
 * event's label off the main thread and applies it on the main thread.
 */
package app.map

import android.content.Context
import com.bumptech.glide.RequestManager
import com.dallenia.safepath.family.core.data.model.drive.StartEndTripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import com.dallenia.safepath.family.core.data.service.AppSettings as ClientConfigurationService
import common.DriveEventIconPacksWrapper
import app.device.SchedulerProvider
import geocoding.Geocoder2 as Geocoder
import app.location.LocationRepository
import app.map2.MapProvider2 as MapProvider
import app.map2.MapStyle
import res.R
import parentalcontrol.timelimit.AddressFormatter
import java.util.concurrent.Callable

/**
 * Places one TripMarker per trip event, keyed by tripEventId, labelled with a safe zone name
 * or a geocoded address.
 */
class TripEventAnnotations(
    context: Context,
    requestManager: RequestManager,
    schedulerProvider: SchedulerProvider,
    mapProvider: MapProvider,
    clientConfigurationService: ClientConfigurationService,
    locationManager: LocationRepository,
    val geocoding: Geocoder
) :
    AnnotationManager<TripEvent, String, androidx.core.util.Pair<TripEvent, String>>(
        context,
        requestManager,
        schedulerProvider,
        mapProvider,
        clientConfigurationService,
        locationManager
    ) {

    /**
     * Read only when a marker is created, so a change reaches later markers but not ones already
     * placed.
     */
    var route: Int = 0

    /**
     * Scheduler source for updateMarker. It starts as the constructor's provider.
     */
    var schedulers: SchedulerProvider = schedulerProvider

    /**
     * Pixel size from the trip_marker_size dimension, read once here and given to every
     * TripMarker.
     */
    val size =
        context.resources.getDimensionPixelSize(R.dimen.trip_marker_size)

    val enhancedWrapper: DriveEventIconPacksWrapper = DriveEventIconPacksWrapper()

    /**
     * Returns null when obj or obj.first is null. The model is still logged whenever obj itself is
     * non-null.
     */
    override fun createAnnotation(obj: androidx.core.util.Pair<TripEvent, String>?): MapAnnotation<androidx.core.util.Pair<TripEvent, String>>? {
        var marker: TripMarker? = null
        if (obj != null) {
            if (obj.first != null) {
                val tripEventId = obj.first.tripEventId
                val tripEvent = obj.first
                // The StartEnd branch yields a list with the same drawable twice. Any unlisted
                // type gets -1 for both entries.
                val icons = when (tripEvent.type) {
                    TripEventType.HardAcceleration -> enhancedWrapper.hardAccelerationIcons
                    TripEventType.HardBrake -> enhancedWrapper.hardBrakeIcons
                    TripEventType.HardTurn -> enhancedWrapper.hardTurnIcons
                    TripEventType.PhoneUsage -> enhancedWrapper.phoneUsageIcons
                    TripEventType.Overspeed -> enhancedWrapper.overspeedIcons
                    TripEventType.Collision -> enhancedWrapper.collisionIcons
                    TripEventType.StartEnd -> {
                        // Start and end markers use circle shapes matching the map style
                        val start = (tripEvent as StartEndTripEvent).isStart
                        // The Streets style gets the light circles and any other default style the
                        // _dark ones. The cast above assumes every StartEnd event is a
                        // StartEndTripEvent.
                        val isStreets = mapFactory.defaultStyle == MapStyle.Streets
                        if (start) {
                            if (isStreets) {
                                listOf(R.drawable.shape_circle_event_start, R.drawable.shape_circle_event_start)
                            } else {
                                listOf(R.drawable.shape_circle_event_start_dark, R.drawable.shape_circle_event_start_dark)
                            }
                        } else {
                            if (isStreets) {
                                listOf(R.drawable.shape_circle_event_end, R.drawable.shape_circle_event_end)
                            } else {
                                listOf(R.drawable.shape_circle_event_end_dark, R.drawable.shape_circle_event_end_dark)
                            }
                        }
                    }
                    else -> listOf(-1, -1)
                }
                marker = TripMarker(
                    context,
                    requestManager,
                    mapFactory,
                    map,
                    size,
                    route,
                    icons,
                    tripEventId
                )
                // If the id is already stored, the new marker replaces the old entry, so the map
                // keeps the latest marker per trip event id. This pass's removal loop then keeps
                // it, since it is in that pass's list.
                if (this.annotationMap.putIfAbsent(tripEventId, marker) != null) {
                    this.annotationMap.replace(tripEventId, marker)
                }
            }
            timber.log.Timber.i("location added to map: %s", obj.toString())
        }
        return marker
    }

    override fun onBeforeRefreshAnnotations(objects: List<TripEvent>) {
    }

    /**
     * The long-press radius is ignored; the model depends only on the event at position.
     */
    override fun getByObjectId(position: Int, radius: Int, objects: List<TripEvent>): androidx.core.util.Pair<TripEvent, String>? {
        return toAnnotationModel(position, objects)
    }

    /**
     * Example: a start event with safeZoneName "Home" gives Pair(event, "Home"). Otherwise the
     * geocoder result is used directly, so both callers run this on the io scheduler.
     */
    fun toAnnotationModel(position: Int, values: List<TripEvent>): androidx.core.util.Pair<TripEvent, String> {
        val tripEvent = values[position]
        val location: String?
        if (tripEvent is StartEndTripEvent && tripEvent.safeZoneName != null) {
            location = tripEvent.safeZoneName
        } else {
            // The path must decode to at least one point, since index 0 is read.
            val latLng = mapFactory.decodePath(tripEvent.path)[0]
            location = AddressFormatter.getHumanReadableStringFromAddress(
                geocoding.getAddress(latLng.latitude, latLng.longitude)
            )
        }
        return androidx.core.util.Pair<TripEvent, String>(tripEvent, location)
    }

    /**
     * Builds the model on the io scheduler, then on the main thread hands it to an
     * AnnotationConsumer, which clears pendingModel, sets the new object and, for a TripMarker,
     * updates info window visibility with invalidate. Adding the observer to disposables lets
     * disposing them cancel a pending update. Errors in the chain are logged by the second
     * consumer, and the catch logs any exception thrown while subscribing.
     */
    fun updateMarker(
        marker: MapAnnotation<androidx.core.util.Pair<TripEvent, String>>,
        event: TripEvent,
        disposables: io.reactivex.rxjava3.disposables.CompositeDisposable,
        invalidate: Boolean
    ) {
        try {
            val single = io.reactivex.rxjava3.internal.operators.single.SingleFromCallable(Callable { toAnnotationModel(0, listOf(event)) })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.mainThreadScheduler())
            val observer = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver(
                AnnotationConsumer<androidx.core.util.Pair<TripEvent, String>>(marker, invalidate),
                io.reactivex.rxjava3.functions.Consumer<Throwable> { e -> timber.log.Timber.e(e) }
            )
            single.subscribe(observer)
            disposables.add(observer)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }
}
