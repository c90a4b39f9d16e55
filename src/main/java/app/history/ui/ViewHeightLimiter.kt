package app.history.ui

import android.content.res.Resources
import android.view.View

/**
 * Limits the height of the view if it exceeds the half of the screen height.
 */
class ViewHeightLimiter(val view: View) : Runnable {
    /**
     * This only caps once the view is measured, because before layout measuredHeight is 0. The
     * half is taken of the full display height.
     */
    override fun run() {
        val maxHeight = Resources.getSystem().displayMetrics.heightPixels / 2
        if (view.measuredHeight > maxHeight) {
            val layoutParams = view.layoutParams
            layoutParams.height = maxHeight
            view.layoutParams = layoutParams
        }
    }
}
