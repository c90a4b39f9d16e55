/*
 * Keeps only time limits whose blockable id is in the given whatIds set.
 */
package timelimit

import com.dallenia.safepath.family.core.data.model.ProfileRewardTimeLimit

class BlockableFilter(val whatIds: Set<String>) :
    Function1<ProfileRewardTimeLimit, Boolean> {
    override fun invoke(limit: ProfileRewardTimeLimit): Boolean {
        return (whatIds.contains(limit.blockable))
    }
}
