package app.style

import android.widget.ImageView
import app.ui.textstyle.ViewWrapper
import attributes.StyledAttributesBase
import w7.e_2

/** Applies a style's image view attributes (background and image) to an ImageView. */
open class ImageViewStyleApplier(imageView: ImageView) :
    StyleApplier<ImageViewStyleApplier.Proxy, ImageView>(Proxy(imageView)) {

    /** The image view being styled. */
    class Proxy(view: ImageView) : ViewWrapper<Proxy, ImageView>(view)

    override fun d(): IntArray = ATTRS

    override fun e(style: e_2, a: StyledAttributesBase) {
        if (a.hasValue(0)) {
            view.background = a.getDrawable(0)
        }
        if (a.hasValue(1)) {
            view.setImageDrawable(a.getDrawable(1))
        }
    }

    companion object {
        // Sorted by attribute id, as obtainStyledAttributes requires.
        private val ATTRS = intArrayOf(android.R.attr.background, android.R.attr.src)
    }
}
