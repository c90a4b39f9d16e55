/*
 * Handle to a drawn circle that can be moved, resized or removed.
 */
package app.map2

abstract class CircleOverlay(val id: String) {
  abstract fun update(position: LatLng, radius: Double)
  abstract fun remove()
}
