/*
 * Identity function that returns its list unchanged, so flatMapIterable emits each event of a list
 * separately.
 */
package callhistory

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import io.reactivex.rxjava3.functions.Function

object ListExtractor : Function<List<FamilyEvent<*>>, List<FamilyEvent<*>>> {

    override fun apply(list: List<FamilyEvent<*>>): List<FamilyEvent<*>> {
        return list
    }
}
