// Stand-in for the Mapbox Maps SDK v10 style extension (com.mapbox.extension:maps-style), which no
// registry serves: a style source, and adding/finding sources in a style.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source(val sourceId: String) {
    internal var style: Style? = null
    abstract fun getType(): String
}

fun Style.addSource(source: Source) {
    synchronized(this) {
        require(!sources.containsKey(source.sourceId)) { "Source ${source.sourceId} already exists" }
        sources[source.sourceId] = source
        source.style = this
    }
}

fun Style.getSource(sourceId: String): Source? = synchronized(this) { sources[sourceId] }

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T
