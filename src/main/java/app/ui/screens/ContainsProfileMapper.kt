package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Profile

class ContainsProfileMapper(private val profile: Profile) : fr.k_2<List<Profile>, Boolean> {

    /**
     * Matches by equals, not identity.
     */
    override fun apply(t: List<Profile>): Boolean = t.contains(profile)
}
