/*
 * Keeps only visible profiles and keys them by id. With duplicate ids, associateBy keeps the last
 * profile in the list.
 */
package app.safezone

import com.dallenia.safepath.family.core.data.model.Profile

object VisibleProfilesByIdMapper : io.reactivex.rxjava3.functions.Function<List<Profile>, Map<Long, Profile>> {
    override fun apply(t: List<Profile>): Map<Long, Profile> = t
            .filter { it.isVisible }
            .associateBy { it.id }
}
