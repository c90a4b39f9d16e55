/*
 * Merges several styles into one attribute source. a asks every style for attributes on the same
 * context and array, then wraps them in Combined, which answers each read from the last part that
 * has a value. b is true when any style's b is, so an empty list gives false; its Combined has no
 * indices and returns only defaults. As a data class, two instances are equal when their name and
 * styles are.
 */
package w7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import attributes.StyledAttributesBase

/** Several styles applied as one under name; for each attribute the last style that sets it wins. */
data class b_2(val name: String, val styles: List<e_2>) : e_2 {
    override fun b(): Boolean = styles.any { it.b() }

    override fun a(context: Context, attrs: IntArray): StyledAttributesBase =
        Combined(styles.map { it.a(context, attrs) })

    /**
     * indices is built once, when Combined is created, from every part's getIndex results, so
     * later changes in the parts are not reflected.
     */
    private class Combined(val parts: List<StyledAttributesBase>) : StyledAttributesBase() {
        /** Indices (into attrs) that some part sets, in ascending order. */
        private val indices: List<Int> =
            parts.flatMap { p -> (0 until p.getIndexCount()).map { p.getIndex(it) } }.distinct().sorted()

        // The search runs from the end of the list. With parts [s1, s2] both setting attr 3, s2
        // answers; if only s1 sets attr 5, s1 answers. If no part sets it, the result is null, and
        // the getters fall back to the same defaults as a_2's empty attributes (0, false, -1,
        // null).
        private fun owner(attr: Int): StyledAttributesBase? = parts.lastOrNull { it.hasValue(attr) }

        override fun getColorStateList(attr: Int): ColorStateList? = owner(attr)?.getColorStateList(attr)
        override fun getDrawable(attr: Int): Drawable? = owner(attr)?.getDrawable(attr)
        override fun getFont(attr: Int): Typeface? = owner(attr)?.getFont(attr)
        override fun getResourceId(attr: Int): Int = owner(attr)?.getResourceId(attr) ?: 0
        override fun getText(attr: Int): CharSequence? = owner(attr)?.getText(attr)
        override fun getBoolean(attr: Int): Boolean = owner(attr)?.getBoolean(attr) ?: false
        override fun getColor(attr: Int): Int = owner(attr)?.getColor(attr) ?: -1
        override fun getDimensionPixelSize(attr: Int): Int = owner(attr)?.getDimensionPixelSize(attr) ?: -1
        override fun getFloat(attr: Int): Float = owner(attr)?.getFloat(attr) ?: -1f
        // Takes the n-th entry of the merged, sorted union. Parts setting {1, 3} and {3, 4} give
        // [1, 3, 4], so getIndexCount is 3 and getIndex(2) is 4. A position past the end throws
        // IndexOutOfBoundsException.
        override fun getIndex(attrs: Int): Int = indices[attrs]
        override fun getIndexCount(): Int = indices.size
        override fun getInt(attr: Int): Int = owner(attr)?.getInt(attr) ?: -1
        override fun getLayoutDimension(attr: Int): Int = owner(attr)?.getLayoutDimension(attr) ?: -1
        override fun hasValue(attr: Int): Boolean = owner(attr) != null
        // Recycles every part, including parts that never supplied a value.
        override fun recycle() {
            parts.forEach { it.recycle() }
        }
    }
}
