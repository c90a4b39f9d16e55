/*
 * Custom MPAndroidChart x-axis renderer. Each label is drawn bold in the bold-label colour when it
 * exactly matches boldString, and in the normal style otherwise, using its own anchor and two-line
 * layout instead of the library's text drawing. When lineLength is positive, the axis line is
 * stretched that many pixels past the right edge of the content area. The shared label paint and
 * the bounds and metrics buffers are overwritten for every label.
 */
package app.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.device.dpToPx
import app.resources4.ColorIds
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.utils.Transformer
import androidx.core.content.ContextCompat

/**
 * lineLength is used twice: it extends the axis line, and half of it shifts single-line labels
 * down.
 */
class BoldLabelRenderer(private val context: Context,
                        viewPortHandler: ViewPortHandler?,
                        yAxis: XAxis?,
                        transformer: Transformer?,
                        private val boldString: String,
                        private val lineLength: Float) : XAxisRenderer(viewPortHandler, yAxis, transformer) {
    /**
     * Reused by drawLabelText on every label so no objects are allocated per draw.
     */
    private val mFontMetrics = Paint.FontMetrics()
    private val bounds = Rect()

    /**
     * Pushes the bottom axis line down and shifts two-line labels down by 1.5 times this value.
     */
    private val padding = dpToPx(context, 7f)

    override fun drawLabel(c: Canvas?, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF) {

        if (c == null || formattedLabel == null) {
            super.drawLabel(c, formattedLabel, x, y, anchor)
            return
        }

        // Both branches set typeface and colour because mAxisLabelPaint is shared; without the
        // reset, bold would carry over to later labels.
        if (formattedLabel == boldString) {
            with(mAxisLabelPaint) {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                color = ContextCompat.getColor(context, ColorIds.boldLabel)
            }
            // true selects the wider first-line shift used in drawMultiLineText.
            drawLabelText(mAxisLabelPaint, formattedLabel, x, y, anchor, c, true)
        } else {
            with(mAxisLabelPaint) {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                color = ContextCompat.getColor(context, ColorIds.defaultLabel)
            }
            drawLabelText(mAxisLabelPaint, formattedLabel, x, y, anchor, c, false)
        }
    }

    override fun renderAxisLine(c: Canvas?) {
        // A zero or negative lineLength leaves the library's default axis line untouched.
        if(lineLength > 0) {

            if (mXAxis.isDrawAxisLineEnabled && mXAxis.isEnabled) {
                mAxisLinePaint.color = mXAxis.axisLineColor
                mAxisLinePaint.strokeWidth = mXAxis.axisLineWidth
                mAxisLinePaint.pathEffect = null

                // BOTH_SIDED matches this check and the bottom one, so it draws two lines.
                if (mXAxis.position == XAxis.XAxisPosition.TOP
                        || mXAxis.position == XAxis.XAxisPosition.TOP_INSIDE
                        || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED) {
                    if (c != null) {
                        val maxLeft = mViewPortHandler.contentRect.left
                        val maxTop = mViewPortHandler.contentRect.top

                        val maxRight = mViewPortHandler.contentRect.right

                        c.drawLine(maxLeft, maxTop,
                                maxRight + lineLength, maxTop, mAxisLinePaint)
                    }
                }

                if (mXAxis.position == XAxis.XAxisPosition.BOTTOM
                        || mXAxis.position == XAxis.XAxisPosition.BOTTOM_INSIDE
                        || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED) {
                    if (c != null) {
                        val maxLeft = mViewPortHandler.contentRect.left
                        val maxBottom = mViewPortHandler.contentRect.bottom + padding

                        val maxRight = mViewPortHandler.contentRect.right

                        c.drawLine(maxLeft, maxBottom,
                                maxRight + lineLength, maxBottom, mAxisLinePaint)
                    }
                }
            }
        } else {
            super.renderAxisLine(c)
        }

    }

    /**
     * Sets offsets so that (x, y) becomes the text's top-left corner, then moves it by the anchor
     * fraction; with anchor (0.5, 1), offsetX is -bounds.left - width/2 and offsetY is -ascent -
     * lineHeight. The paint's alignment is restored after drawing.
     */
    fun drawLabelText(paint: Paint, label: String, x: Float, y: Float,
                                      anchor: MPPointF, c: Canvas, offsetLine: Boolean) {

        paint.getTextBounds(label, 0, label.length, bounds)

        // Fills mFontMetrics and returns the recommended line spacing used for the vertical
        // anchor.
        val lineHeight = paint.getFontMetrics(mFontMetrics)

        var offsetX = (0f - bounds.left)
        var offsetY = -mFontMetrics.ascent + 0f

        val originalAlign: Paint.Align = paint.textAlign
        paint.textAlign = Paint.Align.LEFT

        // To have the correct offsetX/Y the anchor needs to be calculated with
        // original textAlign but do the actual draw operation with
        // Align.LEFT
        if (anchor.x != 0f || anchor.y != 0f) {
            offsetX -= bounds.width() * anchor.x
            offsetY -= lineHeight * anchor.y
        }

        val adjustedX = x + offsetX
        val adjustedY = y + offsetY

        drawMultiLineText(c, label.split("\n"), adjustedX, adjustedY, paint, offsetLine)

        paint.textAlign = originalAlign
    }

    /**
     * With two or more lines, only the first two are drawn. The first is centred over the second
     * by half their width difference: widths 40 and 60 give leftOffset (60-40)/2 = 10, or 20/2.1
     * when offsetLine is set. Both lines shift right by textSize (1.1×textSize when offsetLine is
     * set), and the second sits 1.2×textSize below the first.
     */
    fun drawMultiLineText(c: Canvas, lines: List<String>, adjustedX: Float, adjustedY: Float, pText: Paint, offsetLine: Boolean) {
        if(lines.size > 1) {
            val leftOffset = (pText.measureText(lines[1])
                    - pText.measureText(lines[0])) / (if (offsetLine) 2.1f else 2f)

            val efficientX = if (offsetLine) pText.textSize * 1.1f else pText.textSize
            c.drawText(lines[0], leftOffset + (adjustedX + efficientX), adjustedY + (padding * 1.5f), pText)
            c.drawText(lines[1], adjustedX + efficientX, adjustedY + (padding * 1.5f) + (pText.textSize * 1.2f), pText)
        } else {
            // Single-line labels drop by half of lineLength.
            c.drawText(lines[0], adjustedX, adjustedY + (lineLength * 0.5f), pText)
        }
    }
}
