package app.notifications

import android.graphics.Bitmap
import c9.h_2
import com.bumptech.glide.load.engine.GlideException
import m2.t_2

/**
 * Both callbacks put a picture into the owner's bigPictureStyle and then apply that style to the
 * builder again.
 */
class MarkerLoadListener(
    private val owner: CollisionNotification,
    private val builder: t_2,
    private val marker: String,
) : h_2<Bitmap> {

    override fun a(e: GlideException?): Boolean {
        vu.a_2.a.m("Failed to load custom marker. Use default one")
        // On failure, the static map with the default marker is fetched with a blocking get(), so
        // the notification still shows a map.
        owner.bigPictureStyle.e(owner.loadStaticMapWithDefaultMarker().get())
        builder.k(owner.bigPictureStyle)
        return true
    }

    override fun f(resource: Bitmap?, dataSource: l8.a_2?): Boolean {
        when {
            // When custom markers are allowed, the loaded bitmap is used as it is. Otherwise the
            // snapshot helper draws the marker.
            owner.mapService.allowsCustomMarkers -> owner.bigPictureStyle.e(resource)
            else -> {
                try {
                    owner.customMapSnapshotHelper.loadMarkerIcon(
                        owner.requestManager,
                        resource,
                        marker,
                        owner.bigPictureStyle,
                        owner.loadStaticMapWithDefaultMarker().get(),
                    )
                } catch (e: Exception) {
                    // Any exception while drawing the marker falls back to the plain loaded
                    // bitmap.
                    owner.bigPictureStyle.e(resource)
                }
            }
        }
        builder.k(owner.bigPictureStyle)
        return false
    }
}
