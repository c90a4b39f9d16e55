/*
 * Draws the right y-axis labels in place of the library's YAxisRenderer. It uses the axis's own
 * text size and colour, widens the horizontal gap by half, and shifts the labels vertically so
 * they centre on their grid lines. setupChart installs it for the chart's right axis, and the
 * library's drawYLabels does the actual text drawing at the transformed positions.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class RightAxisValueRenderer(
  viewPortHandler: ViewPortHandler,
  yAxis: YAxis,
  trans: Transformer,
) : YAxisRenderer(viewPortHandler, yAxis, trans) {

  override fun renderAxisLabels(c: Canvas) {
    // Recreates the label paint
    if (mViewPortHandler != null) {
      // A new paint is built on every call, but its size and colour are replaced by the axis
      // values a few lines below.
      mAxisLabelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
      mAxisLabelPaint.color = 0xFF000000.toInt()
      mAxisLabelPaint.textSize = Utils.convertDpToPixel(10f)
    }

    val axis = mYAxis

    if (!axis.isEnabled || !axis.isDrawLabelsEnabled) {
      return
    }

    val positions = transformedPositions

    // Updated paint values
    mAxisLabelPaint.typeface = null
    mAxisLabelPaint.textSize = axis.textSize
    mAxisLabelPaint.color = axis.textColor

    // With setupChart's 14 dp xOffset, this puts the labels 21 dp from the edge of the content
    // area.
    val xOffset = axis.xOffset * 1.5f
    val yOffset = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f + axis.yOffset

    val dependency = axis.axisDependency
    var xPos: Float

    if (dependency === YAxis.AxisDependency.LEFT) {
      if (axis.labelPosition === YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
        mAxisLabelPaint.textAlign = Paint.Align.LEFT
        xPos = (mViewPortHandler as ViewPortHandler).contentRect.left - xOffset
      } else {
        mAxisLabelPaint.textAlign = Paint.Align.RIGHT
        xPos = (mViewPortHandler as ViewPortHandler).contentRect.left + xOffset
      }
    } else {
      if (axis.labelPosition === YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
        // Right-aligned text ends at xPos, which lies outside the content's right edge.
        mAxisLabelPaint.textAlign = Paint.Align.RIGHT
        xPos = (mViewPortHandler as ViewPortHandler).contentRect.right + xOffset
      } else {
        mAxisLabelPaint.textAlign = Paint.Align.LEFT
        xPos = (mViewPortHandler as ViewPortHandler).contentRect.right - xOffset
      }
    }
    drawYLabels(
      c,
      xPos,
      positions,
      yOffset,
    )
  }
}
