/*
 * Predicate for removeIf that matches time limits whose blockable equals the given id.
 */
package app.renletra

import com.dallenia.safepath.family.core.data.model.ProfileTimeLimit

class TimeLimitBlockableMatcher(
    private val blockableId: String
) : (ProfileTimeLimit) -> Boolean {
    override fun invoke(p: ProfileTimeLimit): Boolean {
        return p.blockable == blockableId;
    }
}
