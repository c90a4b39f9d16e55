/*
 * Deferred camera fit: zoomToBounds registers it as the map-loaded listener, and once the map
 * reports it has loaded, the camera animates to show the stored bounds inside the stored padding.
 */
package app.map;

import app.map2.LatLngBounds;
import app.map2.MapController;

public final class CameraAnimationCallback implements MapController.MapLoadedListener {

    public final CameraController owner;
    public final LatLngBounds bounds;
    public final int paddingBottom;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingTop;

    public CameraAnimationCallback(CameraController owner, LatLngBounds bounds, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
        this.owner = owner;
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public void onMapLoaded() {
        // Padding goes in left, top, right, bottom order; the duration argument is fixed at 300.
        owner.map.animateCamera(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom, 300);
    }
}
