// Stand-in for the Mapbox Maps SDK v10 style extension (com.mapbox.extension:maps-style), which no
// registry serves: a style layer, kept as its id, source and property values.
package com.mapbox.maps.extension.style.layers

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer(val layerId: String, val sourceId: String?) {
    internal var style: Style? = null
    private val properties = linkedMapOf<String, Any?>()

    abstract fun getType(): String

    /** The layer's visibility; visible unless set otherwise, as in the style specification. */
    val visibility: Visibility?
        get() = getProperty("visibility") as Visibility? ?: Visibility.VISIBLE

    fun visibility(visibility: Visibility): Layer = apply { setProperty("visibility", visibility) }

    @Synchronized
    protected fun setProperty(name: String, value: Any?) {
        properties[name] = value
    }

    @Synchronized
    fun getProperty(name: String): Any? = properties[name]
}
