package app.map2

/** Interface to represent a region on a map */
interface LatLngBounds {
  /** [LatLng] to the center of the bounds/region */
  val center: LatLng

  /** [LatLng] to the southwest (down and left) point of the bounds/region */
  val southwest: LatLng

  /** [LatLng] to the northeast (up and right) point of the bounds/region */
  val northeast: LatLng
}
