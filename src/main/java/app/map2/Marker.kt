package app.map2

/**
 * Marker representation of a [MarkerOptions].
 */
abstract class Marker(val id: String) {

  /**
   * Updates *only visual* position of the marker.
   * @param position a new position of the marker.
   */
  abstract fun updatePosition(position: LatLng)

  abstract fun remove()

  abstract fun startSonar()

  abstract fun stopSonar()

  /**
   * Changes only the sonar's color; starting and stopping it are separate calls.
   */
  abstract fun updateSonarColor(color: Int)

  abstract fun updateIcon(markerBitmap: MarkerBitmapLoader)

  abstract fun updateInfoWindowVisibility(isVisible: Boolean)

  abstract fun isInfoWindowVisible(): Boolean

  abstract fun updateInfoWindow()
}
