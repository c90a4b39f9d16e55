/*
 * Calls the callback when a layout pass finds a new measured width and both sizes are positive.
 * Once a pass repeats the last reported width, the listener removes itself.
 */
package view.layout

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(private val view: View,
                          private val onWidthChanged: (View) -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth : Int? = null

    override fun onGlobalLayout() {
        if (lastWidth == view.measuredWidth) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        } else if (view.measuredWidth > 0 && view.measuredHeight > 0 && lastWidth != view.measuredWidth) {
            lastWidth = view.measuredWidth
            onWidthChanged(view)
        }
    }
}
