// Stand-in for the Mapbox Maps SDK v10 style extension (com.mapbox.extension:maps-style), which no
// registry serves: finding and adding layers of a style.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style

fun Style.getLayer(layerId: String): Layer? = layerSnapshot().firstOrNull { it.layerId == layerId }

inline fun <reified T : Layer> Style.getLayerAs(layerId: String): T? = getLayer(layerId) as? T

/** Adds the layer on top of all others. */
fun Style.addLayer(layer: Layer) = insertLayer(layer, layerSnapshot().size)

/** Adds the layer right above the given layer, or on top when it is absent. */
fun Style.addLayerAbove(layer: Layer, above: String?) {
    val index = layerIndex(above)
    insertLayer(layer, if (index < 0) layerSnapshot().size else index + 1)
}

/** Adds the layer right below the given layer, or on top when it is absent. */
fun Style.addLayerBelow(layer: Layer, below: String?) {
    val index = layerIndex(below)
    insertLayer(layer, if (index < 0) layerSnapshot().size else index)
}
