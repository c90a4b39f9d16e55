/*
 * Glide listener for a trip card's map image that hides the image view when loading fails.
 */
package dashboard

import android.graphics.Bitmap
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class MapImageLoadListener(val holder: TripSummaryViewHolder) : RequestListener<Bitmap> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
        with(holder.binding) {
            mapImageView.visibility = View.GONE
        }
        // Returning true tells Glide the failure is handled, so the target's own failure handling
        // is skipped.
        return true
    }

    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
        // Returning false lets Glide deliver the bitmap to the target as usual.
        return false
    }

}
