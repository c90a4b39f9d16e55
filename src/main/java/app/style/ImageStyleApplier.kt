package app.style

import android.widget.ImageView

/** ImageViewStyleApplier under the name the occupant type screen uses; applyStyle applies one style resource. */
class ImageStyleApplier(imageView: ImageView) : ImageViewStyleApplier(imageView) {
    fun applyStyle(styleResId: Int) {
        apply(styleResId)
    }
}
