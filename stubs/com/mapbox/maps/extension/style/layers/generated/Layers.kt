// Stand-in for the Mapbox Maps SDK v10 style extension (com.mapbox.extension:maps-style), which no
// registry serves: the layer kinds the app uses and their DSL builders. Each setter stores the value.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType() = "fill"
    /**
     * Colour Ints are stored as given, unlike Mapbox, which turns them into rgba colour
     * expressions before setting the property.
     */
    fun fillColor(fillColor: Int): FillLayer = apply { setProperty("fill-color", fillColor) }
}

class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType() = "line"
    fun lineColor(lineColor: Int): LineLayer = apply { setProperty("line-color", lineColor) }
    fun lineWidth(lineWidth: Double): LineLayer = apply { setProperty("line-width", lineWidth) }
    fun lineWidth(lineWidth: Float): LineLayer = lineWidth(lineWidth.toDouble())
    fun lineCap(lineCap: LineCap): LineLayer = apply { setProperty("line-cap", lineCap) }
    fun lineJoin(lineJoin: LineJoin): LineLayer = apply { setProperty("line-join", lineJoin) }
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType() = "symbol"
    fun iconImage(iconImage: String): SymbolLayer = apply { setProperty("icon-image", iconImage) }
    fun iconAnchor(iconAnchor: IconAnchor): SymbolLayer = apply { setProperty("icon-anchor", iconAnchor) }
    fun iconOffset(iconOffset: List<Double>): SymbolLayer = apply { setProperty("icon-offset", iconOffset) }
    fun iconAllowOverlap(iconAllowOverlap: Boolean): SymbolLayer = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId) {
    override fun getType() = "circle"
    fun circleRadius(circleRadius: Double): CircleLayer = apply { setProperty("circle-radius", circleRadius) }
    fun circleColor(circleColor: Int): CircleLayer = apply { setProperty("circle-color", circleColor) }
    fun circleOpacity(circleOpacity: Double): CircleLayer = apply { setProperty("circle-opacity", circleOpacity) }
}

fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)

fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)

fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
