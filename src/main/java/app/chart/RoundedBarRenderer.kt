/*
 * Replaces BarChartRenderer's bar drawing with closed paths whose corners are curved. drawDataSet
 * may first paint full-height shadows, then fills the library's bar buffer with four pixel
 * coordinates per entry and passes each visible rectangle to buildRoundedPath. The fill colour
 * comes either from the set's single colour or from each bar's own index. Both buffer phases are
 * fixed at 1, so bars are drawn at full size whatever the chart animator is doing.
 */
package app.chart

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.ceil

/**
 * Renderer for rounded corners of bar graph bars.
 */
class RoundedBarRenderer(
  chart: BarDataProvider?,
  animator: ChartAnimator?,
  viewPortHandler: ViewPortHandler?,
) : BarChartRenderer(chart, animator, viewPortHandler) {

  val roundRight = true
  val roundLeft = true
  /**
   * This rectangle is reused for every shadow bar instead of allocating one per bar.
   */
  val barBounds = RectF()

  override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
    val trans = mChart.getTransformer(dataSet.axisDependency)

    mBarBorderPaint.color = dataSet.barBorderColor
    mBarBorderPaint.strokeWidth = 0f
    mShadowPaint.color = dataSet.barShadowColor
    dataSet.barBorderWidth

    val drawShadow = mChart.isDrawBarShadowEnabled
    if (drawShadow) {
      mShadowPaint.color = dataSet.barShadowColor

      // Make sure the data cannot be drawn outside the content
      // -rectangle
      val barWidthHalf = mChart.barData.barWidth / 2.0f
      val maxBars =
        ceil((dataSet.entryCount * 1.0f).toDouble())
          .coerceAtMost(dataSet.entryCount.toDouble())
      var barIndex = 0
      // Bars whose right edge lies left of the viewport are skipped, and the first bar whose left
      // edge lies beyond the right bound ends the loop.
      while (barIndex < maxBars) {
        val x = (dataSet.getEntryForIndex(barIndex) as BarEntry).x
        barBounds.left = x - barWidthHalf
        barBounds.right = x + barWidthHalf
        trans.rectValueToPixel(barBounds)
        if (!(mViewPortHandler as ViewPortHandler).isInBoundsLeft(barBounds.right)) {
          barIndex++
          continue
        }
        if (!(mViewPortHandler as ViewPortHandler).isInBoundsRight(barBounds.left)) {
          break
        }
        val rect = (mViewPortHandler as ViewPortHandler).contentRect
        // Shadows span the full height of the content area, not just the bar's value.
        barBounds.top = rect.top
        barBounds.bottom = rect.bottom
        c.drawRoundRect(barBounds, barWidthHalf, barWidthHalf, mShadowPaint)
        barIndex++
      }
    }
    if (mBarBuffers == null) {
      initBuffers()
    }
    // initialize the buffer
    val buffer = mBarBuffers[index]
    // Phases of 1 mean the animator has no effect on bar height or bar count.
    buffer.phaseX = 1.0f
    buffer.phaseY = 1.0f
    mChart.isInverted(dataSet.axisDependency)
    buffer.mInverted = false
    buffer.mBarWidth = mChart.barData.barWidth
    // feed writes left, top, right and bottom for each entry, and pointValuesToPixel converts them
    // to screen pixels; hence the stride of 4 below.
    buffer.feed(dataSet)
    trans.pointValuesToPixel(buffer.buffer)

    val isSingleColor = dataSet.colors.size == 1

    // single color for all bars
    if (isSingleColor) {
      mRenderPaint.color = dataSet.color
    }
    var j = 0
    while (j < buffer.buffer.size) {
      // buffer[j + 2] is the right edge and buffer[j] the left edge of the bar at index j / 4.
      if (!(mViewPortHandler as ViewPortHandler).isInBoundsLeft(buffer.buffer[j + 2])) {
        j += 4
        continue
      }
      if (!(mViewPortHandler as ViewPortHandler).isInBoundsRight(buffer.buffer[j])) {
        break
      }
      if (!isSingleColor) {
        // Set the color for the currently drawn value. If the index
        // is out of bounds, reuse colors.
        mRenderPaint.color = dataSet.getColor(j / 4)
      }
      dataSet.gradientColor
      dataSet.gradientColors

      val rect = RectF(
        buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3],
      )
      // roundLeft and roundRight are both true, so all four corners are curved.
      c.drawPath(buildRoundedPath(rect, roundLeft, roundLeft, roundRight, roundRight), mRenderPaint)

      j += 4
    }
  }

  /**
   * The outline starts on the right edge just below the top, curves over the top, runs down the
   * left side, curves along the bottom and climbs back up the right side.
   */
  fun buildRoundedPath(
    rect: RectF,
    topLeft: Boolean,
    topRight: Boolean,
    bottomRight: Boolean,
    bottomLeft: Boolean,
  ): Path {
    val top = rect.top
    val left = rect.left
    val right = rect.right
    val bottom = rect.bottom

    val diameter = 2f
    val path = Path()

    // Calculate horizontal and vertical radius from the rect sizes
    val width = right - left
    // Subtracting 2 makes the shape stop 2 px above rect.bottom, and heights under 2 px collapse
    // to 0.
    var height = bottom - diameter - top
    if (height < 0) height = 0.toFloat()
    val horizontalRadius = if (width > 0) width / diameter else 0f
    // Example: a 20 x 100 px rect gives height 98, horizontalRadius 10, verticalRadius 12 and
    // verticalSideLength 74, so two curved caps 10 wide and 12 tall join 74 px straight sides.
    // verticalSideLength is negative whenever height is below 1.2 x width.
    val verticalRadius = (if (height > width) width / diameter else height / diameter) * 1.2f

    // calculate vertical and horizontal "border line" length on one side no matter sides numbers
    // (current radius + remaining big side)
    val verticalSideLength = (height - 2 * verticalRadius)
    // horizontalRadius is half the width, so this is 0 for any positive width, and the top and
    // bottom consist only of curves.
    val horizontalSideLength = (width - 2 * horizontalRadius)

    // and now just draw segments and arcs for each side

    // RIGHT (TOP)
    path.moveTo(right, top + verticalRadius)
    // Each rQuadTo uses the corner as its control point and ends one radius along the next side.
    if (topRight) path.rQuadTo(0f, -verticalRadius, -horizontalRadius, -verticalRadius) else {
      path.rLineTo(
        0f,
        -verticalRadius - 0,
      )
      path.rLineTo(-horizontalRadius + 0, 0f)
    }

    // TOP
    path.rLineTo(-horizontalSideLength, 0f)
    if (topLeft) path.rQuadTo(
      -horizontalRadius,
      0f,
      -horizontalRadius,
      verticalRadius,
    ) else {
      path.rLineTo(-horizontalRadius, 0f)
      path.rLineTo(0f, verticalRadius + 0)
    }

    // LEFT (BOTTOM)
    path.rLineTo(0f, verticalSideLength)
    if (bottomLeft) path.rQuadTo(
      0f,
      verticalRadius,
      horizontalRadius,
      verticalRadius,
    ) else {
      path.rLineTo(0f, verticalRadius + 0)
      path.rLineTo(horizontalRadius - 0, 0f)
    }

    // BOTTOM
    path.rLineTo(horizontalSideLength, 0f)
    if (bottomRight) path.rQuadTo(
      horizontalRadius,
      0f,
      horizontalRadius,
      -verticalRadius,
    ) else {
      path.rLineTo(horizontalRadius, 0f)
      path.rLineTo(
        0f,
        -verticalRadius - 0,
      )
    }

    // CLOSE
    path.rLineTo(0f, -verticalSideLength)
    path.close()
    return path
  }
}
