/*
 * Emits true when the incoming profile list holds the given profile, using the list's equality
 * check.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.Profile

class ContainsProfileMapper(private val profile: Profile) : io.reactivex.rxjava3.functions.Function<List<Profile>, Boolean> {

    override fun apply(t: List<Profile>): Boolean = t.contains(profile)
}
