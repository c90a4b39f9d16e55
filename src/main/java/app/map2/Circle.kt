/*
 * Abstract circle data; only the position and fill color are mutable.
 */
package app.map2

abstract class Circle(val id: String, var latLng: LatLng, val radius: Float, val elevation: Int, var fillColor: Int)
