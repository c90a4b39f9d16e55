/*
 * Wraps a TypedArray so attribute reads treat the placeholder ids from StyledAttributesBase as
 * unset. Reads of color lists, drawables, fonts, text and resource ids return null or 0 when the
 * attribute points at a placeholder. Primitive reads go straight to the array with fixed defaults
 * of false or -1 and ignore placeholders. recycle releases the wrapped array, after which it must
 * not be read.
 */
package attributes

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import app.util.TypefaceLoader

class StyledAttributes(val context: Context, val typedArray: TypedArray) : StyledAttributesBase() {

    override fun getColorStateList(index: Int): ColorStateList? =
        if (isUnset(index)) null else typedArray.getColorStateList(index)

    override fun getDrawable(index: Int): Drawable? =
        if (isUnset(index)) null else typedArray.getDrawable(index)

    override fun getFont(index: Int): Typeface? {
        return if (isUnset(index)) {
            null
        } else {
            // A font given as a resource id is loaded through TypefaceLoader; otherwise the
            // attribute's string is used as a font family name.
            val resourceId = typedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                TypefaceLoader.loadTypeface(context, resourceId)
            } else {
                Typeface.create(typedArray.getString(index), Typeface.NORMAL)
            }
        }
    }

    override fun getResourceId(index: Int): Int {
        return if (isUnset(index)) {
            0
        } else {
            typedArray.getResourceId(index, 0)
        }
    }

    override fun getText(index: Int): CharSequence? =
        if (isUnset(index)) null else typedArray.getText(index)

    override fun getBoolean(index: Int): Boolean =
        typedArray.getBoolean(index, false)

    /**
     * A missing color returns -1, which as an ARGB int is opaque white.
     */
    override fun getColor(index: Int): Int =
        typedArray.getColor(index, -1)

    override fun getDimensionPixelSize(index: Int): Int =
        typedArray.getDimensionPixelSize(index, -1)

    override fun getFloat(index: Int): Float =
        typedArray.getFloat(index, -1.0f)

    /**
     * Takes a position from 0 until getIndexCount() and returns the attribute index stored there.
     */
    override fun getIndex(index: Int): Int =
        typedArray.getIndex(index)

    override fun getIndexCount(): Int =
        typedArray.indexCount

    override fun getInt(index: Int): Int =
        typedArray.getInt(index, -1)

    override fun getLayoutDimension(index: Int): Int =
        typedArray.getLayoutDimension(index, -1)

    override fun hasValue(index: Int): Boolean =
        typedArray.hasValue(index)

    override fun recycle() {
        typedArray.recycle()
    }

    /**
     * Reads the raw resource id, 0 for literal values or absent attributes, and checks it against
     * the placeholder ids.
     */
    fun isUnset(index: Int) = isNullId(typedArray.getResourceId(index, 0))
}
