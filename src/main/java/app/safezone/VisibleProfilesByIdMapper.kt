package app.safezone

import com.dallenia.safepath.family.core.data.model.Profile

object VisibleProfilesByIdMapper : fr.k_2<List<Profile>, Map<Long, Profile>> {
    /**
     * Hidden profiles are dropped; for duplicate ids the last profile wins.
     */
    override fun apply(t: List<Profile>): Map<Long, Profile> = t
            .filter { it.isVisible }
            .associateBy { it.id }
}
