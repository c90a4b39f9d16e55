package com.dallenia.safepath.family.core.activity.pickmeup

import android.graphics.PointF
import app.map.DeviceMarkerManager
import app.map.LocationMarker
import app.map2.LatLngBoundsBuilder
import app.map2.MapProvider2
import com.dallenia.maps.api.MapView
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.map.ClusterMapManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The pick-me-up map's markers: one marker per device of the pick-me-up and the pickup place. It
 * draws once [initManager] has given it the loaded map.
 */
class PickMeUpAnnotationManager(
    @JvmField val mapProvider: MapProvider2,
    deviceMarkers: DeviceMarkerManager,
    pickupMarker: LocationMarker
) {

    @JvmField
    val deviceMarkerManager = DeviceMarkers(deviceMarkers)

    @JvmField
    val pickupMarkerManager = PickupMarkers(pickupMarker)

    /** The loaded map; set by [initManager]. */
    lateinit var map: MapView

    fun isInitialized(): Boolean = ::map.isInitialized

    /** Hands the loaded map to both marker layers. */
    fun initManager(map: MapView) {
        this.map = map
        deviceMarkerManager.layer.setMapController(map)
        pickupMarkerManager.layer.setMapController(map)
    }

    /** Distance in meters from the camera target to the map point under [point]; 0 before the map is ready. */
    fun getDistanceToPoint(point: PointF): Float = deviceMarkerManager.layer.getCenterDistance(point)

    /** Moves the camera to the bounds, keeping [padding] pixels on every side. */
    fun moveCameraToBounds(boundsBuilder: LatLngBoundsBuilder, padding: Int) {
        deviceMarkerManager.layer.zoomToBounds(boundsBuilder, padding, padding, padding, padding)
    }

    /** The device markers; the padding that fits them is one marker size. */
    class DeviceMarkers(@JvmField val layer: DeviceMarkerManager) {

        @JvmField
        val markerGroup = MarkerGroup(layer)

        val padding: Int get() = layer.markerSize

        /** Places the devices' markers for the zoom at [center]; [listener] hears when they are placed. */
        fun loadDevices(disposables: CompositeDisposable, devices: List<Device>, center: PointF,
                        listener: ClusterMapManager.OnLoadFinishedListener?) {
            layer.drawDevices(disposables, devices, center, listener?.let { l -> app.map.AnnotationManager.Callback2 { l.onLoadFinished() } })
        }
    }

    /** The pickup place's marker. */
    class PickupMarkers(@JvmField val layer: LocationMarker) {

        @JvmField
        val markerGroup = MarkerGroup(layer)

        fun hasMarkers(): Boolean = layer.hasAnnotations()
    }

    /** The locations of a layer's placed markers. */
    class MarkerGroup(private val layer: app.map.AnnotationManager<*, *, *>) {
        val latLngs: List<app.map2.LatLng> get() = layer.markers.getLatLngs()
    }
}
