/*
 * Draws bar data sets as rounded rectangles with cornerRadius, each bar body shrunk by inset on
 * every side. drawDataSet first paints optional full-height shadows, then feeds the data set into
 * its bar buffer, converts it to pixels and draws each visible bar. Bars whose value is exactly
 * zero are drawn only for the data set at index 0, as a thin 2dp strip in the constructor's color.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import androidx.annotation.ColorInt
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil
import kotlin.math.min

/**
 * A BarChartRenderer with rounded corners
 */
class RoundedBarRenderer(
    private val cornerRadius: Float,
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    /** drawRoundedRect shrinks every bar by this many pixels on each side; at 0 bars keep their full pixel bounds. */
    private val inset: Float,
    @ColorInt color: Int
) : BarChartRenderer(chart, animator, viewPortHandler) {

    /** Bars keep their full pixel bounds (no inset). */
    constructor(cornerRadius: Float, chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler, @ColorInt color: Int) :
        this(cornerRadius, chart, animator, viewPortHandler, 0f, color)

    /**
     * Paint for zero-value strips, anti-aliased and filled with the constructor color; regular
     * bars use the inherited render paint.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
    }

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val barShadowRectBuffer = RectF()
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mBarBorderPaint.color = dataSet.barBorderColor
        mBarBorderPaint.strokeWidth = Utils.convertDpToPixel(0f)
        // Height in pixels of the strip drawn for a zero-value bar, measured up from the bar's
        // bottom edge.
        val drawZero = Utils.convertDpToPixel(2f)

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled) {
            mShadowPaint.color = dataSet.highlightColor
            val barData = mChart.barData
            val barWidth = barData.barWidth
            val barWidthHalf = barWidth / 2.0f
            // count works out to the entry count, since ceil of a whole number leaves it
            // unchanged.
            val count = min(
                ceil((dataSet.entryCount * 1.0f).toDouble()), (dataSet.entryCount).toDouble()
            ).toInt()
            for (i in 0 until count) {
                val x = (dataSet.getEntryForIndex(i) as BarEntry).x
                barShadowRectBuffer.left = x - barWidthHalf
                barShadowRectBuffer.right = x + barWidthHalf
                // Only left and right are set before conversion; top and bottom are replaced
                // afterwards with the content rectangle, so each shadow spans the full chart
                // height.
                trans.rectValueToPixel(barShadowRectBuffer)
                // A shadow ending left of the viewport is skipped, and the first one starting past
                // its right edge stops the loop.
                if (!mViewPortHandler.isInBoundsLeft(barShadowRectBuffer.right)) {
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(barShadowRectBuffer.left)) {
                    break
                }
                barShadowRectBuffer.top = mViewPortHandler.contentRect.top
                barShadowRectBuffer.bottom = mViewPortHandler.contentRect.bottom
                c.drawRoundRect(
                    barShadowRectBuffer,
                    cornerRadius,
                    cornerRadius,
                    mShadowPaint
                )
            }
        }

        // initialize the buffer
        val buffer = mBarBuffers[index]
        buffer.setPhases(mAnimator.phaseX, mAnimator.phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)
        // The buffer now holds four pixel values per bar in the order left, top, right, bottom, so
        // the bar at offset j belongs to entry j/4.
        trans.pointValuesToPixel(buffer.buffer)

        // if only one color is set for a DataSet, apply it once
        val singleColor = dataSet.colors.size == 1
        if (singleColor) {
            mRenderPaint.color = dataSet.color
        }
        var j = 0
        while (j < buffer.buffer.size) {
            // Same viewport test as for the shadows, applied to the bar's right edge at j+2 and
            // its left edge at j.
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                j += 4
                continue
            }
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break
            }
            if (!singleColor) {
                mRenderPaint.color = dataSet.getColor(j / 4)
            }
            // A zero-value bar has no height, so a strip drawZero pixels tall ending at its bottom
            // is drawn instead; with drawZero at 2px and a bottom of 500, the strip runs from 498
            // to 500.
            if ((dataSet.getEntryForIndex(j / 4) as BarEntry).y == 0f) {
                if (index == 0) {
                    val l = buffer.buffer[j]
                    val t = buffer.buffer[j + 3] - drawZero
                    val r = buffer.buffer[j + 2]
                    val b = buffer.buffer[j + 3]
                    drawRoundedRect(c, this, l, t, r, b, fillPaint)
                }
            } else {
                val l = buffer.buffer[j]
                val t = buffer.buffer[j + 1]
                val r = buffer.buffer[j + 2]
                val b = buffer.buffer[j + 3]
                drawRoundedRect(c, this, l, t, r, b, mRenderPaint)
            }
            j += 4
        }
    }

    companion object {

        /**
         * Draws a round shape around the given bounding box.
         */
        private fun drawRoundedRect(
            c: Canvas,
            renderer: RoundedBarRenderer,
            l: Float,
            t: Float,
            r: Float,
            b: Float,
            paint: Paint
        ) {
            // Inset is added to left and top and subtracted from right and bottom; with inset 2, a
            // bar spanning 10 to 30 is drawn from 12 to 28.
            c.drawRoundRect(
                l + renderer.inset,
                t + renderer.inset,
                r - renderer.inset,
                b - renderer.inset,
                renderer.cornerRadius,
                renderer.cornerRadius,
                paint
            )
        }
    }
}
