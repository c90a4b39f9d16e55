// Stand-in for the Mapbox Maps SDK v10 attribution plugin (com.mapbox.plugin:maps-attribution),
// which no registry serves: the attribution settings of a MapView (margins, the dialog manager
// shown on a click on the attribution). This stand-in draws no attribution view.
package com.mapbox.maps.plugin.attribution

import android.content.Context
import com.mapbox.maps.MapView

data class Attribution(val title: String, val url: String)

/** What a dialog manager can ask the map about its attributions. */
interface MapAttributionDelegate {
    fun parseAttributions(context: Context): List<Attribution>
    fun buildMapBoxFeedbackUrl(context: Context): String
}

interface AttributionDialogManager {
    fun showAttribution(mapAttributionDelegate: MapAttributionDelegate)
    fun onStop()
}

class AttributionPlugin internal constructor(private val mapView: MapView) {
    var enabled = true
    var marginLeft = 0f
    var marginTop = 0f
    var marginRight = 0f
    var marginBottom = 0f
    var dialogManager: AttributionDialogManager? = null
        private set

    fun setCustomAttributionDialogManager(manager: AttributionDialogManager) {
        dialogManager = manager
    }

    /** What a click on the attribution does: opens the dialog manager on the map's attributions. */
    fun onAttributionClick(delegate: MapAttributionDelegate) {
        if (enabled) dialogManager?.showAttribution(delegate)
    }
}

val MapView.attribution: AttributionPlugin get() = attributionPlugin
