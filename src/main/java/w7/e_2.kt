package w7

import android.content.Context
import attributes.StyledAttributesBase

/**
 * The app's own minified style type (a view style as a set of attribute values): b() says whether
 * the parent style is applied first, a() reads the given attributes from it.
 */
interface e_2 {
    fun b(): Boolean

    fun a(context: Context, attrs: IntArray): StyledAttributesBase
}
