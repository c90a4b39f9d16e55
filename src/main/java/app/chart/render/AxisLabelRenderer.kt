/*
 * Draws each non-blank x-axis label left-aligned, 4dp to the right of an adjusted x position, with
 * a 24dp vertical line hanging from the bottom of the content area at that same position. The
 * shared label paint's alignment is switched to LEFT only for the text and then restored.
 */
package app.chart.render

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis

/**
 * XAxisRenderer that draws each label to the right of a short vertical line below the chart content
 */
class AxisLabelRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer,
    private val xValue: Float,
    private val linePaint: Paint
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    private val fontMetrics = Paint.FontMetrics()

    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?
    ) {
        if (formattedLabel.isBlank()) {
            return
        }
        // Below, correctedX subtracts half the pixel distance between xValue and 0 on the x axis;
        // if xValue spans 40px, a label at x=100 moves to x=80.
        val paint = mAxisLabelPaint
        // correct x
        val correctedX = x - (mTrans.getPixelForValues(xValue, 0f).x.toFloat()
                - mTrans.getPixelForValues(0f, 0f).x.toFloat()) / 2
        val tempLabelHeight = paint.getFontMetrics(fontMetrics)
        // The negated ascent places the baseline so the text top sits at y; a non-zero anchor.y
        // lifts the text by that fraction of the line height, and a null anchor throws.
        var correctedY = -fontMetrics.ascent
        val orgAlignment = paint.textAlign
        paint.textAlign = Paint.Align.LEFT
        // override the anchor.y to move 1 line higher and add text
        if (anchor!!.y != 0f) {
            correctedY -= tempLabelHeight * anchor.y
        }
        // add text
        val padding: Float = Utils.convertDpToPixel(4f)
        c.drawText(formattedLabel, correctedX + padding, (y + correctedY), paint)
        // reset alignment
        paint.textAlign = orgAlignment
        // draw line
        val lineHeight: Float = Utils.convertDpToPixel(24f)
        val yAxis = mViewPortHandler.contentRect.bottom
        c.drawLine(correctedX, yAxis, correctedX, yAxis + lineHeight, linePaint)
    }
}
