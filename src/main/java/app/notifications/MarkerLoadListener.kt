/*
 * Listens for a Glide bitmap load of a map marker for a CollisionNotification and turns the
 * outcome into the owner's big-picture style on the given builder. Success and failure both end by
 * setting that style on the builder.
 */
package app.notifications

import android.graphics.Bitmap
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import androidx.core.app.NotificationCompat.Builder

class MarkerLoadListener(
    private val owner: CollisionNotification,
    private val builder: Builder,
    private val marker: String?,
) : RequestListener<Bitmap> {

    /**
     * On failure, `get()` blocks until the static map with the default marker is loaded, and that
     * map becomes the big picture. Returning true tells Glide the failure is handled, so the
     * target is not notified.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        timber.log.Timber.w("Failed to load custom marker. Use default one")
        owner.bigPictureStyle.bigPicture(owner.loadStaticMapWithDefaultMarker().get())
        builder.setStyle(owner.bigPictureStyle)
        return true
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        when {
            // If the map URL factory supports custom markers, the loaded bitmap is already the
            // finished map. Otherwise the marker is composed onto the default-marker map, and the
            // raw bitmap is the fallback if that throws.
            owner.mapUrlFactory.allowsCustomMarkers -> owner.bigPictureStyle.bigPicture(resource)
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
                    owner.bigPictureStyle.bigPicture(resource)
                }
            }
        }
        builder.setStyle(owner.bigPictureStyle)
        // Returning false lets Glide also deliver the resource to its target.
        return false
    }
}
