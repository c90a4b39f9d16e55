/*
 * Drawable helpers: one steps a drawable's level forward by a fixed amount, and the other turns
 * any drawable, or null, into a Bitmap.
 */
@file:JvmName("DrawableUtilsKt")

package app.device

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

/**
 * Each call adds 22.0 × 100 = 2200 to the current level, for example 0 → 2200 → 4400.
 */
fun Drawable.increaseLevel() {
    val animRange = 100
    val animationSteps = 22.0

    val level = this.level

    this.level = level + (animationSteps * animRange).toInt()
}

/**
 * A BitmapDrawable returns its own bitmap and ignores the size arguments. Any other drawable is
 * painted onto a new ARGB_8888 bitmap; note that height comes first here but width comes first in
 * createBitmap.
 */
fun Drawable?.toBitmap(defaultHeight: Int, defaultWidth: Int): Bitmap =
    when (this) {
        is BitmapDrawable -> bitmap
        else -> Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888).apply {
            val canvas = Canvas(this)
            // A null receiver skips both calls and leaves a blank bitmap of the default size.
            this@toBitmap?.setBounds(0, 0, canvas.width, canvas.height)
            this@toBitmap?.draw(canvas)
        }
    }
