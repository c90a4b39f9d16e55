@file:JvmName("TextAppearance")

package style

import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat

/** Applies the text appearance of the style resource (size, color, font) to this text view. */
fun TextView.applyTextAppearance(@StyleRes styleRes: Int) {
    TextViewCompat.setTextAppearance(this, styleRes)
}
