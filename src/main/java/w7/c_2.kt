/*
 * Builds a style from code-supplied values. a_2 collects attribute-id-to-value pairs, c_2 copies
 * them, and a() wraps that map together with a requested attribute array in Values, which answers
 * typed lookups by position in that array. Each getter returns a stored value directly, wraps an
 * Int as a color list, or resolves a Res through the context's resources and theme. A missing or
 * mismatched value gives null, false or -1.
 */
package w7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import attributes.StyledAttributesBase

/**
 * A style built in code: attribute resource id to value. A value is either the value itself
 * (Int, Float, Boolean, CharSequence, ColorStateList, Drawable, Typeface) or a c_2.Res naming a
 * resource to read it from.
 */
class c_2(builder: a_2) : e_2 {
    /**
     * The values are copied out of the builder, so puts made on it after construction do not
     * change this style.
     */
    private val values: Map<Int, Any?> = HashMap(builder.a)
    val name: String? = builder.b

    override fun b(): Boolean = false

    /**
     * Each call builds a new Values over the same map, and nothing is cached per attribute array.
     */
    override fun a(context: Context, attrs: IntArray): StyledAttributesBase = Values(context, attrs, values)

    /** A value given as a resource id. */
    data class Res(val resId: Int)

    /** Collects attribute values; a holds them, b is the style's name. */
    class a_2 {
        @JvmField
        val a: MutableMap<Int, Any?> = LinkedHashMap()

        @JvmField
        var b: String? = null

        // A second put for the same attribute replaces the first, and a null value still counts as
        // present for hasValue.
        fun put(attr: Int, value: Any?): a_2 {
            a[attr] = value
            return this
        }
    }

    private class Values(val context: Context, val attrs: IntArray, val values: Map<Int, Any?>) : StyledAttributesBase() {
        /**
         * Holds the positions in attrs whose id has an entry, in attrs order. For example, attrs
         * [A, B, C] with A and C set gives [0, 2], so getIndexCount is 2 and getIndex(1) is 2.
         */
        private val indices: List<Int> = attrs.indices.filter { values.containsKey(attrs[it]) }

        /**
         * Every getter's argument is a position in attrs, not an attribute id.
         */
        private fun raw(index: Int): Any? = values[attrs[index]]

        /**
         * Gives 0 for anything that is not a Res, including plain values.
         */
        private fun resId(index: Int): Int = (raw(index) as? Res)?.resId ?: 0

        override fun getColorStateList(attr: Int): ColorStateList? = when (val v = raw(attr)) {
            is ColorStateList -> v
            is Int -> ColorStateList.valueOf(v)
            is Res -> if (isNullId(v.resId)) null else ResourcesCompat.getColorStateList(context.resources, v.resId, context.theme)
            else -> null
        }

        override fun getDrawable(attr: Int): Drawable? = when (val v = raw(attr)) {
            is Drawable -> v
            is Res -> if (isNullId(v.resId)) null else ResourcesCompat.getDrawable(context.resources, v.resId, context.theme)
            else -> null
        }

        override fun getFont(attr: Int): Typeface? = when (val v = raw(attr)) {
            is Typeface -> v
            is Res -> if (isNullId(v.resId)) null else ResourcesCompat.getFont(context, v.resId)
            else -> null
        }

        override fun getResourceId(attr: Int): Int = resId(attr)

        override fun getText(attr: Int): CharSequence? = when (val v = raw(attr)) {
            is CharSequence -> v
            is Res -> if (isNullId(v.resId)) null else context.resources.getText(v.resId)
            else -> null
        }

        override fun getBoolean(attr: Int): Boolean = when (val v = raw(attr)) {
            is Boolean -> v
            is Res -> context.resources.getBoolean(v.resId)
            else -> false
        }

        override fun getColor(attr: Int): Int = when (val v = raw(attr)) {
            is Int -> v
            is Res -> context.getColor(v.resId)
            else -> -1
        }

        override fun getDimensionPixelSize(attr: Int): Int = when (val v = raw(attr)) {
            is Int -> v
            is Res -> context.resources.getDimensionPixelSize(v.resId)
            else -> -1
        }

        override fun getFloat(attr: Int): Float = when (val v = raw(attr)) {
            is Float -> v
            is Number -> v.toFloat()
            else -> -1f
        }

        override fun getIndex(attrs: Int): Int = indices[attrs]

        override fun getIndexCount(): Int = indices.size

        override fun getInt(attr: Int): Int = when (val v = raw(attr)) {
            is Int -> v
            is Res -> context.resources.getInteger(v.resId)
            else -> -1
        }

        override fun getLayoutDimension(attr: Int): Int = getDimensionPixelSize(attr)

        override fun hasValue(attr: Int): Boolean = values.containsKey(attrs[attr])

        /**
         * Nothing is pooled here, so there is nothing to release.
         */
        override fun recycle() {}
    }
}
