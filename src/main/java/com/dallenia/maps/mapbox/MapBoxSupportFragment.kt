/*
 * Hosts a Mapbox MapView inside a fragment and hands it to callers once it exists. Callers
 * register through getMapAsync: before the map is built, callbacks wait in mapReadyCallbackList,
 * and afterwards they run at once. onCreateView must inflate the binding before setMapView,
 * because setMapView adds the map to the binding root. It then replays every queued callback.
 * Queued callbacks stay in the list until onDestroy clears it.
 */
package com.dallenia.maps.mapbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mapbox.maps.MapInitOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.ResourceOptions
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.scalebar.scalebar
import com.dallenia.maps.mapbox.databinding.MapSupportFragmentBinding
import app.map2.MapFragment

class MapBoxSupportFragment : MapFragment(), OnMapReadyCallback {

    private lateinit var binding: MapSupportFragmentBinding
    private lateinit var map: MapView

    private val mapReadyCallbackList = ArrayList<OnMapReadyCallback>()

    companion object {
        fun newInstance(): MapBoxSupportFragment {
            return MapBoxSupportFragment()
        }

        const val GESTURES_ENABLED = "GESTURES_ENABLED"
        const val TEXTURE_VIEW = "TEXTURE_VIEW"

        fun newInstance(gesturesEnabled: Boolean, textureView: Boolean): MapBoxSupportFragment {
            return MapBoxSupportFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(GESTURES_ENABLED, gesturesEnabled)
                    putBoolean(TEXTURE_VIEW, textureView)
                }
            }
        }
    }

    private fun setMapView() {
        // With no arguments, textureView defaults to false and gestures to true. When arguments
        // exist but lack a key, Bundle.getBoolean returns false, so gestures are on by default
        // only for the no-argument newInstance.
        val textureView = arguments?.getBoolean(TEXTURE_VIEW) ?: false
        val gesturesEnabled = arguments?.getBoolean(GESTURES_ENABLED) ?: true
        val context = context
        // A detached fragment has no context, so no map is built, map stays uninitialized and
        // callbacks keep waiting.
        if (context != null) {
            val resourceOptions = ResourceOptions.Builder().accessToken(getString(R.string.map_provider_key_a)).build()
            val mapInitOptions = MapInitOptions(context, resourceOptions, textureView = textureView)
            val mapView = MapView(context, mapInitOptions)
            val gesturesSettings = mapView.gestures
            gesturesSettings.apply {
                doubleTapToZoomInEnabled = gesturesEnabled
                doubleTouchToZoomOutEnabled = gesturesEnabled
                // Rotation and pitch stay off whatever the gesture flag says.
                rotateEnabled = false
                scrollEnabled = gesturesEnabled
                pitchEnabled = false
                pinchToZoomEnabled = gesturesEnabled
            }
            mapView.attribution.setCustomAttributionDialogManager(
                NoTelemetryAttributionDialogManagerImpl(context)
            )
            mapView.scalebar.enabled = false
            map = mapView
            // The map goes into the inflated root, so the view that onCreateView returns already
            // contains it.
            binding.root.addView(map)
        }
    }

    fun getMapAsync(onMapReadyCallback: OnMapReadyCallback) {
        if (!::map.isInitialized) {
            mapReadyCallbackList.add(onMapReadyCallback)
        } else {
            onMapReadyCallback.onMapReady(map)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = MapSupportFragmentBinding.inflate(inflater, container, false)

        setMapView()

        // This guard skips the replay when setMapView built nothing, so no callback receives an
        // uninitialized map.
        if (::map.isInitialized) {
            for (callback in mapReadyCallbackList) {
                callback.onMapReady(map)
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        mapReadyCallbackList.clear()
    }

    // Implement the OnMapReadyCallback interface method
    override fun onMapReady(mapboxMap: MapView) {
        // Forwards the given view to every queued callback without removing them from the list.
        for (callback in mapReadyCallbackList) {
            callback.onMapReady(mapboxMap)
        }
    }
}
