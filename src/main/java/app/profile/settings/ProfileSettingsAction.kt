package app.profile.settings

import io.reactivex.rxjava3.functions.Action

/**
 * A profile settings request has ended (success or failure). Like the package's other completion
 * actions, every kind (7 is the profile removal of DeleteProfileFunction) hides the loading state.
 */
class ProfileSettingsAction(private val fragment: ProfileSettingsFragment, private val kind: Int) : Action {
    override fun run() {
        fragment.setLoading(false)
    }
}
