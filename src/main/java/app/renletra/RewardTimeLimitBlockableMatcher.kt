/*
 * Predicate for removeIf that matches reward time limits whose blockable equals the given id.
 */
package app.renletra

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit

class RewardTimeLimitBlockableMatcher(
    private val blockableId: String
) : (ProfileRewardTimeLimit) -> Boolean {
    override fun invoke(p: ProfileRewardTimeLimit): Boolean {
        return p.blockable == blockableId;
    }
}
