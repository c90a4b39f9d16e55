/*
 * Wraps the map SDK's attribution dialog manager so the dialog is shown without the final
 * attribution title.
 */
package com.dallenia.maps.mapbox

import android.content.Context
import com.mapbox.mapboxsdk.maps.AttributionDialogManager
import com.mapbox.mapboxsdk.maps.MapboxMap

class NoTelemetryAttributionDialogManager(context: Context, mapboxMap: MapboxMap) : AttributionDialogManager(context, mapboxMap) {

    // Shows every attribution title except the last one.
    public override fun showAttributionDialog(attributionTitles: Array<String>) {
        // Expects at least one title, since copyOf with a size of -1 throws on an empty array.
        super.showAttributionDialog(attributionTitles.copyOf(attributionTitles.size - 1))
    }
}
