/*
 * Reads screen measurements in pixels from the theme and resources, and converts between dp and px
 * using the display density.
 */
package app.device

import android.content.Context
import android.util.DisplayMetrics
import app.resources4.AttrIds

fun getActionBarHeight(context: Context): Int {
  val typedArray = context.theme.obtainStyledAttributes(intArrayOf(AttrIds.actionBarSize))
  val stackSize = typedArray.getDimension(0, 0f)
  // The TypedArray has to be recycled once read; if the attribute does not resolve, the 0f default
  // gives a height of 0.
  typedArray.recycle()
  return stackSize.toInt()
}

fun getStatusBarHeight(context: Context): Int {
  var stackSize = 0
  val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
  // getIdentifier returns 0 when the dimension does not exist, so the height stays 0.
  if (resourceId > 0) {
    stackSize = context.resources.getDimensionPixelSize(resourceId)
  }
  return stackSize
}

fun dpToPx(context: Context, value: Float): Float {
  // densityDpi divided by 160 gives the scale, so 10 dp becomes 30 px at 480 dpi; pxToDp divides
  // by the same scale.
  return context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT * value
}

fun pxToDp(context: Context, value: Float): Float {
  return value / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/** Extension form of [dpToPx] for `context.dpToPx(value)` callers. */
@JvmName("dpToPxOf")
fun Context.dpToPx(value: Float): Float = dpToPx(this, value)
