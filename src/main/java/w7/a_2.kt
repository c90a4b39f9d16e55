/*
 * An empty attribute source. Whatever context and attribute array are passed to a, it returns the
 * same NoAttributes object, so every read falls back to a fixed default. b answers false.
 */
package w7

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import attributes.StyledAttributesBase

/** The style that sets nothing; a is its one instance. */
class a_2 private constructor() : e_2 {
    override fun b(): Boolean = false

    /**
     * Context and attrs are ignored and the result is one shared object, so its recycle does
     * nothing.
     */
    override fun a(context: Context, attrs: IntArray): StyledAttributesBase = NoAttributes

    /** Attributes of which none has a value; every getter returns its default. */
    private object NoAttributes : StyledAttributesBase() {
        override fun getColorStateList(attr: Int): ColorStateList? = null
        override fun getDrawable(attr: Int): Drawable? = null
        override fun getFont(attr: Int): Typeface? = null
        override fun getResourceId(attr: Int): Int = 0
        override fun getText(attr: Int): CharSequence? = null
        override fun getBoolean(attr: Int): Boolean = false
        override fun getColor(attr: Int): Int = -1
        override fun getDimensionPixelSize(attr: Int): Int = -1
        override fun getFloat(attr: Int): Float = -1f
        /**
         * getIndexCount is 0, so no position is valid and any call throws. A loop over 0 until
         * getIndexCount never reaches this.
         */
        override fun getIndex(attrs: Int): Int = throw IndexOutOfBoundsException("no attribute has a value")
        override fun getIndexCount(): Int = 0
        override fun getInt(attr: Int): Int = -1
        override fun getLayoutDimension(attr: Int): Int = -1
        override fun hasValue(attr: Int): Boolean = false
        override fun recycle() {}
    }

    companion object {
        @JvmField
        val a = a_2()
    }
}
