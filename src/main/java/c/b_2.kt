package c

import android.view.View

/**
 * The app's own view style applier, kept in the package its callers name (R8-minified): applies a
 * view style's background, alpha and padding to an existing view.
 */
class b_2(private val view: View) {

    /** Applies the attributes of [styleRes] that this view understands; others are left alone. */
    fun a(styleRes: Int) {
        // Sorted by attribute id, as obtainStyledAttributes requires.
        val attrs = intArrayOf(android.R.attr.background, android.R.attr.padding, android.R.attr.alpha)
        val values = view.context.obtainStyledAttributes(styleRes, attrs)
        try {
            if (values.hasValue(0)) view.background = values.getDrawable(0)
            if (values.hasValue(1)) {
                val padding = values.getDimensionPixelSize(1, 0)
                view.setPadding(padding, padding, padding, padding)
            }
            if (values.hasValue(2)) view.alpha = values.getFloat(2, view.alpha)
        } finally {
            values.recycle()
        }
    }
}
