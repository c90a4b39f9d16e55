package app.map2

/**
 * Marker options that holds data neccesary to build a market on the map.
 *
 * @param clickable if true it will call [MarkerClickListener] when it's clicked.
 */
abstract class MarkerOptions(
  val id: String,
  var position: LatLng,
  val elevation: Int,
  val clickable: Boolean
) {

  /**
   * These properties are open and have defaults, so provider subclasses may override them.
   */
  open var isLocationDevice: Boolean = false
  open var iconAnchor: IconAnchor2 = IconAnchor2.Center
  open var infoWindow: InfoWindow? = null
  /**
   * Typed Circle, the type that newSonarOptions returns.
   */
  open var sonarOptions: Circle? = null
  open var shouldInfoWindowStartVisible: Boolean = true

  open var markerBitmap: MarkerBitmapLoader? = null
  open var alwaysCallListener = false

}
