package app.device

import android.content.Context

/** Holder form of the dimension helpers in DimensionsKt.kt, for callers that name `DimensionsKt`. */
object DimensionsKt {
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Float = app.device.dpToPx(context, value)

    @JvmStatic
    fun pxToDp(context: Context, value: Float): Float = app.device.pxToDp(context, value)

    @JvmStatic
    fun getActionBarHeight(context: Context): Int = app.device.getActionBarHeight(context)

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = app.device.getStatusBarHeight(context)
}

/** Same helpers under the name the animation code uses. */
object DimensionUtils {
    @JvmStatic
    fun dpToPx(context: Context, value: Float): Float = app.device.dpToPx(context, value)

    @JvmStatic
    fun pxToDp(context: Context, value: Float): Float = app.device.pxToDp(context, value)

    @JvmStatic
    fun pxToDp(context: Context, value: Int): Float = app.device.pxToDp(context, value.toFloat())
}
