/*
 * Accepts a profile list and a single profile and ignores both when invoked.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Profile

// No Op implementation
object NoOpProfileListAction : (List<Profile>, Profile) -> Unit  {
    override fun invoke(profiles: List<Profile>, profile: Profile) {}
}
