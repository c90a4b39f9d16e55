/*
 * Supplies the Mapbox implementation of the map provider contract. It builds map views, support
 * fragments, overlay options, coordinates, bounds builders and static map URL builders, and
 * encodes and decodes polyline paths. The constructor initializes the Mapbox SDK and builds
 * resource options from the access token, and every map view created here shares them. A map
 * becomes ready through loadMapFragment or loadView, which both lead to the private onMapReady.
 * That method replaces the attribution dialog, loads the style chosen from defaultStyle, and only
 * then passes a MapboxMap wrapper to the listener. Bounds caching stores nothing.
 */
package com.dallenia.maps.mapbox

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.startup.AppInitializer
import com.mapbox.geojson.Point
import com.mapbox.geojson.utils.PolylineUtils
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.loader.MapboxMapsInitializer
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.scalebar.scalebar
import app.map2.Circle
import app.map2.CircleOptions
import app.map2.InfoWindow
import app.map2.LatLng
import app.map2.LatLngBounds
import app.map2.LatLngBoundsBuilder
import app.map2.MapController
import app.map2.MapProvider2
import app.map2.MapStyle
import app.map2.MapViewHost
import app.map2.MarkerBitmapLoader
import app.map2.MarkerOptions
import app.map2.Polyline2

class MapProvider(
    private val context: Context,
    sharedPreferences: SharedPreferences,
    private val accessToken: String,
    private val secretKey: String,
    private val apiKey: String
) : MapProvider2.BaseMapProvider(sharedPreferences) {

    /**
     * The style username is read once, at construction, and is used for every style URL.
     */
    private val styleUserName: String = context.getString(R.string.mapbox_style_username)

    private val resourceOptions: ResourceOptions

    init {
        // The Mapbox SDK is initialized here, before any MapView is built. resourceOptions has no
        // initializer, so it must be assigned in this block.
        AppInitializer.getInstance(context).initializeComponent(MapboxMapsInitializer::class.java)
        resourceOptions = ResourceOptions.Builder().accessToken(accessToken).build()
    }

    private fun getOptions(textureView: Boolean): MapInitOptions {
        return MapInitOptions(context = context, resourceOptions = resourceOptions, textureView = textureView)
    }

    private fun getStyleId(): String {
        // Any style other than Streets falls back to the hybrid id. The check runs on every call,
        // so a later change to defaultStyle affects later style loads and static URLs.
        return if (defaultStyle == MapStyle.Streets) {
            context.getString(R.string.mapbox_style_id)
        } else {
            context.getString(R.string.mapbox_style_hybrid_id)
        }
    }

    private fun onMapReady(onMapReadyListener: MapController.MapReadyListener, mapView: MapView,
                           context: Context?) {
        // With a null context the attribution dialog is left as it is, but the style still loads.
        if (context != null) {
            mapView.attribution.setCustomAttributionDialogManager(
                NoTelemetryAttributionDialogManagerImpl(context)
            )
        }

        // The listener fires only inside the style-loaded callback, so it is never called if the
        // style fails to load. The loaded Style argument is ignored.
        mapView.getMapboxMap().loadStyleUri(MapboxUtils.getMapboxStyleUrl(styleUserName, getStyleId())) {
            _ -> onMapReadyListener.onMapReady(MapboxMap(mapView, this.defaultStyleManager))
        }
    }

    /**
     * Uses the same gesture rules as MapBoxSupportFragment: rotation and pitch are always off.
     */
    private fun setGestures(mapView: MapView, gesturesEnabled: Boolean) {
        val gesturesSettings = mapView.gestures
        gesturesSettings.apply {
            doubleTapToZoomInEnabled = gesturesEnabled
            doubleTouchToZoomOutEnabled = gesturesEnabled
            rotateEnabled = false
            scrollEnabled = gesturesEnabled
            pitchEnabled = false
            pinchToZoomEnabled = gesturesEnabled
        }
    }

    /**
     * Precision 5 means coordinates are scaled by 100000 in the encoded string. A null input
     * yields an empty list.
     */
    override fun decodePath(encodedPath: String?): List<LatLng> {
        val path = ArrayList<LatLng>()
        if (encodedPath != null) {
            path.addAll(PolylineUtils.decode(encodedPath, 5)
                    .mapNotNull { latLng -> newLatLng(latLng.latitude(), latLng.longitude()) })
        }
        return path
    }

    /**
     * Point takes longitude first. A null path encodes as an empty list.
     */
    override fun encodePath(path: List<LatLng>?): String {
        val pointsPath = path?.mapNotNull { latLng ->
            Point.fromLngLat(latLng.longitude, latLng.latitude)
        }
        return PolylineUtils.encode(pointsPath ?: emptyList(), 5)
    }

    /**
     * Only MapBoxSupportFragment is handled; for any other fragment the listener is never called.
     * The fragment's context is read when the map becomes ready, not when this method is called.
     */
    override fun loadMapFragment(onMapReadyListener: MapController.MapReadyListener, fragment: Fragment) {
        if (fragment is MapBoxSupportFragment) {
            fragment.getMapAsync(object : OnMapReadyCallback {
                override fun onMapReady(mapboxMap: MapView) {
                    this@MapProvider.onMapReady(onMapReadyListener, mapboxMap, fragment.context)
                }
            })
        }
    }

    /**
     * If the hosted view is not a MapView, nothing happens and the listener is never called.
     */
    override fun loadView(onMapReadyListener: MapController.MapReadyListener, view: MapViewHost, activity: Activity) {
        if (view.view is MapView) {
            onMapReady(onMapReadyListener, view.view as MapView, activity)
        }
    }

    override fun newCircleOptions(id: String, center: LatLng, radius: Double,
                                  strokeWidth: Float, fillColor: Int, strokeColor: Int): CircleOptions {
        return MapboxCircleOptions(context, id, center, radius, strokeWidth, fillColor, strokeColor)
    }

    override fun newInfoWindow(context: Context): InfoWindow {
        return MapboxInfoWindow()
    }

    /**
     * Point.fromLngLat takes longitude first, so the arguments are swapped relative to this
     * method's signature.
     */
    override fun newLatLng(latitude: Double, longitude: Double): MapboxLatLng {
        return MapboxLatLng(Point.fromLngLat(longitude, latitude))
    }

    override fun newLatLngBoundsBuilder(): LatLngBoundsBuilder {
        return MapboxLatLngBoundsBuilder()
    }

    /**
     * The attribution dialog is not replaced here; that happens later in onMapReady when the view
     * is passed to loadView.
     */
    override fun newMapView(gesturesEnabled: Boolean, textureView: Boolean): MapboxMapView {
        val mapView = MapView(context, getOptions(textureView))

        setGestures(mapView, gesturesEnabled)
        mapView.scalebar.enabled = false

        return MapboxMapView(mapView)
    }

    override fun newMarkerBitmap(context: Context): MarkerBitmapLoader {
        return MapboxMarkerBitmap()
    }

    override fun newMarkerOptions(id: String, position: LatLng, markerBitmapId: Int, allowAnimation: Boolean):
            MarkerOptions {
        return MapboxMarkerOptions(context, id, position, markerBitmapId, allowAnimation)
    }

    override fun newPolylineOptions(id: String, path: List<LatLng>, width: Float, strokeColor: Int, fillColor: Int): Polyline2 {
        return MapboxPolylineOptions(context, id, path, width, strokeColor, fillColor)
    }

    override fun newSonarOptions(id: String, latLng: LatLng, radius: Float, fillColor: Int,
                                 strokeColor: Int): Circle {
        return MapboxSonarOptions(id, latLng, radius, fillColor, strokeColor)
    }

    /**
     * The style id is fixed when the builder is created, so a later change to defaultStyle does
     * not affect builders that already exist.
     */
    override fun newStaticMapUrlBuilder(): MapboxStaticMapUrlBuilder {
        return MapboxStaticMapUrlBuilder(context, accessToken, getStyleId())
    }

    override fun newSupportMapFragment(gesturesEnabled: Boolean, textureView: Boolean): Fragment {
        return MapBoxSupportFragment.newInstance(gesturesEnabled, textureView)
    }

    override val allowsCustomMarkers: Boolean get() = true

    /**
     * This always returns null, and saveBoundsInCache stores nothing, so callers never get cached
     * bounds from this provider.
     */
    override fun getBoundsInCache(key: String): LatLngBounds? { return null }

    /**
     * Shifts every zoom down one level; for example, 15 becomes 14.
     */
    override fun getNormalizedZoom(zoom: Float): Float { return zoom - 1 }

    override fun saveBoundsInCache(bounds: LatLngBounds, key: String) {}
}
