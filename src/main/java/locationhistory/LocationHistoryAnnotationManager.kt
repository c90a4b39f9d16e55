package locationhistory

import android.content.Context
import android.location.Location
import android.util.TypedValue
import androidx.core.content.ContextCompat
import annotations.AnnotationLayer
import app.common2.HistoryFeed
import app.device.dpToPx
import app.location.LocationRepository
import app.map.CameraController
import app.map2.CircleOverlay
import app.map2.LatLng
import app.map2.LatLngBoundsBuilder
import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MapStyle
import app.map2.Marker
import app.map2.Polyline
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.drive.Trip
import com.dallenia.safepath.family.core.data.model.notification.NotificationType
import com.dallenia.safepath.family.core.data.service.AppSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import resources.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The location history map: the safe zones, the day's history (trip paths and event points) and
 * the marker that walks along it as the slider moves. The camera helpers come from
 * [CameraController].
 */
class LocationHistoryAnnotationManager @Inject constructor(
    mapProvider: MapProvider2,
    appSettings: AppSettings,
    locationRepository: LocationRepository,
    val context: Context,
    historyHelper: HistoryFeed,
) : CameraController(mapProvider, appSettings, locationRepository) {

    /** The map provider the layers build their overlays with. */
    val mapProvider: MapProvider2 = mapProvider

    /** Where an entry took place (events) or started and ended (trips). */
    val locationHelper = HistoryLocations(historyHelper)

    val safeZoneLayer = SafeZones()

    val historyLayer = HistoryPath()

    val animatedMarkerView = AnimatedMarker()

    fun onMapReady(map: MapController) {
        this.map = map
    }

    /** Switches the map between the street and the satellite (hybrid) style; the map reports the change. */
    fun switchMapStyle() {
        if (!isMapReady()) return
        map.style = if (map.style == MapStyle.Streets) MapStyle.Hybrid else MapStyle.Streets
    }

    /** The last known location of this phone ("me"), or null when none is known. */
    fun getMyPinLocation(): LatLng? =
        resources.lastKnownLocation?.let { mapProvider.newLatLng(it.latitude, it.longitude) }

    /** Moves the camera to this phone's last known location, or to the default location. */
    fun centerOnMe() {
        val me = getMyPinLocation()
        if (me == null) {
            zoomToDefaultLocation()
        } else {
            moveToLocation(me, mapProvider.getNormalizedZoom(16f))
        }
    }

    /** Fits the camera to the points of the line, keeping the paddings free; returns the new center. */
    fun fitCameraToLine(line: LatLngBoundsBuilder, left: Int, top: Int, right: Int, bottom: Int): LatLng? =
        zoomToBoundsDefault(line, left, top, right, bottom)

    class HistoryLocations(private val historyHelper: HistoryFeed) {
        /** The trip's start location, or its end location when [end] is true. */
        fun getStartEndTripLocations(event: FamilyEvent<*>, end: Boolean): Location? =
            historyHelper.getTripLocation(event, end)

        /** The location recorded with an event, or null for types without one. */
        fun getStartEndEventLocation(item: HistoryItemEntry): Location? =
            historyHelper.getHistoryLocation(item)
    }

    inner class SafeZones {
        private val circles = mutableListOf<CircleOverlay>()

        /** Redraws the safe zones: one circle per zone with a center and a radius. */
        fun update(
            disposables: CompositeDisposable,
            safeZones: List<Geofence>?,
            onAnimationFinished: AnnotationLayer.AnimationCallback?
        ) {
            if (!isMapReady()) return
            circles.forEach { it.remove() }
            circles.clear()
            val fill = themeColor(R.attr.safeZoneFillColor)
            val stroke = themeColor(R.attr.safeZoneStrokeColor)
            safeZones.orEmpty().forEach { zone ->
                val lat = zone.latitude
                val lng = zone.longitude
                if (lat != null && lng != null) {
                    circles += map.addCircle(
                        mapProvider.newCircleOptions(
                            zone.id,
                            mapProvider.newLatLng(lat, lng),
                            (zone.radius ?: 0L).toDouble(),
                            dpToPx(context, 2f),
                            fill,
                            stroke
                        )
                    )
                }
            }
            onAnimationFinished?.onAnnotationsUpdated()
        }
    }

    inner class HistoryPath {
        private val lines = mutableListOf<Polyline>()
        private val points = mutableListOf<Marker>()

        /** Every point of the drawn history, in order (trip paths and event locations). */
        var pathLine: LatLngBoundsBuilder = mapProvider.newLatLngBoundsBuilder()
            private set

        /** Redraws the day's history: each trip as its path, each other event as a point. */
        fun update(
            disposables: CompositeDisposable,
            entries: List<HistoryItemEntry>,
            onAnimationFinished: AnnotationLayer.AnimationCallback?
        ) {
            lines.forEach { it.remove() }
            lines.clear()
            points.forEach { it.remove() }
            points.clear()
            pathLine = mapProvider.newLatLngBoundsBuilder()
            if (!isMapReady()) {
                onAnimationFinished?.onAnnotationsUpdated()
                return
            }
            val color = themeColor(R.attr.colorPrimary)
            val width = dpToPx(context, 4f)
            entries.forEachIndexed { index, entry ->
                val event = entry.event ?: return@forEachIndexed
                if (event.type == NotificationType.Trip) {
                    val trip = event.data as Trip
                    val path = mapProvider.decodePath(trip.path).ifEmpty {
                        listOf(trip.startLocation, trip.endLocation)
                            .map { mapProvider.newLatLng(it.latitude, it.longitude) }
                    }
                    pathLine.include(path)
                    lines += map.addPolyline(
                        mapProvider.newPolylineOptions("history_trip_$index", path, width, color, 1)
                    )
                } else {
                    locationHelper.getStartEndEventLocation(entry)?.let {
                        val point = mapProvider.newLatLng(it.latitude, it.longitude)
                        pathLine.include(point)
                        points += map.addMarker(
                            mapProvider.newMarkerOptions("history_event_$index", point, 1, false)
                        )
                    }
                }
            }
            onAnimationFinished?.onAnnotationsUpdated()
        }
    }

    inner class AnimatedMarker {
        private var marker: Marker? = null
        private var position: LatLng? = null
        private var animation: Disposable? = null

        /** Places the marker at the location at once. */
        fun updateMarker(location: Location) {
            animation?.dispose()
            moveTo(mapProvider.newLatLng(location.latitude, location.longitude))
        }

        /**
         * Moves the marker through the locations over [duration] ms (straight between points, in
         * 16 ms steps), then tells the callback.
         */
        fun animateTo(
            disposables: CompositeDisposable,
            locations: List<Location>,
            duration: Long,
            callback: AnnotationLayer.AnimationCallback?
        ) {
            animation?.dispose()
            val start = position
            val targets = locations.map { mapProvider.newLatLng(it.latitude, it.longitude) }
            if (start == null || targets.isEmpty() || duration <= 0) {
                targets.lastOrNull()?.let { moveTo(it) }
                callback?.onAnnotationsUpdated()
                return
            }
            val path = listOf(start) + targets
            val steps = (duration / FRAME_MS).coerceAtLeast(1)
            animation = Observable.intervalRange(1, steps, 0, FRAME_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ step ->
                    val fraction = step.toDouble() / steps * (path.size - 1)
                    val segment = fraction.toInt().coerceAtMost(path.size - 2)
                    val t = fraction - segment
                    val from = path[segment]
                    val to = path[segment + 1]
                    moveTo(
                        mapProvider.newLatLng(
                            from.latitude + (to.latitude - from.latitude) * t,
                            from.longitude + (to.longitude - from.longitude) * t
                        )
                    )
                }, { error -> timber.log.Timber.e(error) }, {
                    callback?.onAnnotationsUpdated()
                })
            animation?.let { disposables.add(it) }
        }

        /** Centers the camera on the marker at the zoom; returns the marker's position. */
        fun centerOnMarker(zoom: Float): LatLng? {
            position?.let { moveToLocation(it, zoom) }
            return position
        }

        private fun moveTo(latLng: LatLng) {
            position = latLng
            if (!isMapReady()) return
            val current = marker
            if (current == null) {
                marker = map.addMarker(mapProvider.newMarkerOptions("history_marker", latLng, 2, false))
            } else {
                current.updatePosition(latLng)
            }
        }
    }

    private fun themeColor(attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
    }

    companion object {
        private const val FRAME_MS = 16L
    }
}
