/*
 * A stateless function object that casts its argument to Profile and returns that profile's name.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Profile
import kotlin.jvm.functions.Function1
import app.util.collections.j_2

object ProfileNameMapper : j_2(1), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = (value as Profile).name
}
