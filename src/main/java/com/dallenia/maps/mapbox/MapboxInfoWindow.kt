/*
 * Keeps an info window as a bitmap plus view hit rectangles mapped to click handlers, so taps on
 * the drawn image can be routed to handlers.
 */
package com.dallenia.maps.mapbox

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import app.map2.InfoWindow

class MapboxInfoWindow : InfoWindow {
    var bitmap: Bitmap? = null
        private set
    var clickableAreas: MutableMap<Rect, () -> Boolean> = mutableMapOf()

    /**
     * Replaces every stored area, including a close button added earlier; views with equal hit
     * rectangles keep only the last handler.
     */
    override fun addClickableViews(viewMap: Map<View, () -> Boolean>) {
        clickableAreas =
            viewMap.map { getHitRect(it.key) to it.value }.toMap().toMutableMap()
    }

    private fun getHitRect(view: View) = Rect().also {
        view.getHitRect(it)
    }

    override fun addCloseButton(view: View, listener: () -> Boolean) {
        val hitRect = getHitRect(view)
        clickableAreas[hitRect] = listener
    }

    override fun load(view: View) {
        bitmap = MapboxUtils.createBitmap(view)
    }
}
