/*
 * Holds optional settings for a view's compound drawables, sizing, tint and accessibility text,
 * with null meaning unset.
 */
package app.veldato

import android.graphics.drawable.Drawable

/**
 * Each edge accepts a resource ID or a Drawable. Padding and icon size are fixed at construction;
 * copy and equality cover every field.
 */
data class VeldaToViewParams(
    var drawableStartRes: Int? = null,

    var drawableEndRes: Int? = null,

    var drawableBottomRes: Int? = null,

    var drawableTopRes: Int? = null,

    var drawableStart: Drawable? = null,

    var drawableEnd: Drawable? = null,

    var drawableBottom: Drawable? = null,

    var drawableTop: Drawable? = null,

    var isRtlLayout: Boolean = false,

    var contentDescription: CharSequence = "",

    val compoundDrawablePadding: Int? = null,

    val iconWidth: Int? = null,

    val iconHeight: Int? = null,

    var compoundDrawablePaddingRes: Int? = null,

    var tintColor: Int? = null,

    var widthRes: Int? = null,

    var heightRes: Int? = null,

    var squareSizeRes: Int? = null
)
