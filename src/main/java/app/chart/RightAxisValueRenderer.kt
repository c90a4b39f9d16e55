package app.chart

import android.graphics.Canvas
import android.graphics.Paint

class RightAxisValueRenderer(
  viewPortHandler: z9.h_2,
  yAxis: r9.i_2,
  trans: z9.f_2,
) : y9.g_2(viewPortHandler, yAxis, trans) {

  override fun o(c: Canvas) {
    // Recreates the label paint
    if (b != null) {
      // The paint is rebuilt on every draw while b is non-null. Its color and size are then
      // overwritten from the axis below.
      f = Paint(Paint.ANTI_ALIAS_FLAG)
      f.color = 0xFF000000.toInt()
      f.textSize = z9.g_2.c(10f)
    }

    val axis = i

    if (!axis.a || !axis.t) {
      return
    }

    val positions = m()

    // Updated paint values
    f.typeface = null
    f.textSize = axis.d
    f.color = axis.e

    // Labels sit 1.5 × axis.b away from the content edge, so b = 4 gives 6.
    val xOffset = axis.b * 1.5f
    // Shifts the text baseline by part of the height of "A" plus axis.c.
    val yOffset = z9.g_2.a(f, "A") / 2.5f + axis.c

    val dependency = axis.M
    var xPos: Float

    if (dependency === r9.i_2.a_2.LEFT) {
      if (axis.L === r9.i_2.b_2.OUTSIDE_CHART) {
        f.textAlign = Paint.Align.LEFT
        xPos = (b as z9.h_2).b.left - xOffset
      } else {
        f.textAlign = Paint.Align.RIGHT
        xPos = (b as z9.h_2).b.left + xOffset
      }
    } else {
      if (axis.L === r9.i_2.b_2.OUTSIDE_CHART) {
        f.textAlign = Paint.Align.RIGHT
        xPos = (b as z9.h_2).b.right + xOffset
      } else {
        f.textAlign = Paint.Align.LEFT
        xPos = (b as z9.h_2).b.right - xOffset
      }
    }
    k(
      c,
      xPos,
      positions,
      yOffset,
    )
  }
}
