package app.textstyle

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies a text appearance style resource (color, size, typeface) to a [TextView] from code. */
class TextViewStyler(private val view: TextView) {
    fun apply(@StyleRes styleRes: Int) {
        TextViewCompat.setTextAppearance(view, styleRes)
    }
}
