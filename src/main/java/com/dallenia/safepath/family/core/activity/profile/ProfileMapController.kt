package com.dallenia.safepath.family.core.activity.profile

import app.map.AnnotationManager
import app.map.CameraController
import app.map.DeviceTypeAnnotation
import app.map.MapDeviceMarkerProvider
import app.map.SafeZoneLayer

import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MapStyle
import app.map2.Marker

import app.location.LocationRepository

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Geofence
import com.dallenia.safepath.family.core.data.repository.MatrixUtils
import com.dallenia.safepath.family.core.data.service.AppSettings

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ProfileMapController(
    val safeZoneAnnotations: SafeZoneLayer,
    val deviceTypeAnnotations: MapDeviceMarkerProvider,
    mapProvider: MapProvider2,
    clientConfigurationService: AppSettings,
    locationManager: LocationRepository,
) : CameraController(mapProvider, clientConfigurationService, locationManager) {

    var markerListener: MarkerListener? = null

    /** The screen's camera state: whether it zooms to the devices by itself, and their bounds. */
    val cameraHelper = CameraHelper()

    inner class CameraHelper {
        /** Off when the screen opens half-expanded (from the hub or a notification). */
        var autoZoomEnabled: Boolean = true

        /** The bounds of the device markers last placed. */
        val boundsBuilder: app.map2.LatLngBoundsBuilder
            get() = deviceTypeAnnotations.bounds

        fun hasBounds(): Boolean = boundsBuilder.latLngs.isNotEmpty()
    }

    /**
     * The map counts as ready only once both annotation layers are ready, so updateMapPadding does
     * nothing until markers and safe zones can be drawn.
     */
    override fun isMapReady(): Boolean {
        return super.isMapReady() && deviceTypeAnnotations.isReady && safeZoneAnnotations.isReady
    }

    fun refresh() {
        refreshDeviceTypes()
        refreshSafeZones()
    }

    fun setMap(map: MapController) {
        // The same map goes to the controller and both layers before the listeners are attached.
        this.map = map
        deviceTypeAnnotations.map = map
        safeZoneAnnotations.setMap(map)
        map.setOnMarkerClickListener(object : MapController.MarkerClickListener {
            override fun onMarkersClick(markers: List<Marker>) {
                // Clicks are passed on as marker ids; while no listener is set they are dropped.
                markerListener?.onMarkersSelected(markers.map { it.id })
            }

            override fun onMarkerClick(marker: Marker) {
                markerListener?.onMarkerSelected(marker.id)
            }
        })
        map.setOnInfoViewChangedListener(object : MapController.InfoViewChangedListener {
            override fun onChanged() {
                // Every device annotation is assumed to be a DeviceTypeAnnotation; any other type
                // throws ClassCastException. Each label is reset and its info window reloaded so
                // the marker shows the current text. An info window not laid out yet (its address
                // still on the way, or the marker drawn while the windows were dismissed) has no
                // size to draw; its own bindLayout loads it.
                deviceTypeAnnotations.annotations.forEach { (_, annotation) ->
                    (annotation as DeviceTypeAnnotation).takeIf { it.binding.root.isLaidOut }?.apply {
                        binding.deviceName.text = text
                        infoWindow.load(binding.root)
                        marker.updateInfoWindow()
                    }
                }
            }
        })
    }

    fun updateMapPadding(topOffset: Int, bottomOffset: Int) {
        if (isMapReady()) {
            // Example: a markerSize of 40 gives 40 * 2.5 / 2 = 50 pixels of margin.
            val margin = MatrixUtils.roundFloat(deviceTypeAnnotations.markerSize * 2.5f / 2)
            // The margin is only added to the offsets when both still fit into the map height
            val showDoubleMargin = margin * 2 + topOffset + bottomOffset < map.getHeight()
            zoomToBoundsDefault(
                deviceTypeAnnotations.bounds,
                margin,
                if (showDoubleMargin) topOffset + margin else topOffset,
                margin,
                if (showDoubleMargin) bottomOffset + margin else bottomOffset
            )
        }
    }

    fun refreshDeviceTypes() {
        deviceTypeAnnotations.refresh()
    }

    fun refreshSafeZones() {
        safeZoneAnnotations.refresh()
    }

    fun bindDevices(
        compositeDisposable: CompositeDisposable,
        devices: List<Device>,
        onNextListener: AnnotationManager.Callback2?,
    ) {
        deviceTypeAnnotations.addAnnotations(compositeDisposable, devices, onNextListener = onNextListener)
    }

    fun bindGeofences(
        compositeDisposable: CompositeDisposable,
        geofences: List<Geofence>,
        onNextListener: AnnotationManager.Callback2?,
    ) {
        safeZoneAnnotations.addAnnotations(compositeDisposable, geofences, onNextListener = onNextListener)
    }

    /** Removes every device marker and safe zone from the map. */
    fun clear() {
        deviceTypeAnnotations.clear()
        safeZoneAnnotations.clear()
    }

    /** Draws the profile's devices; [callback] is told once they are drawn. */
    fun drawDevices(compositeDisposable: CompositeDisposable, devices: List<Device>, callback: AnnotationManager.Callback2?) {
        bindDevices(compositeDisposable, devices, callback)
    }

    /** Draws the safe zones among [geofences]; [callback] is told once they are drawn. */
    fun drawGeofences(compositeDisposable: CompositeDisposable, geofences: List<*>, callback: AnnotationManager.Callback2?) {
        bindGeofences(compositeDisposable, geofences.filterIsInstance<Geofence>(), callback)
    }

    /**
     * Switches the map between the street and the satellite (hybrid) style; the screen hears the
     * change through its style listener. [flags] is unused (callers pass 0).
     */
    fun setStyle(flags: Int) {
        if (isMapReady()) {
            map.style = if (map.style == MapStyle.Streets) MapStyle.Hybrid else MapStyle.Streets
        }
    }

    /** Fits the camera to the device markers again, keeping [topOffset] and [bottomOffset] clear. */
    fun recenter(topOffset: Int, bottomOffset: Int) {
        updateMapPadding(topOffset, bottomOffset)
    }

    /** The profile's devices failed to load: no stale device markers stay on the map. */
    fun onDrawError() {
        deviceTypeAnnotations.clear()
    }

    /** The profile failed to load: its markers and safe zones are taken off the map. */
    fun onLoadError() {
        clear()
    }

    interface MarkerListener {
        fun onMarkersSelected(markerIds: List<String>)
        fun onMarkerSelected(markerId: String)
    }

}
