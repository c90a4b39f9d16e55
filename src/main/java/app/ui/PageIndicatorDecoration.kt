/*
 * RecyclerView decoration that paints one dot per item across the bottom centre of the list. The
 * dot of the first visible page is drawn larger and shrinks and fades as that page scrolls away,
 * while the next dot grows. By default, unselected dots take the indicator colour with alpha
 * scaled by unselectedColorFactor, computed once at construction. The channel setters therefore
 * change only the selected and growing dots, on the next redraw.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration @JvmOverloads constructor(
    @ColorInt indicatorColor: Int,
    private val unselectedColorFactor: Float = .5f,
    @ColorInt unselectedColor: Int? = null,
    dotMarginBottomDp: Int = 46
) : RecyclerView.ItemDecoration() {

    private val density = Resources.getSystem().displayMetrics.density
    private val dotRadius = 3 * density
    private val activeDotRadius = 5 * density
    private val dotSpacing = 14 * density
    /**
     * Only half of this pixel margin is used as the row's distance from the bottom: 46 dp at
     * density 2 gives 92 px, so the row sits 46 px up.
     */
    private val dotMarginBottom = (dotMarginBottomDp * density).toInt()
    private val interpolator = AccelerateDecelerateInterpolator()

    private val paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private var indicatorColorRed = Color.red(indicatorColor)
    private var indicatorColorGreen = Color.green(indicatorColor)
    private var indicatorColorBlue = Color.blue(indicatorColor)
    private var indicatorColorAlpha = Color.alpha(indicatorColor)

    @ColorInt
    private var unselectedColor = unselectedColor ?: Color.argb(
        (indicatorColorAlpha * unselectedColorFactor).toInt(),
        indicatorColorRed, indicatorColorGreen, indicatorColorBlue
    )

    /** Indicator colour channels; ProfileDetailsActivity recolours the dots through these. */
    var red: Int
        get() = indicatorColorRed
        set(value) { indicatorColorRed = value }
    var green: Int
        get() = indicatorColorGreen
        set(value) { indicatorColorGreen = value }
    var blue: Int
        get() = indicatorColorBlue
        set(value) { indicatorColorBlue = value }
    var alpha: Int
        get() = indicatorColorAlpha
        set(value) { indicatorColorAlpha = value }

    /** Colour of the unselected dots. */
    @get:ColorInt
    var dimColor: Int
        get() = unselectedColor
        set(value) { unselectedColor = value }

    /** Alpha factor of the unselected dots (the constructor's unselectedColorFactor). */
    val alphaFactor: Float
        get() = unselectedColorFactor

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter
        val itemCount = adapter?.itemCount ?: return

        // One item, like a missing adapter, draws nothing, since there is no paging to show.
        if (itemCount <= 1) {
            return
        }

        // Dots are centred: 5 items at density 2 span 4 * 28 = 112 px, so on a 1080 px list the
        // first dot sits at x 484.
        val totalDotsWidth = (itemCount - 1) * dotSpacing
        val dotsStart = (parent.width - totalDotsWidth) / 2f
        val dotsYCoordinate = parent.height - dotMarginBottom / 2f

        paint.color = unselectedColor

        for (i in 0 until itemCount) {
            c.drawCircle(dotsStart + i * dotSpacing, dotsYCoordinate, dotRadius, paint)
        }

        val manager = parent.layoutManager as LinearLayoutManager
        val selectedPosition = manager.findFirstVisibleItemPosition()

        if (selectedPosition == -1) {
            return
        }

        val activeChild = manager.findViewByPosition(selectedPosition)

        if (activeChild != null) {
            val left = -activeChild.left
            val width = activeChild.width
            // Share of the page scrolled off to the left: left -270 on a width of 1080 gives 0.25,
            // which the interpolator eases.
            val percent = left.toFloat() / width
            val progress = interpolator.getInterpolation(percent)
            // As progress goes from 0 to 1, alpha falls from full toward half of the indicator
            // alpha, and the radius falls from activeDotRadius to dotRadius.
            val nextColor = Color.argb((indicatorColorAlpha - (indicatorColorAlpha - indicatorColorAlpha / 2) * progress).toInt(), indicatorColorRed, indicatorColorGreen, indicatorColorBlue)

            paint.color = nextColor
            val activeRadius = activeDotRadius - (activeDotRadius - dotRadius) * progress
            c.drawCircle(dotsStart + selectedPosition * dotSpacing, dotsYCoordinate, activeRadius, paint)
            if (selectedPosition < itemCount - 1) {
                val currentDotRadius = activeDotRadius - (activeDotRadius - dotRadius) * (1 - progress)
                val intermediateColor = (indicatorColorAlpha - (indicatorColorAlpha - indicatorColorAlpha / 2) * (1 - progress)).toInt()

                val nextDotColor = Color.argb(indicatorColorAlpha, indicatorColorRed, indicatorColorGreen, indicatorColorBlue)
                paint.color = nextDotColor
                // intermediateColor is an alpha, not a colour. With alpha 255 it passes half only
                // once progress reaches 1/128, so the growing dot is skipped while the page rests
                // in place.
                if (intermediateColor > indicatorColorAlpha / 2f) {
                    c.drawCircle(dotsStart + (selectedPosition + 1) * dotSpacing, dotsYCoordinate, currentDotRadius, paint)
                }
            }
        }
    }
}
