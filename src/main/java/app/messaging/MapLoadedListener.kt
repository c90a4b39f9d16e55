package app.messaging

import app.map.CameraController
import app.map2.LatLngBounds
import app.map2.MapController

/**
 * Waits for the map to load, then animates the owner's camera to the bounds, as
 * CameraController.zoomToBounds does through CameraAnimationCallback, here with no padding on any
 * side (the safe-zone layer's default zoom). Kind 0 is the only kind.
 */
class MapLoadedListener(
    @JvmField val owner: CameraController,
    @JvmField val bounds: LatLngBounds,
    @JvmField val kind: Int
) : MapController.MapLoadedListener {

    override fun onMapLoaded() {
        owner.map.animateCamera(bounds, 0, 0, 0, 0, 300)
    }
}
