package app.viewstyle

import android.view.View
import androidx.annotation.StyleRes

/**
 * Applies a view style resource's background to a [View] from code (the container styles of the
 * list rows: solid fills and strokes). A style without a background leaves the view's own.
 */
class ViewStyler(private val view: View) {
    fun apply(@StyleRes styleRes: Int) {
        val attrs = view.context.obtainStyledAttributes(styleRes, intArrayOf(android.R.attr.background))
        try {
            if (attrs.hasValue(0)) {
                view.background = attrs.getDrawable(0)
            }
        } finally {
            attrs.recycle()
        }
    }
}
