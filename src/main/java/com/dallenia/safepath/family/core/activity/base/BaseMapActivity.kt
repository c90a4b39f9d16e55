package com.dallenia.safepath.family.core.activity.base

import app.map2.MapController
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

    override fun onMapReady(providerController: MapController) {
        mapController = providerController
    }
}
