package app.map2

import android.graphics.PointF

/**
 * Controller layer to connect a map view to Map Providers such as Google Maps and MapBox.
 */
interface MapController {

  /** Current position of the camera. */
  val cameraPositionTarget: LatLng

  /** Current zoom of the map. */
  fun getZoom(): Float

  /** Current [MapStyle] of the map. */
  var style: MapStyle

  /** Height of the map in pixels. */
  fun getHeight(): Int

  /** Coordinate representation of the screen pixel */
  fun getProjectionLocation(pixel: PointF): LatLng?

  /**
   * Adds a marker to the map
   * @param [MarkerOptions] containing marker data.
   * @return a [Marker] representing the added marker on the map.
   */
  fun addMarker(options: MarkerOptions): Marker

  /**
   * Adds a [CircleOptions] to the map.
   * @param [CircleOptions] containing circle data.
   * @return a [CircleOverlay] representing the added overlay on the map.
   */
  fun addCircle(options: CircleOptions): CircleOverlay

  /**
   * Adds a [Polyline2] to the map.
   * @param [Polyline2] containing polyline data.
   * @return a [Polyline] representing the added overlay on the map.
   */
  fun addPolyline(options: Polyline2): Polyline

  /** Adds [MarkerClickListener] to the map. */
  fun setOnMarkerClickListener(markerClickListener: MarkerClickListener?)

  /** Removes an added marker. */
  fun removeMarker(marker: Marker)

  /** Moves the camera to a new position. */
  fun moveCamera(newCameraPosition: LatLng, zoom: Float)

  /**
   * Animate camera at current position with given zoom and duration.
   *
   * @param position LatLng camera target.
   * @param zoom zoom to camera.
   * @param timeInMilliseconds the amount of time spent animating.
   */
  fun animateCamera(position: LatLng, zoom: Float, timeInMilliseconds: Int = 100)

  /**
   * Moves the center of the screen to a latlng position and adjust zoom to show the sepecified
   * bounds.
   *
   * @param latLngBounds the bounds defining a geographical region.
   * @param width width in pixels to fit the bounds.
   * @param height height in pixels to fit the bounds.
   * @param animationCallback on finish callback.
   */
  fun animateCamera(latLngBounds: LatLngBounds,
      width: Int,
      height: Int,
      animationCallback: AnimationCallback?)

  /**
   * Moves the center of the screen to a latlng position and adjust zoom to show the sepecified
   * bounds.
   *
   * @param latLngBounds the bounds defining a geographical region.
   * @param left left padding in pixels that countens content.
   * @param top top padding in pixels that countens content.
   * @param right right padding in pixels that countens content.
   * @param bottom bottom padding in pixels that countens content.
   * @param padding padding in pixels from the edges to apply on the map bounds.
   */
  fun animateCamera(latLngBounds: LatLngBounds,
      left: Int,
      top: Int,
      right: Int,
      bottom: Int,
      padding: Int)

  /**
   * Any side may be null; what a null side means is left to each implementation.
   */
  fun setPadding(left: Int?, top: Int?, right: Int?, bottom: Int?)

  /** If true allow user's finger gestures to move the map. */
  fun setGesturesEnabled(isEnabled: Boolean)

  /** Is InfoBox dismiss event dismissed */
  val isInfoboxDismissed: Boolean

  /** Registers a callback invoked when camera position stops changing. */
  fun setOnCameraIdleListener(cameraPositionListener: CameraPositionListener?)

  /** Registers a callback invoked when camera position changes. */
  fun setOnCameraMoveListener(cameraPositionListener: CameraPositionListener?)

  /** Registers a callback invoked when a touch on the map view occurs. */
  fun addOnMapClickListener(mapClickListener: MapClickListener?)

  /** Registers a callback invoked when the map is ready. */
  fun setOnMapLoadedListener(systemMapLoadedListener: MapLoadedListener?)

  /**
   * Calculate the currently visible [SafeZone] with it's **id**.
   *
   * The [callback] return the **id** of the selected zone, otherwise triggers an empty string.
   */
  fun getCurrentDeviceSafeZoneId(cameraPosition: LatLng, callback: SafeZoneIdCallback)

  /**  Registers a callback invoked when the InfoWindow viewport did change. */
  fun setOnInfoViewChangedListener(callback: InfoViewChangedListener?)

  /** Registers a callback invoked when the user manually move the camera. */
  fun addOnUserMoveListener(callback: UserMoveListener?)

  /** Registers a callback invoked when the map style changes. */
  fun addOnStyleChangedListener(callback: StyleChangedListener?)

  /**
   * Called by the [SafeZoneIdCallback] when a device/location id is calculated.
   *
   * *Always* triggers on the MAIN QUEUE
   */
  fun interface SafeZoneIdCallback {
    // As a fun interface it accepts a Kotlin lambda. An empty id means no safe zone was found.
    fun onSafeZoneId(id: String?)
  }

  /**
   * The callback carries no arguments, so listeners must read any new viewport state themselves.
   */
  interface InfoViewChangedListener {
    fun onChanged()
  }

  /** Signal your map is ready to receive an operation. */
  interface MapReadyListener {
    /**
     * Always called on the MAIN QUEUE.
     */
    fun onMapReady(providerController: MapController)
  }

  /** An interface that will get a call when a map click event occurs */
  interface MapClickListener {
    /**
     * Receives the map coordinate of the touched point.
     */
    fun onMapClick(latLng: LatLng)
  }

  /** An interface that will get a call when a marker click event occurs. */
  interface MarkerClickListener {
    fun onMarkerClick(marker: Marker)
    /**
     * Receives several markers for one click, separately from the single-marker callback above.
     */
    fun onMarkersClick(marker: List<Marker>)
  }

  /** An interface that will get a call when the map is loaded. */
  interface MapLoadedListener {
    /**
     * Takes no arguments; it only signals that loading has finished.
     */
    fun onMapLoaded()
  }

  /** An interface that will get a call when the camera position changes. */
  interface CameraPositionListener {
    /**
     * Zoom arrives here as a Double, while getZoom returns a Float.
     */
    fun onCameraPosition(latLng: LatLng, zoom: Double)
  }

  interface UserMoveListener {
    /**
     * Unlike the camera listeners, it receives no position or zoom.
     */
    fun onUserMove()
  }

  interface StyleChangedListener {
    /**
     * Receives the new style after the change.
     */
    fun onStyleChanged(style: MapStyle)
  }

  /**
   * Declares no methods, so nothing can be called on it through this interface.
   */
  interface AnimationCallback
}
