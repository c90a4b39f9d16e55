/*
 * Abstract, immutable polyline data: id, point path, width, color and elevation.
 */
package app.map2

abstract class Polyline2(
		val id: String,
		val path: List<LatLng>,
		val width: Float,
		val color: Int,
		val elevation: Int
)
