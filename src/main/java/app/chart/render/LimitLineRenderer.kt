/*
 * Replaces the y-axis grid drawing so that, when includeFirst is false, the grid line at the first
 * axis position is skipped. Each remaining line is drawn as its own path inside the grid clipping
 * rectangle, using the axis grid colour, width and dash effect.
 */
package app.chart.render

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 *
 * Draws the grid lines beginning at either the first or second position
 */
class LimitLineRenderer(
    viewPortHandler: ViewPortHandler,
    yAxis: YAxis,
    trans: Transformer,
    private val includeFirst: Boolean
) : YAxisRenderer(
    viewPortHandler,
    yAxis,
    trans
) {

    override fun renderGridLines(c: Canvas) {
        val yAxis = mYAxis
        if (!yAxis.isEnabled) {
            return
        }

        if (yAxis.isDrawGridLinesEnabled) {
            val clipRestoreCount = c.save()
            c.clipRect(gridClippingRect)
            val pts = transformedPositions
            mGridPaint.color = mYAxis.gridColor
            mGridPaint.strokeWidth = mYAxis.gridLineWidth
            mGridPaint.pathEffect = mYAxis.gridDashPathEffect
            val path = mRenderGridLinesPath
            path.reset()

            // transformedPositions holds x,y pairs, one pair per axis position, so starting at 2
            // skips the first position and the loop advances 2 per line.
            var start = if (includeFirst) 0 else 2

            var index = start
            while (index < pts.size) {
                // draw a path because lines don't support dashing on lower android versions
                linePath(path, index, pts)
                c.drawPath(path, mGridPaint)
                path.reset()
                index += 2
            }
            c.restoreToCount(clipRestoreCount)
        }
    }
}
