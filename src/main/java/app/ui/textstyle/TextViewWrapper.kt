/*
 * Wraps a TextView with nullable style slots: compound drawables for each side, caps, colour,
 * typeface and size, all starting as null.
 */
package app.ui.textstyle

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView

internal class TextViewWrapper(
    view: TextView
) : ViewWrapper<TextViewWrapper, TextView>(view) {
    var drawableLeft : Drawable? = null
    var drawableTop  : Drawable? = null
    var drawableRight   : Drawable? = null
    var drawableBottom  : Drawable? = null

    var allCaps: Boolean? = null
    var textColor: Int? = null
    var typeface: Typeface? = null
    var textSize: Int? = null
}
