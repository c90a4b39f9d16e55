package app.map2

/**
 * Setters return the builder for chaining; build() turns the collected settings into a String.
 */
interface MapBuilder {

	fun setCenter(latitude: Double, longitude: Double): MapBuilder

	fun setZoom(zoom: Double): MapBuilder

	/**
	 * Add marker to the map by [resId] resource id.
	 * If you dont wanna use id to retrieve image, you can use [addMarker] with color hex as parameter
	 */
	fun addMarker(latitude: Double, longitude: Double, resId: Int, width: Int, height: Int): MapBuilder

	/**
	 * Add marker to the map by [markerColor] hex color.
	 */
	fun addMarker(
			latitude: Double,
			longitude: Double,
			markerColor: String?
	): MapBuilder

	/**
	 * Add polyline
   */
	fun addPolyline(path: String?, width: Int, color: Int): MapBuilder

	fun setSize(width: Int, height: Int): MapBuilder

	fun build(): String
}
