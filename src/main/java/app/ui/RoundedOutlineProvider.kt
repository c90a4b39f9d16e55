/*
 * Gives a view a rounded-rectangle outline the size of the view, at 25% alpha, moved 4 px up. A
 * null view produces a zero-size rectangle.
 */
package app.ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineProvider(private val radius: Float) : ViewOutlineProvider() {
    override fun getOutline(view: View?, outline: Outline?) {
        outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
        outline?.alpha = .25f
        outline?.offset(0, -4)
    }
}
