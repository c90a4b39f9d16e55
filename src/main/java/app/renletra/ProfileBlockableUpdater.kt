/*
 * Rx map step that sets one blockable's state inside a profile's data and returns that same
 * profile, changed in place. It updates the matching platform entry or appends a new one. When the
 * new state is Off or Unmanaged, it also removes that blockable's time limits and its reward time
 * limits.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class ProfileBlockableUpdater(
    private val blockableState: ProfileBlockableState,
    private val blockableId: String,
    private val profileService: RenleTraViewModel) : io.reactivex.rxjava3.functions.Function<Profile, Profile> {
    override fun apply(t: Profile): Profile {
        // A null platforms list is replaced by an empty one first, so the find and add calls below
        // always have a list.
        t.data.platforms = (t.data.platforms ?: ArrayList())
        val blockable = t.data.platforms.find { it.id == blockableId }
        if (blockable != null) {
            blockable.state = blockableState
        } else {
            t.data.platforms.add(ProfileBlockable(blockableId, blockableState))
        }

        if (blockableState == ProfileBlockableState.Off || blockableState == ProfileBlockableState.Unmanaged) {
            t.data.timeLimits?.removeIf(
                TimeLimitBlockableMatcher(blockableId)
            )
            t.data.reward?.timeLimits?.removeIf(
                RewardTimeLimitBlockableMatcher(blockableId)
            )
        }
        return t
    }
}
