/*
 * Material shape edge that stays straight unless a notch is due. A notch dips around a circle of
 * radius notchSize centred at center plus offsetY. Two small fillet arcs, whose radius grows with
 * interpolation, join it to the flat edge. The mutable radius, cornerRadius, offsetY and spread
 * values are read on each getEdgePath call, so a change reshapes the next path built.
 */
package app.ui

import com.google.android.material.math.MathUtils
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.ShapePath
import kotlin.math.atan
import kotlin.math.sqrt

// Edge treatment that cuts a rounded notch into the edge
class NotchEdgeTreatment constructor(var radius: Float, var edgeLength: Float) : EdgeTreatment(), Cloneable {

    var cornerRadius = 0f
    var offsetY = 0f
    var spread = 0f

    override fun getEdgePath(length: Float, center: Float, interpolation: Float, shapePath: ShapePath) {
        // A zero cornerRadius turns the notch off completely.
        if (cornerRadius == 0f) {
            shapePath.lineTo(length, 0f)
            return
        }

        val notchSize = (radius * 2 + cornerRadius) / 2f
        val corner = interpolation * edgeLength
        val updatedCenter = center + offsetY

        val verticalOffset = spread * interpolation
        // lerp gives notchSize at interpolation 0, which the next check treats as no notch, and
        // spread at interpolation 1.
        val notchVertical = MathUtils.lerp(notchSize, verticalOffset, interpolation)

        // At this ratio or above, the square-root argument below would be zero or negative, so the
        // edge stays straight.
        if (notchVertical / notchSize >= 1) {
            shapePath.lineTo(length, 0f)
            return
        }

        val distance1 = notchSize + corner
        val distance2 = notchVertical + corner
        // Half the gap between the fillet centres: for example, notchSize 10, notchVertical 6 and
        // corner 2 give sqrt(144 - 64) ≈ 8.94.
        val distance = sqrt((distance1 * distance1).toDouble() - distance2 * distance2).toFloat()
        val startX = updatedCenter - distance
        val endX = updatedCenter + distance

        // Angle of the line joining a fillet centre to the notch centre; it sets how far each
        // fillet turns and the notch's sweep of 2 * sweepAngle - 180.
        val startAngle = Math.toDegrees(atan(distance.toDouble() / distance2)).toFloat()

        val sweepAngle = 90f - startAngle

        shapePath.lineTo(startX, 0f)

        val firstCircleX = startX - corner
        val startCircleRadius = corner * 2f
        shapePath.addArc(firstCircleX, 0f, startX + corner, startCircleRadius, 270f, startAngle)
        shapePath.addArc(updatedCenter - notchSize, -notchSize - notchVertical, updatedCenter + notchSize,
                notchSize - notchVertical, 180f - sweepAngle, sweepAngle * 2f - 180f)

        shapePath.addArc(endX - corner, 0f, endX + corner, corner * 2f,
                270f - startAngle, startAngle)
        shapePath.lineTo(length, 0f)
    }

    public override fun clone(): Any {
        return super.clone()
    }
}
