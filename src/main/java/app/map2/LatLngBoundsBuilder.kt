package app.map2

/**
 * Builder for LatLngBounds; both include calls return the builder, so calls can be chained.
 */
interface LatLngBoundsBuilder {
  /** Builds a [LatLngBounds] object */
  fun build(): LatLngBounds

  /** Returns the current list of [LatLng] included in the bound */
  val latLngs: List<LatLng>

  /** Adds a list of [LatLng] to the bounds/region */
  fun include(latLngs: List<LatLng>): LatLngBoundsBuilder

  /** Adds a [LatLng] to the bounds/region */
  fun include(latLng: LatLng): LatLngBoundsBuilder

}
