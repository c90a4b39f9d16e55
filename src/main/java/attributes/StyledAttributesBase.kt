/*
 * Declares the attribute-reading methods that StyledAttributes implements over a TypedArray. It
 * also keeps one placeholder resource id for each resource kind (animation, color, dimension,
 * drawable, font, string); an attribute whose resource id is one of these is treated as
 * deliberately unset.
 */
package attributes

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.style.NullAnim
import app.style.NullColor
import app.style.NullDimen
import app.style.NullDrawable
import app.style.NullFont
import app.style.NullString

abstract class StyledAttributesBase {

    companion object {
        // Resource ids that stand for an explicitly unset attribute
        val nullIds: Set<Int> = setOf(
            NullAnim.null_,
            NullColor.null_,
            NullDimen.null_,
            NullDrawable.null_,
            NullFont.null_,
            NullString.null_
        )
    }

    abstract fun getColorStateList(attr: Int): ColorStateList?
    abstract fun getDrawable(attr: Int): Drawable?
    abstract fun getFont(attr: Int): Typeface?
    abstract fun getResourceId(attr: Int): Int
    abstract fun getText(attr: Int): CharSequence?
    abstract fun getBoolean(attr: Int): Boolean
    abstract fun getColor(attr: Int): Int
    abstract fun getDimensionPixelSize(attr: Int): Int
    abstract fun getFloat(attr: Int): Float
    /**
     * Unlike the other methods, this takes a position from 0 until getIndexCount() rather than an
     * attribute index, and returns the attribute index found there.
     */
    abstract fun getIndex(attrs: Int): Int
    abstract fun getIndexCount(): Int
    abstract fun getInt(attr: Int): Int
    abstract fun getLayoutDimension(attr: Int): Int
    abstract fun hasValue(attr: Int): Boolean
    abstract fun recycle()

    /**
     * StyledAttributes.isUnset calls this with the resource id it reads from the typed array.
     */
    fun isNullId(id: Int) = id in nullIds
}
