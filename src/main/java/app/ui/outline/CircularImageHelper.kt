package app.ui.outline

import androidx.annotation.StyleRes
import app.device.dpToPx
import com.dallenia.safepath.family.core.R
import com.mikhaellopez.circularimageview.CircularImageView

/**
 * Styles an avatar's [CircularImageView] from code: a style resource gives the stroke color
 * (civ_border_color) and may give its width (civ_border_width); a width set in dp wins over the
 * style's. Nothing changes until [Builder.build].
 */
class CircularImageHelper(val view: CircularImageView) {

    /** A builder for this helper's view. */
    fun Builder(): Builder = Builder(this)

    class Builder(private val helper: CircularImageHelper) {
        private val styles = ArrayList<Int>()
        private var borderWidthDp: Int? = null

        fun addStyleRes(@StyleRes styleRes: Int): Builder {
            styles.add(styleRes)
            return this
        }

        fun strokeStyle(@StyleRes styleRes: Int): Builder = addStyleRes(styleRes)

        fun setBorderWidth(widthDp: Int): Builder {
            borderWidthDp = widthDp
            return this
        }

        fun strokeWidth(widthDp: Int): Builder = setBorderWidth(widthDp)

        /** Applies the styles in the order added, then the width. */
        fun build() {
            val view = helper.view
            for (styleRes in styles) {
                val attrs = view.context.obtainStyledAttributes(
                    styleRes,
                    // obtainStyledAttributes wants the attribute ids in ascending order.
                    intArrayOf(R.attr.civ_border_width, R.attr.civ_border_color).sortedArray()
                )
                try {
                    val widthIndex = if (R.attr.civ_border_width < R.attr.civ_border_color) 0 else 1
                    val colorIndex = 1 - widthIndex
                    if (attrs.hasValue(colorIndex)) {
                        view.borderColor = attrs.getColor(colorIndex, view.borderColor)
                    }
                    if (attrs.hasValue(widthIndex)) {
                        view.borderWidth = attrs.getDimension(widthIndex, view.borderWidth)
                    }
                } finally {
                    attrs.recycle()
                }
            }
            borderWidthDp?.let { view.borderWidth = dpToPx(view.context, it.toFloat()) }
        }
    }
}
