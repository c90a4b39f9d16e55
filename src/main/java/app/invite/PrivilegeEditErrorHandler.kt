/*
 * Handles a failed privilege edit. It updates the selection for the captured profile type, hides
 * loading, logs the throwable, and then opens upselling or shows the error.
 */
package app.invite

import api.error.ErrorMapper
import api.error.ErrorType
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.PrivilegeEditActivity
import com.dallenia.safepath.family.core.data.model.ProfileType

class PrivilegeEditErrorHandler(
    private val activity: PrivilegeEditActivity,
    private val profileType: ProfileType
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        activity.run {

            // The first argument is true only when the captured profile type is Viewer.
            updateSelection(profileType == ProfileType.Viewer, true)
            setLoadingVisible(false, null)

            timber.log.Timber.e(t)
            val errorType = ErrorMapper.errorTypeOf(t)
            if (errorType == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
                startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
            } else {
                showError(errorType, ErrorDismissListener(this, errorType, 1))
                // Unlike the chooser handler, the button is re-enabled only when the error dialog
                // is shown, not when upselling opens.
                binding.button.isEnabled = true
            }
        }
    }
}
