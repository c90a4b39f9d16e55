package extensions

import android.view.View

/** Sets only the bottom padding; the other three sides keep their current values. */
fun View.setPaddingBottom(bottom: Int) {
    setPadding(paddingLeft, paddingTop, paddingRight, bottom)
}
