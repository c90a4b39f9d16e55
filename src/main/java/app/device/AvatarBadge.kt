@file:JvmName("AvatarBadgeKt")

package app.device

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat

/**
 * A letter avatar: [text] centered in [textColorRes] on [backgroundColorRes], [width] x [height]
 * pixels, with a ring [borderWidth] pixels wide in [borderColorRes] when the width is above 0.
 * [circle] draws the background as a circle instead of filling the whole square.
 */
fun Context.createBadge(
    width: Int,
    height: Int,
    textSize: Int,
    borderWidth: Int,
    backgroundColorRes: Int,
    textColorRes: Int,
    borderColorRes: Int,
    text: String,
    circle: Boolean,
): BitmapDrawable {
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    val background = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = ContextCompat.getColor(this@createBadge, backgroundColorRes) }
    val radius = minOf(bitmap.width, bitmap.height) / 2f
    if (circle) {
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, radius, background)
    } else {
        canvas.drawRect(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat(), background)
    }
    if (borderWidth > 0) {
        val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth.toFloat()
            color = ContextCompat.getColor(this@createBadge, borderColorRes)
        }
        canvas.drawCircle(bitmap.width / 2f, bitmap.height / 2f, radius - borderWidth / 2f, border)
    }
    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(this@createBadge, textColorRes)
        this.textSize = textSize.toFloat()
        textAlign = Paint.Align.CENTER
        typeface = Typeface.DEFAULT_BOLD
    }
    // The baseline is moved down by half the glyph height so the text sits in the middle.
    val baseline = bitmap.height / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
    canvas.drawText(text, bitmap.width / 2f, baseline, textPaint)
    return BitmapDrawable(resources, bitmap)
}

/** A square letter avatar [size] pixels wide, as [createBadge] without a circle. */
fun Context.createDefaultBadge(
    size: Int,
    textSize: Int,
    borderWidth: Int,
    backgroundColorRes: Int,
    textColorRes: Int,
    borderColorRes: Int,
    text: String,
): BitmapDrawable = createBadge(size, size, textSize, borderWidth, backgroundColorRes, textColorRes, borderColorRes, text, false)

/** The letter avatar of a notification's large icon, as [createBadge] without a circle. */
fun createInitialBadge(
    context: Context,
    width: Int,
    height: Int,
    textSize: Int,
    borderWidth: Int,
    backgroundColorRes: Int,
    textColorRes: Int,
    borderColorRes: Int,
    text: String,
): BitmapDrawable = context.createBadge(width, height, textSize, borderWidth, backgroundColorRes, textColorRes, borderColorRes, text, false)

/** Where to draw [bitmap] so it is centered in a [width] x [height] area: (left, top). */
fun getCenteredOffset(bitmap: Bitmap, width: Int, height: Int): Pair<Float, Float> =
    Pair((width - bitmap.width) / 2f, (height - bitmap.height) / 2f)
