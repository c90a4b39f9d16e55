// Stand-in for the Mapbox Maps SDK v10 logo plugin (com.mapbox.plugin:maps-logo), which no
// registry serves: the logo settings of a MapView. This stand-in draws no logo.
package com.mapbox.maps.plugin.logo

import com.mapbox.maps.MapView

class LogoPlugin internal constructor() {
    var enabled = true
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
}

val MapView.logo: LogoPlugin get() = logoPlugin
