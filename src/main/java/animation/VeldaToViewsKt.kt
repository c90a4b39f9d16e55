/*
 * Extension functions that put icons into a TextView's compound drawable slots.
 * applyDrawableTextParams turns BalloonOptions into a VeldaToViewParams, places the single icon on
 * the side named by the arrow alignment, then hands the result to applyParams. applyParams
 * resolves a drawable for each side, resizes and tints it, sets all four sides in one call with
 * right-to-left handling, and then applies the padding and content description.
 */
package animation

import android.widget.TextView
import androidx.activity.LibraryHelpers
import balloon.ArrowAlignment
import balloon.BalloonOptions
import com.bumptech.glide.SharedStatics
import com.skydoves.balloon.vectortext.VectorTextView
import app.veldato.VeldaToViewParams

fun TextView.applyParams(veldaToViewParams: VeldaToViewParams) {

    // The height and width seem to be re-used with the compound drawables as icons.
    val compoundWidth = veldaToViewParams.iconWidth
        ?: veldaToViewParams.widthRes?.let(context.resources::getDimensionPixelSize)
        ?: veldaToViewParams.squareSizeRes?.let(context.resources::getDimensionPixelSize)

    val compoundHeight = veldaToViewParams.iconHeight
        ?: veldaToViewParams.heightRes?.let(context.resources::getDimensionPixelSize)
        ?: veldaToViewParams.squareSizeRes?.let(context.resources::getDimensionPixelSize)

    // A given drawable wins over its resource id. The id is loaded only when the drawable is null,
    // and a null result leaves that side empty.
    val startDrawable = veldaToViewParams.drawableStart
        ?: veldaToViewParams.drawableStartRes?.let { LibraryHelpers.getDrawable(context, it) }
    val start = startDrawable?.let {
        // All four sides go through this same resize-then-tint step, using the shared width,
        // height and tint color.
        SharedStatics.resized(it, context, compoundWidth, compoundHeight).also { resized -> SharedStatics.tint(resized, veldaToViewParams.tintColor) }
    }

    val endDrawable = veldaToViewParams.drawableEnd
        ?: veldaToViewParams.drawableEndRes?.let { LibraryHelpers.getDrawable(context, it) }
    val end = endDrawable?.let {
        SharedStatics.resized(it, context, compoundWidth, compoundHeight).also { resized -> SharedStatics.tint(resized, veldaToViewParams.tintColor) }
    }

    val topDrawable = veldaToViewParams.drawableTop
        ?: veldaToViewParams.drawableTopRes?.let { LibraryHelpers.getDrawable(context, it) }
    val top = topDrawable?.let {
        SharedStatics.resized(it, context, compoundWidth, compoundHeight).also { resized -> SharedStatics.tint(resized, veldaToViewParams.tintColor) }
    }

    val bottomDrawable = veldaToViewParams.drawableBottom
        ?: veldaToViewParams.drawableBottomRes?.let { LibraryHelpers.getDrawable(context, it) }
    val bottom = bottomDrawable?.let {
        SharedStatics.resized(it, context, compoundWidth, compoundHeight).also { resized -> SharedStatics.tint(resized, veldaToViewParams.tintColor) }
    }

    // The setter takes left, top, right and bottom in that order. In right-to-left layouts the
    // start drawable is therefore passed as the right one and the end drawable as the left.
    if (veldaToViewParams.isRtlLayout) {
        setCompoundDrawablesWithIntrinsicBounds(end, top, start, bottom)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom)
    }

    // apply returns its receiver, so the resource fallback runs only when compoundDrawablePadding
    // is null. If both are null, the view keeps its current padding.
    veldaToViewParams.compoundDrawablePadding?.apply { compoundDrawablePadding = toInt() }
        ?: veldaToViewParams.compoundDrawablePaddingRes?.apply { compoundDrawablePadding = context.resources.getDimensionPixelSize(this) }

    // The assignment is unconditional, so a null description clears any earlier one.
    contentDescription = veldaToViewParams.contentDescription
}

/** Applies a [BalloonOptions] to [VectorTextView]. */
fun VectorTextView.applyDrawableTextParams(
    balloonOptions: BalloonOptions
) {
    // Without an icon the view is left untouched, including its padding and content description.
    if (balloonOptions.icon != null) {
        val iconWidth = balloonOptions.iconWidth
        val iconHeight = balloonOptions.iconHeight
        val padding = balloonOptions.padding
        val text = balloonOptions.text
        // Int.MIN_VALUE marks an unset color and maps to no tint.
        val tintColor = if (balloonOptions.color == Int.MIN_VALUE) null else balloonOptions.color
        val veldaToViewParams = VeldaToViewParams(
            contentDescription = text,
            compoundDrawablePadding = padding,
            iconWidth = iconWidth,
            iconHeight = iconHeight,
            tintColor = tintColor
        )
        // The icon goes on the side that matches the arrow alignment. That side's resource id is
        // cleared, so only the given drawable is used there.
        when (balloonOptions.arrowAlignment) {
            ArrowAlignment.START -> {
                veldaToViewParams.drawableStart = balloonOptions.icon
                veldaToViewParams.drawableStartRes = null
            }
            ArrowAlignment.TOP -> {
                veldaToViewParams.drawableTop = balloonOptions.icon
                veldaToViewParams.drawableTopRes = null
            }
            ArrowAlignment.BOTTOM -> {
                veldaToViewParams.drawableBottom = balloonOptions.icon
                veldaToViewParams.drawableBottomRes = null
            }
            ArrowAlignment.END -> {
                veldaToViewParams.drawableEnd = balloonOptions.icon
                veldaToViewParams.drawableEndRes = null
            }
        }
        applyParams(veldaToViewParams)
    }
}
