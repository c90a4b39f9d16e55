// Stand-in for the Mapbox Maps SDK v10 MapView (com.mapbox.maps:android), which no registry
// serves: a plain FrameLayout in place of the map renderer. It draws nothing of the map; it owns
// the MapboxMap (camera, style, layers), the plugin settings (gestures, attribution, logo, scale
// bar, lifecycle), turns touches into gestures, and loads the style of its init options.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.lifecycle.MapboxLifecyclePlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.mapbox.maps.renderer.MapboxRenderer

open class MapView : FrameLayout {

    fun interface OnSnapshotReady {
        fun onSnapshotReady(bitmap: Bitmap?)
    }

    val mapInitOptions: MapInitOptions
    private val mapboxMap: MapboxMap
    internal val renderer: MapboxRenderer
    internal val gesturesPlugin: GesturesPlugin
    internal val attributionPlugin: AttributionPlugin
    internal val logoPlugin = LogoPlugin()
    internal val scaleBarPlugin = ScaleBarPlugin()
    internal val lifecyclePlugin = MapboxLifecyclePlugin()

    @JvmOverloads
    constructor(context: Context, mapInitOptions: MapInitOptions = MapInitOptions(context)) : super(context) {
        this.mapInitOptions = mapInitOptions
        mapboxMap = MapboxMap(this)
        renderer = MapboxRenderer(this)
        gesturesPlugin = GesturesPlugin(this)
        attributionPlugin = AttributionPlugin(this)
        start()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mapInitOptions = MapInitOptions(context)
        mapboxMap = MapboxMap(this)
        renderer = MapboxRenderer(this)
        gesturesPlugin = GesturesPlugin(this)
        attributionPlugin = AttributionPlugin(this)
        start()
    }

    private fun start() {
        setWillNotDraw(true)
        mapInitOptions.cameraOptions?.let { mapboxMap.setCamera(it) }
        mapInitOptions.styleUri?.let { mapboxMap.loadStyleUri(it) }
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    /** Like the real map's render surface, the map takes all the room its parent offers (also under wrap_content). */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }

    /** Delivers a bitmap of the view on the main thread. */
    fun snapshot(listener: OnSnapshotReady) {
        Handler(Looper.getMainLooper()).post { MapboxRenderer.a(listener, renderer) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean =
        gesturesPlugin.onTouchEvent(event) || super.onTouchEvent(event)

    fun onStart() = lifecyclePlugin.dispatch { it.onStart() }

    fun onStop() {
        attributionPlugin.dialogManager?.onStop()
        lifecyclePlugin.dispatch { it.onStop() }
    }

    fun onDestroy() {
        lifecyclePlugin.dispatch { it.onDestroy() }
        mapboxMap.destroy()
    }

    fun onLowMemory() = lifecyclePlugin.dispatch { it.onLowMemory() }
}
