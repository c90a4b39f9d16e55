package app.profile.settings

import androidx.compose.ui.platform.RxHelpers
import app.profile.ProfileIdMatcher
import com.dallenia.safepath.family.core.data.model.Profile
import com.afollestad.materialdialogs.MaterialDialog

class DeleteProfileFunction(
    private val fragment: ProfileSettingsFragment,
    private val profile: Profile) : (MaterialDialog) -> Unit {

    /**
     * The dialog argument is unused. Deletion is chained with the own profile matched by
     * ProfileIdMatcher against this profile's id, and the result goes to RemoveProfileResultConsumer.
     */
    override fun invoke(dialog: MaterialDialog) {
        val deletion = fragment.viewModel.profileService.delete(profile)
        val viewModel = fragment.viewModel
        val profileId = profile.id.toLong()

        fragment.disposables.add(
            RxHelpers.e(deletion
                          .andThen(viewModel.profileService.getOwnAsync()
                                       .map(ProfileIdMatcher(profileId))),
                          fragment.schedulerProvider)
                          .doOnSubscribe(ShowProgressConsumer4(fragment))
                          .doFinally(ProfileSettingsAction(fragment, 7))
                          .subscribe(RemoveProfileResultConsumer(fragment, profile),
                          DeleteProfileErrorConsumer(fragment)))
    }
}
