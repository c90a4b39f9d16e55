package dashboard

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import imagerequest.ImageRequestListener
import imagesource.ImageDataSource

class MapImageLoadListener(val holder: TripSummaryViewHolder) : ImageRequestListener<Bitmap> {

    /**
     * Hides the map when loading fails. Returning true marks the failure as handled.
     */
    override fun onLoadFailed(e: GlideException?): Boolean {
        with(holder.binding) {
            mapImageView.visibility = View.GONE
        }
        return true
    }

    /**
     * Returning false leaves the loaded bitmap to the request's usual handling.
     */
    override fun onResourceReady(resource: Bitmap?, dataSource: ImageDataSource?): Boolean {
        return false
    }

}
