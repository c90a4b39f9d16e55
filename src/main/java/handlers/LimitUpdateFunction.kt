package handlers

import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditViewModel
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/**
 * Writes the entered value and the notify-only choice into the profile's limit configuration for
 * the screen's usage type, then sends the profile update.
 */
class LimitUpdateFunction(
    private val viewModel: RalvaRelEditViewModel,
    private val value: Double,
    private val notifyOnly: Boolean
) : Function<Profile, Completable> {
    override fun apply(profile: Profile): Completable {
        with(viewModel) {
            val limitConfiguration = profile.findLimitConfiguration()
            limitConfiguration.value = value
            limitConfiguration.notifyOnly = notifyOnly
        }
        return viewModel.updateProfile(profile)
    }
}
