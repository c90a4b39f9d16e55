package com.dallenia.safepath.family.core.activity.base

import app.map2.MapController
import com.dallenia.maps.api.MapView
import presentation.BaseResumeActivity

/**
 * Base of the map screens: a signed-in screen that receives the map controller once the map
 * fragment is loaded (MapProvider2.loadMapFragment(this, fragment)) and builds its toolbar each
 * time a content view is set.
 */
abstract class BaseMapActivity : BaseResumeActivity(), MapController.MapReadyListener {

    /** The controller of the loaded map; null until the map is ready. */
    var mapController: MapController? = null

    override fun afterContentViewSet() {
        setupToolbar()
    }

    /** Builds the screen's toolbar; screens with a toolbar override it. */
    open fun setupToolbar() {}

    /**
     * Keeps the controller; a screen that is a [MapView.ReadyListener] is then given the map as a
     * [MapView], after hearing its style changes when it is a [MapView.Listener].
     */
    override fun onMapReady(providerController: MapController) {
        mapController = providerController
        if (this is MapView.ReadyListener) {
            val map = MapView.of(providerController)
            val listener = this as? MapView.Listener
            if (listener != null) {
                map.addOnStyleChangedListener(object : MapController.StyleChangedListener {
                    override fun onStyleChanged(style: app.map2.MapStyle) {
                        listener.onMapStyleChanged(style)
                    }
                })
            }
            (this as MapView.ReadyListener).onMapReady(map)
        }
    }

    /** Runs a screen action (a toolbar menu item's) on the calling thread. */
    fun runAction(action: Runnable) {
        action.run()
    }
}
