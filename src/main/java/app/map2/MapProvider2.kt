package app.map2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment

interface MapProvider2 {

  /** Singleton to save the found/loaded provider. */
  companion object MapProviderRegistry {
    var providers: Pair<String, MapProvider2>? = null
    var providerList = ArrayList<String>()

    /** Clears the saved provider if it is only one */
    fun clearSavedProvider(weakPrefs: SharedPreferences,
        providerName: String?) {
      // The map_provider entry is removed only when exactly one provider is listed and a name is
      // given. Otherwise this does nothing.
      if (providerList.size == 1) {
        if (providerName != null) {
          // apply writes asynchronously, so the removal may not be on disk yet when this returns.
          weakPrefs.edit().remove("map_provider").apply()
        }
      }
    }
  }

  /**
   * Indicates if the current provider is capable of having custom markers.
   *
   * @return `true` if custom markers are allowed, `false` instead.
   */
  val allowsCustomMarkers: Boolean

  /** Default [MapStyle] of the current provider. */
  val defaultStyle: MapStyle

  /**
   * Loads a MapView into a ViewGroup and creates a [MapController] for the [MapReadyListener].
   * Always use [Activity]'s WEAK-REFERENCE to prevent memory leaks.
   */
  fun loadView(listener: MapController.MapReadyListener,
      viewGroup: MapViewHost,
      weakActivity: Activity)

  /**
   * Loads a MapFragment into the provided ViewGroup.
   * Always use [Fragment]'s WEAK-REFERENCE to prevent memory leaks.
   */
  fun loadMapFragment(listener: MapController.MapReadyListener, weakFragment: Fragment)

  /**
   * By default transparent gestures are on and custom logging is off.
   */
  fun newMapView(useTransparentGestures: Boolean = true, customLogging: Boolean = false): MapViewHost

  /** A map view with the default settings (transparent gestures on, custom logging off). */
  fun createMapView(): MapViewHost = newMapView()

  fun newSupportMapFragment(useTransparentGestures: Boolean = true, customLogging: Boolean = false): Fragment

  /** A map fragment with the default settings (transparent gestures on, custom logging off). */
  fun createMapFragment(): Fragment = newSupportMapFragment()

  fun encodePath(path: List<LatLng>?): String
  fun decodePath(path: String?): List<LatLng>

  fun newPolylineOptions(
      id: String,
      points: List<LatLng>,
      width: Float,
      color: Int,
      zIndex: Int
  ): Polyline2

  /**
   * The result has type Circle, the same type that MarkerOptions.sonarOptions holds.
   */
  fun newSonarOptions(id: String,
      position: LatLng,
      size: Float,
      color: Int,
      zIndex: Int): Circle


  /** Converts a [LatLng] into an [LatLng] for the current provider. */
  fun newLatLng(latitude: Double, longitude: Double): LatLng

  /** Creates a new [MarkerOptions] for the current provider. */
  fun newMarkerOptions(id: String,
      position: LatLng,
      elevation: Int,
      clickable: Boolean): MarkerOptions


    /**
     * Mind the argument order: fillColor comes before strokeColor, the reverse of the
     * CircleOptions constructor.
     */
    fun newCircleOptions(
      id: String,
      center: LatLng,
      radius: Double,
      strokeWidth: Float,
      fillColor: Int,
      strokeColor: Int
  ): CircleOptions

  /** Returns a new instance of [LatLngBoundsBuilder] */
  fun newLatLngBoundsBuilder(): LatLngBoundsBuilder

  /** Returns [LatLngBounds] from the Cache or null if no was saved. */
  fun getBoundsInCache(provider: String): LatLngBounds?

  /** Saves the [LatLngBounds] to the cache under the provider name scope. */
  fun saveBoundsInCache(bounds: LatLngBounds, provider: String)

  /** Returns [MapBuilder] to create an static URL and to calculate normalized sizes. */
  fun newStaticMapUrlBuilder(): MapBuilder

  /** Creates [MarkerBitmapLoader] */
  fun newMarkerBitmap(context: Context): MarkerBitmapLoader

  /** Creates a new instance of the ballon shape and color. */
  fun newInfoWindow(context: Context): InfoWindow

  fun getNormalizedZoom(zoom: Float): Float

  abstract class BaseMapProvider(weakPrefs: SharedPreferences) : MapProvider2 {
    val defaultStyleManager = DefaultStyleStore(weakPrefs)

    override val defaultStyle: MapStyle
      get() = defaultStyleManager.readDefaultStyle()

  }
}
