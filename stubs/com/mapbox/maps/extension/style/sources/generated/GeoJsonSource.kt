// Stand-in for the Mapbox Maps SDK v10 style extension (com.mapbox.extension:maps-style), which no
// registry serves: a GeoJSON source holding its data (a feature or a feature collection).
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.GeoJson
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    @Volatile
    var data: GeoJson? = builder.data
        private set

    override fun getType() = "geojson"

    fun feature(value: Feature): GeoJsonSource = apply { data = value }

    fun featureCollection(value: FeatureCollection): GeoJsonSource = apply { data = value }

    /** The features of the data, for queries. */
    fun features(): List<Feature> = when (val d = data) {
        is Feature -> listOf(d)
        is FeatureCollection -> d.features() ?: emptyList()
        else -> emptyList()
    }

    class Builder(val sourceId: String) {
        internal var data: GeoJson? = null
        fun feature(value: Feature) = apply { data = value }
        fun featureCollection(value: FeatureCollection) = apply { data = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit): GeoJsonSource =
    GeoJsonSource.Builder(id).apply(block).build()
