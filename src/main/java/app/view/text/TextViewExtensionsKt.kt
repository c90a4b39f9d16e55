/*
 * Adds a TextView extension that applies a numeric style through TextStyler.
 */
package app.view.text

import android.widget.TextView
import style.TextStyler

fun TextView.applyStyle(style: Int) {
    TextStyler(this).applyStyle(style)
}
