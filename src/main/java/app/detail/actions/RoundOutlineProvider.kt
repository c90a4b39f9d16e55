/*
 * Gives a view a rounded-rectangle outline that covers its full size, with a 16 dp corner radius
 * and 25% alpha, shifted up.
 */
package app.detail.actions

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.device.dpToPx

class RoundOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val w = view.width
        val h = view.height
        val radius = dpToPx(view.context, 16.0f)
        outline.setRoundRect(0, 0, w, h, radius)
        outline.alpha = 0.25f
        // The offset is in pixels, not dp, so the upward shift is 4 px at any density.
        outline.offset(0, -4)
    }
}
