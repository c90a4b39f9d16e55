package colormath

import androidx.core.graphics.ColorUtils

/** Colour space conversions. */
object ColorMath {
    /** CIE XYZ (D65, Y on 0-100) to an opaque sRGB ARGB colour. */
    @JvmStatic
    fun xyzToArgb(x: Float, y: Float, z: Float): Int =
        ColorUtils.XYZToColor(x.toDouble(), y.toDouble(), z.toDouble())
}
