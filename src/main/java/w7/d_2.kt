/*
 * Reads the requested attributes from a style resource through the theme's obtainStyledAttributes
 * and wraps the result in StyledAttributes.
 */
package w7

import android.content.Context
import attributes.StyledAttributes
import attributes.StyledAttributesBase

/** A style defined as a style resource. */
data class d_2(val styleRes: Int) : e_2 {
    override fun b(): Boolean = true

    override fun a(context: Context, attrs: IntArray): StyledAttributesBase =
        StyledAttributes(context, context.obtainStyledAttributes(styleRes, attrs))
}
