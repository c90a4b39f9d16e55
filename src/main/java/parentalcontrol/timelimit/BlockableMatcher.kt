/*
 * Predicate that is true for a reward time limit whose blockable string equals the one given at
 * construction.
 */
package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit

class BlockableMatcher(
    private val blockable: String
) : (ProfileRewardTimeLimit) -> Boolean {

    override fun invoke(timeLimit: ProfileRewardTimeLimit): Boolean {
        val timeLimit2 = timeLimit
        return timeLimit2.blockable == blockable
    }
}
