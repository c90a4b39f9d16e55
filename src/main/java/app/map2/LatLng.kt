package app.map2

/**
 * Represents a simple location and it's not compatible with [LatLng] from Google Maps
 * @see LatLng [app.map2.LatLng]
 */
abstract class LatLng(
  /** Latitude in degrees */
  val latitude: Double,
  /** Longitude in degrees */
  val longitude: Double
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Requires an exact class match, so provider subclasses with equal coordinates are still
    // unequal.
    if (javaClass != other?.javaClass) return false

    other as LatLng

    // Coordinates are compared exactly with no tolerance, so 0.1 + 0.2 does not equal 0.3.
    if (latitude != other.latitude) return false
    if (longitude != other.longitude) return false

    return true
  }

  override fun hashCode(): Int {
    var result = latitude.hashCode()
    result = 31 * result + longitude.hashCode()
    return result
  }

  override fun toString(): String {
    return "LatLng(latitude=$latitude, longitude=$longitude)"
  }

}
