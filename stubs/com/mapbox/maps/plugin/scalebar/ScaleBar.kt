// Stand-in for the Mapbox Maps SDK v10 scale bar plugin (com.mapbox.plugin:maps-scalebar), which
// no registry serves: the scale bar switch of a MapView. This stand-in draws no scale bar.
package com.mapbox.maps.plugin.scalebar

import com.mapbox.maps.MapView

class ScaleBarPlugin internal constructor() {
    var enabled = true
}

val MapView.scalebar: ScaleBarPlugin get() = scaleBarPlugin
