package app.profile.settings

import androidx.compose.ui.platform.e2_2
import app.profile.ProfileIdMatcher
import com.dallenia.safepath.family.core.data.model.Profile
import com.afollestad.materialdialogs.MaterialDialog

class DeleteProfileFunction(
    private val fragment: ProfileSettingsFragment,
    private val profile: Profile) : (MaterialDialog) -> Unit {

    /**
     * The dialog argument is unused. Deletion is chained with getAll filtered by ProfileIdMatcher
     * for this profile's id, and the result goes to RemoveProfileResultConsumer.
     */
    override fun invoke(dialog: MaterialDialog) {
        val deletion = fragment.viewModel.profileService.delete(profile)
        val viewModel = fragment.viewModel
        val profileId = profile.id.toLong()

        fragment.disposables.add(
            e2_2.e(deletion
                          .i(viewModel.profileService.getAll()
                                       .s(ProfileIdMatcher(profileId))),
                          fragment.schedulerProvider)
                          .h(ShowProgressConsumer4(fragment))
                          .f(ProfileSettingsAction(fragment, 7))
                          .B(RemoveProfileResultConsumer(fragment, profile),
                          DeleteProfileErrorConsumer(fragment)))
    }
}
