/*
 * Wraps any View with an animated flag, which starts false, and nullable slots for margins, size
 * limits and elevation, all starting as null. A shared table turns visibility codes into View
 * visibility values.
 */
package app.ui.textstyle

import android.util.SparseIntArray
import android.view.View

internal class VisibilityWrapper(
    view: View
) : ViewWrapper<VisibilityWrapper, View>(view) {
    var animated: Boolean = false

    var marginStart : Int? = null
    var marginEnd   : Int? = null
    var marginTop   : Int? = null
    var marginBottom: Int? = null

    var width       : Int? = null
    var height      : Int? = null
    var minWidth    : Int? = null
    var minHeight   : Int? = null
    var maxWidth    : Int? = null
    var maxHeight   : Int? = null

    var elevation   : Int? = null

    companion object {
        /** Maps visibility codes to View visibility values (VISIBLE, INVISIBLE, GONE). */
        val VISIBILITY_MAP = SparseIntArray().apply {
            // Keys 0, 4 and 8 map to themselves, so raw View constants pass through; 1 and 2 are
            // shorthand for INVISIBLE and GONE.
            put(0, 0)
            put(4, 4)
            put(8, 8)
            put(1, 4)
            put(2, 8)
        }
    }
}
