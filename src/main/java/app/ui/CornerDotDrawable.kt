/*
 * Draws the usual drawer-arrow icon with a badge-coloured dot on top. With 24 px bounds, the dot
 * is centred at (20.4, 18) with a radius of about 4.3.
 */
package app.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.resources4.ColorIds
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable

class CornerDotDrawable(context: Context) : DrawerArrowDrawable(context) {

    private val paint = Paint()

    init {
        paint.color = context.getColor(ColorIds.badge_dot)
        paint.isAntiAlias = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        canvas.drawCircle(bounds.width() * .85f, bounds.height() * .75f, bounds.width() * .18f, paint)
    }
}
