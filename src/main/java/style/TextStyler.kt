package style

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/**
 * Applies a text style resource to a [TextView] from code: the style's text appearance (color,
 * size, typeface, caps...) replaces the view's current one.
 */
class TextStyler(private val view: TextView) {
    fun applyStyle(@StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(view, styleRes)
    }
}
