// Stand-in for the Mapbox Maps SDK v10 (com.mapbox.maps:android), which no registry serves:
// a loaded map style, kept as data: its layers in drawing order, its sources and its images.
// Nothing is rendered; removing a source that a layer still uses fails as in the real SDK.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.Source

class Style internal constructor(val styleURI: String) {

    fun interface OnStyleLoaded {
        fun onStyleLoaded(style: Style)
    }

    /**
     * A new style starts with no layers, sources or images, unlike Mapbox, which fills them from
     * the style document at its URI.
     */
    internal val layers = mutableListOf<Layer>()
    internal val sources = linkedMapOf<String, Source>()
    private val images = hashMapOf<String, Bitmap>()

    /** False once another style replaced this one. */
    var isValid: Boolean = true
        internal set

    @Synchronized
    fun styleLayerExists(layerId: String): Boolean = layers.any { it.layerId == layerId }

    @Synchronized
    fun styleSourceExists(sourceId: String): Boolean = sources.containsKey(sourceId)

    @Synchronized
    fun removeStyleLayer(layerId: String): Expected<String, None> {
        val layer = layers.firstOrNull { it.layerId == layerId }
            ?: return ExpectedFactory.createError("Layer $layerId is not in style")
        layers.remove(layer)
        layer.style = null
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun removeStyleSource(sourceId: String): Expected<String, None> {
        if (!sources.containsKey(sourceId)) {
            return ExpectedFactory.createError("Source $sourceId is not in style")
        }
        if (layers.any { it.sourceId == sourceId }) {
            return ExpectedFactory.createError("Source '$sourceId' is in use, cannot remove")
        }
        sources.remove(sourceId)?.style = null
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> {
        images[imageId] = bitmap
        return ExpectedFactory.createNone()
    }

    @Synchronized
    fun getStyleImage(imageId: String): Bitmap? = images[imageId]

    @Synchronized
    fun removeStyleImage(imageId: String): Expected<String, None> =
        if (images.remove(imageId) != null) ExpectedFactory.createNone()
        else ExpectedFactory.createError("Image $imageId is not in style")

    @Synchronized
    internal fun insertLayer(layer: Layer, index: Int) {
        require(!styleLayerExists(layer.layerId)) { "Layer ${layer.layerId} already exists" }
        layers.add(index.coerceIn(0, layers.size), layer)
        layer.style = this
    }

    @Synchronized
    internal fun layerIndex(layerId: String?): Int = layers.indexOfFirst { it.layerId == layerId }

    @Synchronized
    internal fun layerSnapshot(): List<Layer> = layers.toList()

    companion object {
        const val MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11"
        const val SATELLITE_STREETS = "mapbox://styles/mapbox/satellite-streets-v11"
    }
}
