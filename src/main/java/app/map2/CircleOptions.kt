package app.map2

/**
 * Holds map agnostic SONAR data.
 * @param id unique identifier.
 * @param center [LatLng] to position the SONAR.
 * @param radius radius of the circle.
 * @param strokeWidth stroke width around the circle.
 * @param strokeColor stroke color around the circle.
 * @param fillColor color used to fill the circle.
 */
abstract class CircleOptions(
  val id: String,
  open var center: LatLng,
  open var radius: Double,
  val strokeWidth: Float,
  val strokeColor: Int,
  val fillColor: Int
)
