/*
 * Handles a failed profile registration on the privilege chooser. It logs analytics and the
 * throwable, hides loading, and then either opens upselling or shows the error.
 */
package app.invite

import api.error.ErrorMapper
import api.error.ErrorType
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.PrivilegeChooserActivity

class PrivilegeChooserErrorHandler(
    private val activity: PrivilegeChooserActivity
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(t: Throwable) {
        activity.run {

            analytics.trackEvent("ProfileRegistrationError")
            setLoadingVisible(false, null)

            timber.log.Timber.e(t)
            val errorType = ErrorMapper.errorTypeOf(t)
            // When the subscription does not allow the feature, the upselling flow opens instead
            // of an error dialog.
            if (errorType == ErrorType.SUBSCRIPTION_FEATURE_NOT_ALLOWED) {
                startActivityByType(StringIds.AddMemberProfileUpsellingFlow)
            } else {
                showError(errorType, ErrorDismissListener(this, errorType, 0))
            }
            // The button is re-enabled in both branches, so the user can try again.
            binding.button.isEnabled = true
        }
    }
}
