package com.dallenia.safepath.family.core.util

import android.content.Context
import android.util.TypedValue

/** Unit conversions for views drawn in code (the compound graph's radii, dashes and labels). */
object ViewUtils {
    /** Density-independent pixels to pixels on this screen, e.g. 3 dp is 6 px at 2x. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** Scale-independent pixels to pixels, following the user's font size. */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
}
