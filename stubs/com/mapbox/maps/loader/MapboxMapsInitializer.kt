// Stand-in for the Mapbox Maps SDK v10 loader (com.mapbox.maps:android), which no registry serves:
// the androidx.startup initializer that prepares the map engine before the first MapView.
package com.mapbox.maps.loader

import android.content.Context
import androidx.startup.Initializer
import com.mapbox.maps.MapProvider

class MapboxMapsInitializer : Initializer<Boolean> {
    override fun create(context: Context): Boolean {
        MapProvider.b()
        return MapProvider.isEngineReady()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
