package com.dallenia.safepath.family.core.activity.detail

import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import com.dallenia.safepath.family.core.data.service.AppSettings
import app.location.LocationRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.map.CameraController
import app.map.TripEventAnnotations
import app.map.LineAnnotationManager as TripLineAnnotations
import app.map.TripMarker
import app.map2.LatLng
import app.map2.MapController
import app.map2.MapProvider2 as MapProvider
import app.map2.Marker
import androidx.core.util.Pair
import android.graphics.PointF
import app.map.AnnotationManager

/**
 * Keeps the trip line and event marker managers on the camera's map controller and reports marker
 * taps to selectionListener by marker id.
 */
class TripEventMapController(
    mapProvider: MapProvider,
    clientConfigurationService: AppSettings,
    locationManager: LocationRepository,
    val tripLineAnnotationManager: TripLineAnnotations,
    val tripEventMarkerAnnotationManager: TripEventAnnotations
) : CameraController(mapProvider, clientConfigurationService, locationManager) {

    var selectionListener: TripEventSelectionListener? = null

    val markerClickListener = object : MapController.MarkerClickListener {
        override fun onMarkersClick(markers: List<Marker>) {
            // When several markers are tapped together, only the first marker's id is reported.
            selectionListener?.onTripEventSelected(markers[0].id)
        }

        override fun onMarkerClick(marker: Marker) {
            selectionListener?.onTripEventSelected(marker.id)
        }
    }

    fun updateSelection(tripEvent: TripEvent, compositeDisposable: CompositeDisposable) {
        // Centres on the first decoded point of the event's path and keeps the current zoom.
        moveToEvent(
            mapFactory.decodePath(tripEvent.path)[0],
            tripEventMarkerAnnotationManager.map
                .getZoom()
        )
        // A selected event whose marker shows no info window counts as deselected
        val anyMatch = tripEventMarkerAnnotationManager.annotationMap.values.any {
            it is TripMarker && (tripEvent.isSelected && !it.isInfoWindowVisible && it.markerId == tripEvent.tripEventId)
        }
        // Clearing the flag lets the block below select this event again and redraw its marker.
        if (anyMatch) {
            tripEvent.isSelected = false
        }
        if (!tripEvent.isSelected) {
            val oldSelectedMarkerId = tripEvent.tripEventId
            // Another event's marker that is still drawn as selected
            val oldTripEvent =
                tripEventMarkerAnnotationManager.annotationMap.values.firstOrNull { marker ->
                    marker is TripMarker && marker.markerId != oldSelectedMarkerId &&
                        ((marker.tripEvent as Pair<*, *>).first as TripEvent).isSelected &&
                        marker.iconResIds.size == 2 && marker.iconResIds[0] != marker.iconResIds[1]
                }
            // Only one marker should be drawn as selected, so the other event is deselected and
            // its marker redrawn first.
            oldTripEvent?.let { old ->
                val event = ((old as TripMarker).tripEvent as Pair<*, *>).first as TripEvent
                event.isSelected = false
                tripEventMarkerAnnotationManager.updateMarker(old, event, compositeDisposable, false)
            }

            // Selects the markers of this event and hides the remaining open info windows
            for (annotation in tripEventMarkerAnnotationManager.annotationMap.values) {
                // The flag is set to true before updateMarker, which draws the marker as selected.
                if (annotation is TripMarker && annotation.markerId == oldSelectedMarkerId &&
                    !((annotation.tripEvent as Pair<*, *>).first as TripEvent).isSelected
                ) {
                    tripEvent.isSelected = true
                    tripEventMarkerAnnotationManager.updateMarker(annotation, tripEvent, compositeDisposable, true)
                    // Skips the info-window check, so the newly selected marker's window is not
                    // hidden straight away.
                    continue
                }
                if (annotation is TripMarker && annotation.isInfoWindowVisible) {
                    ((annotation.tripEvent as Pair<*, *>).first as TripEvent).isSelected = false
                    annotation.marker?.updateInfoWindowVisibility(false)
                }
            }
        }
    }

    /**
     * The map counts as ready only when the camera and both annotation managers are ready.
     */
    override fun isMapReady(): Boolean {
        return super.isMapReady() && tripLineAnnotationManager.isMapReady() && tripEventMarkerAnnotationManager.isMapReady()
    }

    /**
     * All three share one map controller; the click listener is registered only after they have
     * it.
     */
    fun attachMap(mapController: MapController) {
        this.map = mapController
        tripLineAnnotationManager.map = mapController
        tripEventMarkerAnnotationManager.map = mapController
        mapController.setOnMarkerClickListener(markerClickListener)
    }

    /** The screen told about marker taps; the same as [selectionListener]. */
    var callback: TripEventSelectionListener?
        get() = selectionListener
        set(value) {
            selectionListener = value
        }

    /** The map factory the trip's encoded paths are decoded with. */
    val mapProvider: MapProvider
        get() = mapFactory

    /** The trip's route line, drawn by [tripLineAnnotationManager]. */
    val routeAnnotations = RouteLayer()

    /** The trip's event markers, drawn by [tripEventMarkerAnnotationManager]. */
    val eventAnnotations = EventLayer()

    /**
     * Fits the camera around [points] (the drawn route), leaving the given padding in pixels on
     * each side of the map and [padding] around the bounds. Nothing happens without a map or
     * points.
     */
    fun fitCamera(points: List<LatLng>, left: Int, top: Int, right: Int, bottom: Int, padding: Int) {
        val mapController = map ?: return
        if (points.isEmpty()) return
        val bounds = mapFactory.newLatLngBoundsBuilder().include(points).build()
        mapController.animateCamera(bounds, left, top, right, bottom, padding)
    }

    /** Centres on a selected event: a glide of [EventLayer.animationDuration] ms, or a jump when it is 0. */
    private fun moveToEvent(location: LatLng, zoom: Float) {
        val duration = eventAnnotations.animationDuration
        val markerMap = tripEventMarkerAnnotationManager.map
        if (duration > 0 && markerMap != null) markerMap.animateCamera(location, zoom, duration)
        else tripEventMarkerAnnotationManager.moveToLocation(location, zoom)
    }

    inner class RouteLayer {
        /** Every point of the route lines drawn last; empty before the first draw. */
        var pathPoints: List<LatLng> = emptyList()
            private set

        /** Draws one line per point list; [onDrawn] hears when they are on the map. */
        fun drawPaths(disposables: CompositeDisposable, paths: List<List<LatLng>>, onDrawn: AnnotationManager.Callback2?) {
            pathPoints = paths.flatten()
            tripLineAnnotationManager.addAnnotations(disposables, paths, onDrawn)
        }
    }

    inner class EventLayer {
        /** Milliseconds the camera takes to glide to a selected event's marker (0: it jumps). */
        var animationDuration: Int = 0

        /**
         * Places a marker for each of [events] and removes markers of events no longer listed;
         * [onDrawn] hears when the pass is done.
         */
        fun drawEvents(disposables: CompositeDisposable, events: List<TripEvent>, longPressPos: PointF?, onDrawn: AnnotationManager.Callback2?) {
            tripEventMarkerAnnotationManager.updateAnnotations(disposables, events, longPressPos, onDrawn)
        }
    }

    interface TripEventSelectionListener {
        fun onTripEventSelected(tripEventId: String)
    }
}
