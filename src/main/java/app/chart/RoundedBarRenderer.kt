package app.chart

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.ceil

/**
 * Renderer for rounded corners of bar graph bars.
 */
class RoundedBarRenderer(
  chart: v9.a_2?,
  animator: o9.a_2?,
  viewPortHandler: z9.h_2?,
) : y9.b_2(chart, animator, viewPortHandler) {

  /**
   * Both are true, so all four corners are rounded. roundLeft feeds the top pair and roundRight
   * the bottom pair.
   */
  val roundRight = true
  val roundLeft = true
  val barBounds = RectF()

  override fun p(c: Canvas, dataSet: w9.a_2, index: Int) {
    val trans = g.a(dataSet.K())

    k.color = dataSet.d()
    k.strokeWidth = 0f
    j.color = dataSet.t()
    dataSet.i()

    val drawShadow = g.b()
    if (drawShadow) {
      j.color = dataSet.t()

      // Make sure the data cannot be drawn outside the content
      // -rectangle
      val barWidthHalf = g.barData.j / 2.0f
      // ceil of a whole number capped at L is just L, so every entry is visited.
      val maxBars =
        ceil((dataSet.L() * 1.0f).toDouble())
          .coerceAtMost(dataSet.L().toDouble())
      var barIndex = 0
      while (barIndex < maxBars) {
        val x = (dataSet.p(barIndex) as s9.c_2).c
        barBounds.left = x - barWidthHalf
        barBounds.right = x + barWidthHalf
        trans.h(barBounds)
        // Bars ending left of the content area are skipped.
        if (!(b as z9.h_2).e(barBounds.right)) {
          barIndex++
          continue
        }
        // Stops at the first bar starting past the right edge, so later entries are not checked.
        // This relies on entries being in ascending x order.
        if (!(b as z9.h_2).f(barBounds.left)) {
          break
        }
        val rect = (b as z9.h_2).b
        barBounds.top = rect.top
        barBounds.bottom = rect.bottom
        c.drawRoundRect(h, barWidthHalf, barWidthHalf, j)
        barIndex++
      }
    }
    // Buffers are built lazily on first draw.
    if (i == null) {
      m()
    }
    // initialize the buffer
    val buffer = i[index]
    buffer.c = 1.0f
    buffer.d = 1.0f
    g.d(dataSet.K())
    buffer.f = false
    buffer.g = g.barData.j
    buffer.b(dataSet)
    trans.e(buffer.b)

    val isSingleColor = dataSet.x().size == 1

    // single color for all bars
    if (isSingleColor) {
      d.color = dataSet.N()
    }
    // This local j shadows the j paint used above.
    var j = 0
    while (j < buffer.b.size) {
      if (!(b as z9.h_2).e(buffer.b[j + 2])) {
        j += 4
        continue
      }
      if (!(b as z9.h_2).f(buffer.b[j])) {
        break
      }
      if (!isSingleColor) {
        // Set the color for the currently drawn value. If the index
        // is out of bounds, reuse colors.
        d.color = dataSet.r(j / 4)
      }
      dataSet.l()
      dataSet.D()

      val rect = RectF(
        buffer.b[j], buffer.b[j + 1], buffer.b[j + 2], buffer.b[j + 3],
      )
      c.drawPath(buildRoundedPath(rect, roundLeft, roundLeft, roundRight, roundRight), d)

      j += 4
    }
  }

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
    // Two pixels are trimmed from the bottom, and the height is clamped at 0.
    var height = bottom - diameter - top
    if (height < 0) height = 0.toFloat()
    // horizontalRadius is half the width, so horizontalSideLength is 0 and each end forms a single
    // curve.
    val horizontalRadius = if (width > 0) width / diameter else 0f
    // Worked example: width 20 and rect height 102 give height 100, a radius of 10 × 1.2 = 12 and
    // a straight side of 100 - 24 = 76.
    val verticalRadius = (if (height > width) width / diameter else height / diameter) * 1.2f

    // calculate vertical and horizontal "border line" length on one side no matter sides numbers
    // (current radius + remaining big side)
    val verticalSideLength = (height - 2 * verticalRadius)
    val horizontalSideLength = (width - 2 * horizontalRadius)

    // and now just draw segments and arcs for each side

    // RIGHT (TOP)
    path.moveTo(right, top + verticalRadius)
    // Each quadratic curve uses the corner point as its control point.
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
